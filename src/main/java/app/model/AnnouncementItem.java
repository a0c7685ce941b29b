/*
 * Read-only announcement holder: it has getters only, so all four fields are set by whatever
 * constructs or fills it.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

/**
 * A system announcement. The server spells the title field "tittle".
 */
public class AnnouncementItem extends BaseEntity {

    private String tittle;
    private String message;
    private Date createTime;
    /**
     * A plain int that nothing here checks; any value passes through unchanged.
     */
    private int state;

    public String getTittle() {
        return tittle;
    }

    public String getMessage() {
        return message;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}
