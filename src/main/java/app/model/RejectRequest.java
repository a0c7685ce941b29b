/*
 * Carries a list of Integer ids, a reason string and a nullable reject flag as a final
 * Serializable bean. The getter and setter hand over the same ArrayList reference, so later
 * changes a caller makes to that list show up in the request.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class RejectRequest implements Serializable {

    private ArrayList<Integer> ids;
    private String reason;
    private Boolean reject;

    public final ArrayList<Integer> getIds() {
        return ids;
    }

    public final String getReason() {
        return reason;
    }

    public final Boolean getReject() {
        return reject;
    }

    public final void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    public final void setReject(Boolean reject) {
        this.reject = reject;
    }
}
