/*
 * Holds one reward entry: user details (nickName, avatar, vipLevel), taskId and categoryId, a
 * BigDecimal money amount, a name, an id and a creation time. Each value has a plain getter and
 * setter.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

public class RewardRecord extends BaseEntity {

    private String avatar;
    private Integer categoryId;
    private Date createTime;
    private Integer id;

    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo rather than equals,
     * because equals also weighs scale, so 5.0 and 5.00 differ.
     */
    private BigDecimal money;

    private String name;
    private String nickName;

    private Integer taskId;
    /**
     * Boxed Integer that stays null when unset, so unboxing it into an int throws
     * NullPointerException.
     */
    private Integer vipLevel;

    public String getAvatar() {
        return avatar;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getId() {
        return id;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setAvatar(String avatarl) {
        this.avatar = avatarl;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }
}
