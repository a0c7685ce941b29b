/*
 * Holds a recent reward amount as a BigDecimal and a recent stage reward as text, through plain
 * getters and setters with no checks. Each reads null until set.
 */
package app.reward.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

public class RecentRewardInfo extends BaseEntity{

    private BigDecimal recentReward;

    private String recentStageReward;

    public BigDecimal getRecentReward() {
        return recentReward;
    }

    public String getRecentStageReward() {
        return recentStageReward;
    }

    public void setRecentReward(BigDecimal recentReward) {
        this.recentReward = recentReward;
    }

    public void setRecentStageReward(String recentStageReward) {
        this.recentStageReward = recentStageReward;
    }
}
