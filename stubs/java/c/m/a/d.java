// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): AgentWebConfig: a_4 = the library's
// name used in its log tags ("agentweb"), c_4 = WEBVIEW_TYPE (1 = the default, plain WebView).
package c.m.a;

public final class d {

    public static final String a_4 = "agentweb";
    public static int c_4 = 1;

    private d() {
    }
}
