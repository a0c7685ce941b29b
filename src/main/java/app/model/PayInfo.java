package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

/**
 * The WeChat Pay order the server prepares for a top-up; its fields go into the SDK's PayReq.
 */
public class PayInfo extends BaseEntity {

    private String prepayId;
    private String nonceStr;
    private long timestamp;
    private String sign;

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
