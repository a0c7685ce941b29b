/*
 * Pairs an int payType with an untyped data object, so callers must cast getData() to whatever
 * type was stored or parsed into it.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

public class PayData extends BaseEntity {

    private Object data;

    private int payType;

    public Object getData() {
        return data;
    }

    public int getPayType() {
        return payType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
