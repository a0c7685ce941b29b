/*
 * Shows a single image in business_iv. Glide loads it from a URL that OssManager builds from the
 * "commonImages" folder and the "business_icon.jpg" file name. On a failed load the user sees a
 * retry toast. Both listener methods return false, so Glide still handles the result on the target
 * itself.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import butterknife.BindView;

import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.net.proxy.ApiProxy;

public class BusinessActivity extends BaseActivity {

    @BindView(R.id.business_iv)
    public ImageView business_iv;
    public final static int DEFAULT_INT = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business;
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void initView() {

        Glide.with(this)
                .load(app.service.oss.OssManager.buildFileUrl("commonImages", "business_icon.jpg"))
                .addListener(new RequestListener<Drawable>() {

                    // Returning false lets Glide go on to apply its own failure handling to the
                    // image view after the toast.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        AppUtils.showToast("加载失败！请重试！");
                    return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // False means Glide sets the drawable on business_iv itself; returning
                        // true would leave the view empty.
                        return false;
                    }
                })
                .into(business_iv);
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initListener() {

    }
}
