/*
 * Mutable rating record: content, star, taskId and orderId have setters for building a review to
 * send, while nickName and avatar have getters only.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

/**
 * A rating left on a finished task, sent when reviewing and read back in the comment list.
 */
public class CommentRequest extends BaseEntity {

    private String createTime;
    private String content;
    /**
     * star is a primitive int, so an unset rating reads 0, whereas taskId and orderId are Integer
     * and stay null until set, which keeps a missing id apart from 0.
     */
    private int star;
    private String nickName;
    private String avatar;
    private Integer taskId;
    private Integer orderId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
