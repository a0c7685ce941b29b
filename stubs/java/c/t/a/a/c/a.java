// Stand-in for VasDolly's SignatureNotFoundException (com.leon.channel.common.verify, obfuscated
// c.t.a.a.c.a, not served): thrown when an APK has no usable ZIP / APK Signing Block structure.
package c.t.a.a.c;

public class a extends Exception {
    private static final long serialVersionUID = 1L;

    public a(String message) {
        super(message);
    }
}
