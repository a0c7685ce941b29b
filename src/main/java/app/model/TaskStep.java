/*
 * Models one step of a task as a bean that ORMLite maps to the task_step table. The String sId is
 * the primary key, and dbId is a required column; createTime, id and taskId carry no
 * @DatabaseField and are kept only in memory. sort holds the step's sequence number, but this
 * class applies no ordering itself.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

/**
 * 任务执行的步骤
 */
@DatabaseTable(tableName = "task_step")
public class TaskStep extends BaseEntity {

    /**
     * 任务内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 创建时间
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 任务标识
     */
    public String getDbId() {
        return dbId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * 任务序号
     */
    public int getSort() {
        return sort;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * 任务标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 任务类型
     */
    public int getType() {
        return type;
    }

    public String getsId() {
        return sId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The primary key must be set, and be unique, before a step is written, since the column is
     * declared id and not nullable.
     */
    public void setsId(String sId) {
        this.sId = sId;
    }

    /**
     * 任务内容
     */
    @DatabaseField
    private String content;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 任务标识
     */
    @DatabaseField(canBeNull = false)
    private String dbId;
    /**
     * id, like taskId, is not persisted; use sId to identify stored rows.
     */
    private Integer id;
    /**
     * 唯一标识
     */
    @DatabaseField(id = true, canBeNull = false)
    private String sId;
    /**
     * 任务序号
     */
    @DatabaseField
    private int sort;
    /**
     * taskId is an int outside the mapping, so steps read back from the table hold 0 here whatever
     * their task.
     */
    private int taskId;
    /**
     * 任务标题
     */
    @DatabaseField
    private String title;
    /**
     * 任务类型
     */
    @DatabaseField
    private int type;
    private static final long serialVersionUID = 1L;
}
