package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

/**
 * A newcomer-welfare item: its type says which screen completes it, status is the completion state name.
 */
public class FreshTask extends BaseEntity {

    private String sortIdx;
    private String title;
    private String remark;
    private BigDecimal rewardMoney;
    private String status;
    private int type;

    public String getSortIdx() {
        return sortIdx;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getRewardMoney() {
        return rewardMoney;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
