/*
 * Collects a feedback title, text and screenshots; the fields are filled by
 * FeedbackActivity_ViewBinding, which also handles the upload, focus and submit clicks. Picked
 * images live in selectedImages, which both the grid click here and the upload button in the
 * binding pass to the picture selector with request code 8001. onActivityResult replaces the list,
 * and the grid is redrawn from a copy. The SubmitPresenter reports back through showSubmitting,
 * onSuccess and onError2.
 */
package com.zx.core.code.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import app.submit2.SubmitPresenter;
import app.submit2.SubmitView;
import app.share.AppHelper;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import com.sysaro.android.zxlib.view.nine.NineGridImageAdapter;
import com.sysaro.android.zxlib.view.nine.OnItemImageClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.nine.NineGridImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements OnItemImageClickListener, SubmitView {
    /**
     * Shared with the binding, which reads its size for validation and passes it to the upload.
     */
    public List<LocalMedia> selectedImages = new ArrayList<>();

    @BindView(R.id.et_title) public EditText etTitle;
    @BindView(R.id.et_content) public EditText etContent;

    /*** 上传图片视图 */
    @BindView(R.id.niv_images) public NineGridImageView nineGridImageView;


    @Override
    public ApiProxy createPresenter() {
        return new SubmitPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_feedback;
    }

    @Override
    public void initView() {
        nineGridImageView.setAdapter(new NineGridImageAdapter() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object object) {
                LocalMedia media = (LocalMedia) object;
                // Each grid item is a LocalMedia loaded by its path, with a placeholder drawable
                // shown until it loads.
                Glide.with(context).load(media.getPath()).apply(new RequestOptions().placeholder(R.drawable.xui_ic_default_img)).into(imageView);
            }
        });
        nineGridImageView.setMaxSize(9);
        nineGridImageView.setSingleImgSize(AppUtils.dpToPx(30));
        nineGridImageView.setShowStyle(0);
    }

    @Override
    public void initListener() {
        nineGridImageView.setItemImageClickListener(this);
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onAfterInit() {
        // Gives the grid a copy, so later changes to selectedImages show only after setImagesData
        // is called again.
        nineGridImageView.setImagesData(new ArrayList<>(selectedImages));
    }

    @Override
    public void onSuccess(){
        progressDialog.cancel();
        AppUtils.showSuccessToast("反馈已提交。");
        finish();
    }

    @Override
    public void onError2(int code, String msg) {
        progressDialog.cancel();
        AppUtils.showErrorToast(msg);
    }

    @Override
    public void showSubmitting(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void onItemImageClick(ImageView imageView, int index, List list) {
        // Opens the selector with up to 9 images and the current ones preselected, whichever grid
        // item was clicked.
        AppHelper.openPictureSelector(FeedbackActivity.this, 9).selectionMedia(selectedImages).forResult(8001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8001 && resultCode == RESULT_OK) {
            // The result replaces the selection rather than adding to it, since the selector was
            // given the current images.
            selectedImages.clear();
            final List<LocalMedia> mediaList = (ArrayList<LocalMedia>) data.getSerializableExtra("extra_result_media");
            selectedImages.addAll(mediaList);
            nineGridImageView.setImagesData(new ArrayList<>(selectedImages));
        }
    }
}
