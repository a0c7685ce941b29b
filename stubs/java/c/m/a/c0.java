// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): EventInterceptor.
// a() is event(): returns true when it consumed a Back press (e.g. by leaving full-screen video).
package c.m.a;

public interface c0 {

    boolean a();
}
