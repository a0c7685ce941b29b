// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk, obfuscated c.f.b), not served.
// One-click login needs the carriers' networks, so this SDK reports "unavailable" and the app uses SMS login.
package c.f.b.h;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** ShanYanUIConfig: the authorization page's look, built by {@link a}. */
public final class c_2 {

    /** A view added to the authorization page with its click settings. */
    public static final class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean type;
        public final Object listener;

        CustomView(View view, boolean finishOnClick, boolean type, Object listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.type = type;
            this.listener = listener;
        }
    }

    public final String navText;
    public final Drawable logo;
    public final Drawable loginButtonBackground;
    public final String loginButtonText;
    public final String privacyOneName;
    public final String privacyOneUrl;
    public final String privacyTwoName;
    public final String privacyTwoUrl;
    public final List<CustomView> customViews;

    c_2(a builder) {
        this.navText = builder.a;
        this.logo = builder.b;
        this.loginButtonBackground = builder.h;
        this.loginButtonText = builder.f;
        this.privacyOneName = builder.q;
        this.privacyOneUrl = builder.r;
        this.privacyTwoName = builder.s;
        this.privacyTwoUrl = builder.t;
        this.customViews = new ArrayList<>(builder.customViews);
    }

    @Override
    public String toString() {
        return "ShanYanUIConfig{navText='" + navText + "', loginButtonText='" + loginButtonText
                + "', privacyOne='" + privacyOneName + "' " + privacyOneUrl
                + ", privacyTwo='" + privacyTwoName + "' " + privacyTwoUrl
                + ", customViews=" + customViews.size() + "}";
    }

    /** Builder: public fields for each setting, a(..) adds a custom view, b() builds. */
    public static final class a {
        /** navigation title text */
        public String a;
        /** logo */
        public Drawable b;
        /** logo width, height, offset Y (dp) */
        public int c, d, e;
        /** login button text */
        public String f;
        /** login button offset Y (dp) */
        public int g;
        /** login button background */
        public Drawable h;
        /** privacy checkbox hidden / checked by default */
        public boolean i, j;
        /** privacy bar offset bottom (dp) */
        public int k;
        /** privacy text before / between / between / after-last / end */
        public String l, m, n, o, p;
        /** privacy one name and url, privacy two name and url */
        public String q, r, s, t;
        /** privacy base colour and link colour */
        public int u, v;
        /** privacy bar margins and gravity */
        public int w, x, y, z, A, B;

        final List<CustomView> customViews = new ArrayList<>();

        /** addCustomView(view, finishOnClick, type, listener) */
        public a a(View view, boolean finishOnClick, boolean type, Object listener) {
            customViews.add(new CustomView(view, finishOnClick, type, listener));
            return this;
        }

        /** build() */
        public c_2 b() {
            return new c_2(this);
        }
    }
}
