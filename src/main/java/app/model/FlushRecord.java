package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

/**
 * A change of refresh count: type 1 adds count refreshes, type 2 uses them up.
 */
public class FlushRecord extends BaseEntity {

    private int type;
    private int count;
    private String remark;
    private Date createTime;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public String getRemark() {
        return remark;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
