// Stand-in for an obfuscated library string decoder (c.t.a.a.g.d, unidentified, not served). The app's
// hidden strings stay hidden: this decodes nothing, so AppUtils.decodeString/decodeText (which nothing
// calls) return their input unchanged.
package c.t.a.a.g;

public final class d {
    private d() {
    }

    public static byte[] d(String s) {
        throw new UnsupportedOperationException("no decoder here");
    }
}
