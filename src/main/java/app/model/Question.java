/*
 * Holds one two-choice question: its content, two option texts, a rightOption number, a status and
 * an id. All values pass through plain setters, and nothing here checks that rightOption refers to
 * one of the two options.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

public class Question extends BaseEntity {

    private Integer id;
    private String optionOne;
    private String optionTwo;
    private String questionContent;
    /**
     * Boxed Integer, so it is null until set. Comparing it to an int choice with == unboxes it and
     * throws NullPointerException in that case.
     */
    private Integer rightOption;
    private Integer status;

    public Integer getId() {
        return id;
    }

    public String getOptionOne() {
        return optionOne;
    }

    public String getOptionTwo() {
        return optionTwo;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public Integer getRightOption() {
        return rightOption;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOptionOne(String optionOne) {
        this.optionOne = optionOne;
    }

    public void setOptionTwo(String optionTwo) {
        this.optionTwo = optionTwo;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setRightOption(Integer rightOption) {
        this.rightOption = rightOption;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
