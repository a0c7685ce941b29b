/*
 * Carries a summary of clock-in results as a plain mutable bean: success and failure counts, a
 * money amount, a count text and three day flags, each read and written by its own getter and
 * setter with no logic between them. Primitive fields default to 0 or false when never set, while
 * money and todayCount start as null.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

public class ClockStatistics extends BaseEntity {
    public int getClockFail() {
        return this.clockFail;
    }

    public int getClockSuccess() {
        return this.clockSuccess;
    }

    public BigDecimal getMoney() {
        return this.money;
    }

    /**
     * todayCount is kept as a String rather than a number, so callers that need arithmetic must
     * parse it themselves and handle null.
     */
    public String getTodayCount() {
        return this.todayCount;
    }

    public boolean isTodayClockChallenge() {
        return this.todayClockChallenge;
    }

    public boolean isTodayIsClock() {
        return this.todayIsClock;
    }

    public boolean isYesterdayClockChallenge() {
        return this.yesterdayClockChallenge;
    }

    public void setClockFail(int clockFail) {
        this.clockFail = clockFail;
    }

    public void setClockSuccess(int clockSuccess) {
        this.clockSuccess = clockSuccess;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setTodayClockChallenge(boolean todayClockChallenge) {
        this.todayClockChallenge = todayClockChallenge;
    }

    public void setTodayCount(String todayCount) {
        this.todayCount = todayCount;
    }

    public void setTodayIsClock(boolean todayIsClock) {
        this.todayIsClock = todayIsClock;
    }

    public void setYesterdayClockChallenge(boolean yesterdayClockChallenge) {
        this.yesterdayClockChallenge = yesterdayClockChallenge;
    }

    private int clockFail;
    private int clockSuccess;
    private BigDecimal money;
    private boolean todayClockChallenge;
    private String todayCount;
    private boolean todayIsClock;
    private boolean yesterdayClockChallenge;
}
