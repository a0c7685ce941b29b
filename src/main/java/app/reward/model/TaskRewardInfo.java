/*
 * Holds task reward figures: a recent reward as a BigDecimal, a recent stage reward as text and a
 * recent task count. It has plain getters and setters.
 */
package app.reward.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

public class TaskRewardInfo extends BaseEntity{

    private BigDecimal recentReward;

    private String recentStageReward;

    /**
     * An int, so it reads 0 when unset, while the other two fields read null.
     */
    private int recentTaskCount;

    public BigDecimal getRecentReward() {
        return recentReward;
    }

    public String getRecentStageReward() {
        return recentStageReward;
    }

    public int getRecentTaskCount() {
        return recentTaskCount;
    }

    public void setRecentReward(BigDecimal recentReward) {
        this.recentReward = recentReward;
    }

    public void setRecentStageReward(String recentStageReward) {
        this.recentStageReward = recentStageReward;
    }

    public void setRecentTaskCount(int recentTaskCount) {
        this.recentTaskCount = recentTaskCount;
    }
}
