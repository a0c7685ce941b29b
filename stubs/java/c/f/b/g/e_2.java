// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b.g;

/** OneKeyLoginListener: receives the one-click login result. */
public interface e_2 {
    default void a(int code, String result) {
    }
}
