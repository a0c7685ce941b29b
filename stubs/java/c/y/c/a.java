// Stand-in for the Xinstall SDK (obfuscated c.y), not served: no install attribution service is reachable here.
package c.y.c;

/** XAppData: channel code, install parameters and their time. */
public class a {

    private String cci;
    private String uo;
    private String co;
    private String timeSpan;
    private String ak;

    public void setCci(String cci) {
        this.cci = cci;
    }

    public String getCci() {
        return cci;
    }

    public void setUo(String uo) {
        this.uo = uo;
    }

    public String getUo() {
        return uo;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getCo() {
        return co;
    }

    public void setTimeSpan(String timeSpan) {
        this.timeSpan = timeSpan;
    }

    public String getTimeSpan() {
        return timeSpan;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getAk() {
        return ak;
    }
}
