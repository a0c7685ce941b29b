package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

/**
 * A published rule violation: the user, the reason, the ruling and when.
 */
public class ListItem extends BaseEntity {

    private Integer userId;
    private String remark;
    private String result;
    private Date createTime;

    public Integer getUserId() {
        return userId;
    }

    public String getRemark() {
        return remark;
    }

    public String getResult() {
        return result;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
