// Stand-in for AgentWeb 4.x (com.just.agentweb, obfuscated c.m.a, not served): BaseIndicatorSpec, the page
// load progress indicator: show(), hide(), setProgress(0..100).
package c.m.a;

public interface k_2 {

    void show();

    void hide();

    void setProgress(int progress);
}
