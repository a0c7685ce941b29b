// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b.g;

/** InitListener: receives the result code (1022 = success) and a message. */
public interface c_2 {
    void a(int code, String result);
}
