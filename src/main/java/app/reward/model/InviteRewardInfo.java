/*
 * Holds invite reward figures: the invite count, the recent friend reward as a BigDecimal and the
 * recent stage reward as text. It has plain getters and setters with no checks.
 */
package app.reward.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

public class InviteRewardInfo extends BaseEntity{

    /**
     * Being an int, this reads 0 when never set, while the two object fields read null.
     */
    private int myIntiteCount;

    private BigDecimal recentFriendReward;

    private String recentStageReward;

    public int getMyIntiteCount() {
        return myIntiteCount;
    }

    public BigDecimal getRecentFriendReward() {
        return recentFriendReward;
    }

    public String getRecentStageReward() {
        return recentStageReward;
    }

    public void setMyIntiteCount(int myIntiteCount) {
        this.myIntiteCount = myIntiteCount;
    }

    public void setRecentFriendReward(BigDecimal recentFriendReward) {
        this.recentFriendReward = recentFriendReward;
    }

    public void setRecentStageReward(String recentStageReward) {
        this.recentStageReward = recentStageReward;
    }
}
