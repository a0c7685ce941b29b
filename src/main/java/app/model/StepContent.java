/*
 * Holds one piece of a step's content as a mutable bean: the text, an optional title, the owning
 * step id and a flag telling whether the content is an image.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

/**
 * 任务执行步骤文本内容
 */
public class StepContent extends BaseEntity {

    public String getContent() {
        return content;
    }

    /**
     * 所属的步骤
     */
    public Integer getStepId() {
        return stepId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 是否为图片
     */
    public boolean isImg() {
        return isImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The setter is named setImg and the getter isImg, so bean-style tools see the boolean
     * property as img.
     */
    public void setImg(boolean isImg) {
        this.isImg = isImg;
    }

    public void setStepId(Integer stepId) {
        this.stepId = stepId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 步骤文本内容
     */
    private String content;
    /**
     * 是否为图片
     */
    private boolean isImg;
    /**
     * 所属的步骤
     */
    private Integer stepId;
    private String title;
}
