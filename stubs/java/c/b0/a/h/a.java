// Stand-in for Banner 1.4's ImageLoaderInterface (com.youth.banner.loader, obfuscated c.b0.a.h.a,
// not served): makes the view for one banner page and shows one item in it.
package c.b0.a.h;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface a extends Serializable {

    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
