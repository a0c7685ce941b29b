/*
 * Describes one red-packet record linked to a task by taskId. It holds a user's id, nickName and
 * avatar; titles and a task name; money amounts as BigDecimal; stock counts; a state; and a
 * creation time. Values are plain fields with getters and setters, and toString builds a one-line
 * text summary.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

public class RedPackDetail extends BaseEntity {

    private String avatar;
    private Date createTime;
    /**
     * totalMoney, freeMoney and price are BigDecimal, so amounts should be compared with
     * compareTo. equals also compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal freeMoney;
    /**
     * freeStock and maxStock are primitive ints and read 0 when unset, while id, state, taskId and
     * userId are boxed and read null. This class keeps no rule tying freeStock to maxStock.
     */
    private int freeStock;
    private Integer id;
    private int maxStock;
    private String nickName;
    private BigDecimal price;
    private Integer state;
    private Integer taskId;
    private String taskName;
    private String taskTitle;
    private String title;
    private BigDecimal totalMoney;
    private Integer userId;

    public String getAvatar() {
        return avatar;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public BigDecimal getFreeMoney() {
        return freeMoney;
    }

    public int getFreeStock() {
        return freeStock;
    }

    public Integer getId() {
        return id;
    }

    public int getMaxStock() {
        return maxStock;
    }

    public String getNickName() {
        return nickName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getState() {
        return state;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFreeMoney(BigDecimal freeMoney) {
        this.freeMoney = freeMoney;
    }

    public void setFreeStock(int freeStock) {
        this.freeStock = freeStock;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxStock(int maxStock) {
        this.maxStock = maxStock;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Fields appear in a fixed order from id to createTime, and price, taskName and taskTitle
        // are not part of the output. String values are quoted, so a null avatar prints as
        // avatar='null', while null Integers and BigDecimals print as a bare null.
        return "RedPackDetails{" +
                "id=" + id +
                ", taskId=" + taskId +
                ", userId=" + userId +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", title='" + title + '\'' +
                ", totalMoney=" + totalMoney +
                ", freeMoney=" + freeMoney +
                ", maxStock=" + maxStock +
                ", freeStock=" + freeStock +
                ", state=" + state +
                ", createTime=" + createTime +
                '}';
    }
}
