/*
 * Loads one nine-grid image cell with Glide and shows a placeholder drawable from the TIM UIKit
 * resources while the URL loads.
 */
package app.account.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.sysaro.android.zxlib.view.nine.NineGridImageAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.R;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoader extends NineGridImageAdapter {
    /**
     * The image object must be a String URL, because it is cast before any check. A null context,
     * view or URL fails a Kotlin null check, which throws.
     */
    @Override
    public void displayImage(Context context, ImageView imageView, Object obj) {
        String url = (String) obj;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (imageView == null) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            throw null;
        } else if (url != null) {
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.xui_ic_default_img)).into(imageView);
        } else {
            Intrinsics.checkNotNullParameter(url, "t");
            throw null;
        }
    }
}
