/*
 * Holds one stage's progress: current, maximum and minimum counts, a stage number, and a money
 * value kept as text. Setters store values as given, so nothing keeps curr within min to max.
 */
package app.reward.model;

import com.sysaro.android.zxlib.base.BaseEntity;

public class StageProgress extends BaseEntity{

    private int curr;

    private int max;

    private int min;

    private String money;

    private int stageNum;

    public int getCurr() {
        return curr;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public String getMoney() {
        return money;
    }

    public int getStageNum() {
        return stageNum;
    }

    public void setCurr(int curr) {
        this.curr = curr;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStageNum(int stageNum) {
        this.stageNum = stageNum;
    }
}
