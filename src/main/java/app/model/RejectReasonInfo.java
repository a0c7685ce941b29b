/*
 * Pairs a rejection reason text with a second string for its image, held as a final serializable
 * bean whose accessors cannot be overridden and store values as given.
 */
package app.model;

import java.io.Serializable;

public final class RejectReasonInfo implements Serializable {
    public final String getRejectReason() {
        return this.rejectReason;
    }

    public final String getRejectReasonImg() {
        return this.rejectReasonImg;
    }

    public final void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public final void setRejectReasonImg(String rejectReasonImg) {
        this.rejectReasonImg = rejectReasonImg;
    }

    private String rejectReason;
    private String rejectReasonImg;
}
