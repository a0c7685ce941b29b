/*
 * Shows one image full screen, loaded with Glide from either an "image" path string or a "resId"
 * int passed in the launching Intent. initView reads both extras and starts the load into the
 * photo view. initListener registers this activity for the view's exit, tap and click callbacks. A
 * click or back press finishes the activity with no enter animation and AnimIds.hold as the exit
 * animation.
 */
package com.sysaro.android.zxlib.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.ui.lib.core.AnimIds;
import app.ui.lib.core.LayoutIds;
import app.ui.ids.ResourceIds;
import app.net.proxy.ApiProxy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sysaro.android.zxlib.base.BaseActivity;

// 图片放大界面
public class PhotoActivity extends BaseActivity implements DragClosePhotoView.OnExitListener, DragClosePhotoView.OnTapListener, View.OnClickListener {
    public DragClosePhotoView photoView;
    public String imagePath;
    /**
     * -1 means no resource id was given; it matches the default used when reading the Intent, so
     * the check in initView treats a missing extra the same way.
     */
    public int resId =-1;


    @Override
    public int getLayoutId() {
        return LayoutIds.activity_photo;
    }

    @Override
    public void initView() {
        photoView = findViewById(ResourceIds.photoView);
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("image");
            resId = intent.getIntExtra("resId", -1);
        }
        // A non-empty path wins over resId; with neither, the method returns before into(), so
        // requestBuilder is never used while still null.
        RequestBuilder<Drawable> requestBuilder = null;
        if (!TextUtils.isEmpty(imagePath)) {
            requestBuilder = Glide.with(this).load(imagePath);
        } else if (resId != -1) {
            requestBuilder = Glide.with(this)
                    .load(resId);
        }else {
            return;
        }
        requestBuilder.into(photoView);

    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }


    @Override
    public void initListener() {
        photoView.setOnExitListener(this);
        photoView.setOnTapListener(this);
        photoView.setOnClickListener(this);
    }


    @Override
    public void onInitData() {

    }


    @Override
    public void onBackPressed() {
        finish();
        // The first argument 0 means the screen being returned to gets no enter animation.
        overridePendingTransition(0, AnimIds.hold);
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Any click on the photo view closes the screen by the same path as the back key.
        onBackPressed();
    }
}
