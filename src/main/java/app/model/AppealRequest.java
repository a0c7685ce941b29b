/*
 * Carries an appeal reason and a phone string as a small bean. The two-argument constructor sets
 * both in one step, while the no-argument constructor leaves both null for later setters.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

public class AppealRequest extends BaseEntity {

    private String appealReason;
    private String phone;

    public AppealRequest() {
    }

    public AppealRequest(String appealReason, String phone) {
        this.appealReason = appealReason;
        this.phone = phone;
    }

    public String getAppealReason() {
        return appealReason;
    }

    public String getPhone() {
        return phone;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
