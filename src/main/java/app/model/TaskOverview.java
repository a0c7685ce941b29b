/*
 * Holds an overview of one task as a mutable bean: an id, a type, a description, a money amount
 * and integer fields for progress, the two purposes and isOver, each read and written through a
 * plain getter and setter. Every field is an object type, so each reads null until set.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

public class TaskOverview extends BaseEntity {
    public Integer getId() {
        return this.id;
    }

    /**
     * isOver is an Integer code rather than a boolean, so callers compare it against numbers and
     * must handle null before unboxing.
     */
    public Integer getIsOver() {
        return this.isOver;
    }

    /**
     * progress, stagePurpose and taskPurpose are stored independently; nothing here relates
     * progress to either purpose value.
     */
    public Integer getProgress() {
        return this.progress;
    }

    public Integer getStagePurpose() {
        return this.stagePurpose;
    }

    public String getTaskDescribe() {
        return this.taskDescribe;
    }

    public BigDecimal getTaskMoney() {
        return this.taskMoney;
    }

    public Integer getTaskPurpose() {
        return this.taskPurpose;
    }

    public Integer getTaskType() {
        return this.taskType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsOver(Integer isOver) {
        this.isOver = isOver;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setStagePurpose(Integer stagePurpose) {
        this.stagePurpose = stagePurpose;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public void setTaskMoney(BigDecimal taskMoney) {
        this.taskMoney = taskMoney;
    }

    public void setTaskPurpose(Integer taskPurpose) {
        this.taskPurpose = taskPurpose;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    private Integer id;
    private Integer isOver;
    private Integer progress;
    private Integer stagePurpose;
    private String taskDescribe;
    private BigDecimal taskMoney;
    private Integer taskPurpose;
    private Integer taskType;
}
