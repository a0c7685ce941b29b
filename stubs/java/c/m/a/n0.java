// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): JsInterfaceHolderImpl: adds Java objects to
// the page with WebView.addJavascriptInterface. a is the SecurityType; a(object) = checkObject,
// b(name, object) = addJavaObjectDirect.
package c.m.a;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class n0 implements m0 {

    public c_2.d a;
    private final WebView webView;

    public n0(WebView webView, c_2.d securityType) {
        this.webView = webView;
        this.a = securityType;
    }

    @Override
    public boolean a(Object object) {
        for (Method method : object.getClass().getMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof JavascriptInterface) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public m0 b(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
