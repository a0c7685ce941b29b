// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): JsInterfaceHolder: a(object) = checkObject
// (it has a @JavascriptInterface method), b(name, object) = addJavaObject.
package c.m.a;

public interface m0 {

    boolean a(Object object);

    m0 b(String name, Object object);
}
