/*
 * Holds a user's summary statistics as a bean: a BigDecimal creditMoney, a long fansNum, the int
 * counters publishTaskNum, overTaskNum, myTaskOverCount, report and reported, and a review string.
 * Every value is set and read as is, and no count is derived from another.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

/**
 * [用户统计信息实体类]
 *
 */
public class UserStats extends BaseEntity {

    /**
     * BigDecimal that stays null until set, so arithmetic or display code needs a null check
     * first.
     */
    private BigDecimal creditMoney;
    /**
     * A long rather than an int, so a caller storing it into an int must cast and may truncate
     * values above 2147483647.
     */
    private long fansNum;
    private int myTaskOverCount;
    private int overTaskNum;
    private int publishTaskNum;
    private int report;
    private int reported;
    private String review;

    public BigDecimal getCreditMoney() {
        return creditMoney;
    }

    public long getFansNum() {
        return fansNum;
    }

    public int getMyTaskOverCount() {
        return myTaskOverCount;
    }

    public int getOverTaskNum() {
        return overTaskNum;
    }

    public int getPublishTaskNum() {
        return publishTaskNum;
    }

    public int getReport() {
        return report;
    }

    public int getReported() {
        return reported;
    }

    public String getReview() {
        return review;
    }

    public void setCreditMoney(BigDecimal creditMoney) {
        this.creditMoney = creditMoney;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public void setMyTaskOverCount(int myTaskOverCount) {
        this.myTaskOverCount = myTaskOverCount;
    }

    public void setOverTaskNum(int overTaskNum) {
        this.overTaskNum = overTaskNum;
    }

    public void setPublishTaskNum(int publishTaskNum) {
        this.publishTaskNum = publishTaskNum;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public void setReported(int reported) {
        this.reported = reported;
    }

    public void setReview(String review) {
        this.review = review;
    }
}
