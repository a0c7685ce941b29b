package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

/**
 * A change of reputation points: type 0 deducts num points, any other type adds them.
 */
public class ScoreChange extends BaseEntity {

    private String remark;
    private Date createTime;
    private int type;
    private int num;

    public String getRemark() {
        return remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
