// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): JsInterfaceObjectException, thrown
// for a JS interface object without any @JavascriptInterface method.
package c.m.a;

public class o0 extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    public o0(String message) {
        super(message);
    }
}
