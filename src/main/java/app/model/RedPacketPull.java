/*
 * Read-only record of one red-packet claim, exposing its five fields through getters only; nothing
 * here sets or validates them.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One claim on a red packet: who took how much and when.
 */
public class RedPacketPull extends BaseEntity {

    private Integer userId;
    private String nickName;
    private String avatar;
    /**
     * Held as BigDecimal so decimal amounts stay exact when summed or shown.
     */
    private BigDecimal money;
    private Date createTime;

    public Integer getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
