// Stand-in for Banner 1.4's OnBannerClickListener (com.youth.banner.listener, obfuscated c.b0.a.g.a,
// not served): a(position) is OnBannerClick. As in Banner 1.4 this older click listener gets the
// 1-based position (the first item is 1).
package c.b0.a.g;

public interface a {

    void a(int position);
}
