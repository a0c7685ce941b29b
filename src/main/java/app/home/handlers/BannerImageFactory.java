/*
 * Supplies and fills the banner's image views. createImageView makes an ImageView that stretches
 * with FIT_XY. displayImage fills a given view from either a drawable resource id or a fastjson
 * entry whose "banner" field is an image URL, loaded with Glide.
 */
package app.home.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zx.core.code.fragment.AA_MyFragment;

/**
 * 图片加载器
 */
public class BannerImageFactory implements c.b0.a.h.a {
   
    public final AA_MyFragment myFragment;
    
    public BannerImageFactory(AA_MyFragment myFragment) {
        super();
        this.myFragment = myFragment;
    }

    @Override
    public void displayImage(Context context, Object o, View view) {
        // An object of any other type leaves the view untouched. Both branches cast the view to
        // ImageView.
        if(o instanceof Integer){
            ImageView iv = (ImageView) view;
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            int resId = (int) o;
            iv.setImageResource(resId);
        }else if(o instanceof JSONObject){
            JSONObject banner = (JSONObject) o;
            Glide.with(context).load(banner.getString("banner")).into((ImageView) view);
        }
    }

    @Override
    public View createImageView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }
}
