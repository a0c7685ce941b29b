/*
 * Holds report settings in one lazily created instance; getInstance locks only while instance is
 * null, and the volatile field lets other threads see the object fully built.
 */
package app.device.init;

public class ReportState {
    /** Vendor app key sent with each report. */
    public String appKey;

    public static volatile ReportState instance = null;

    public String tag;

    public static ReportState getInstance() {
        if (instance == null) {
            synchronized (ReportState.class) {
                if (instance == null) {
                    instance = new ReportState();
                }
            }
        }
        return instance;
    }

}
