package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

/**
 * A person's submission of a task as the publisher reviews it: who sent it and the task order under review.
 */
public class ReviewItem extends BaseEntity {

    private String avatar;
    private String nickName;
    private String title;
    private TaskAudit taskOrder;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    public TaskAudit getTaskOrder() {
        return taskOrder;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTaskOrder(TaskAudit taskOrder) {
        this.taskOrder = taskOrder;
    }
}
