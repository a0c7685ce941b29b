/*
 * Supplies the banner's image views: createImageView makes an ImageView stretched to fill its
 * bounds. displayImage fills a view either from a local drawable resource id or, for a JSON banner
 * entry, by loading the URL in its "banner" field with Glide.
 */
package app.home.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zx.core.code.fragment.HomeFragment;

public class BannerImageLoader implements c.b0.a.h.a {

    public final HomeFragment homeFragment;

    public BannerImageLoader(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public View createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object data, View view) {
        // Integer data is taken as a drawable resource id and set directly, with no network load.
        if (data instanceof Integer) {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(((Integer) data).intValue());
        } else if (data instanceof JSONObject) {
            Glide.with(context).load(((JSONObject) data).getString("banner")).into((ImageView) view);
        }
    }
}
