/*
 * Shows why a submission was rejected, using a serialized RejectReasonInfo passed as the
 * "failDetail" extra. The reason text goes into a collapsible text view. The reason images, a JSON
 * array of URL strings, go into a nine-image grid that loads each URL with Glide. Tapping an image
 * opens PreviewActivity at that position. There is no presenter and no network call.
 */
package com.zx.core.code.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.model.RejectReasonInfo;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Logger;

import com.sysaro.android.zxlib.view.nine.NineGridImageAdapter;
import com.sysaro.android.zxlib.view.nine.OnItemImageClickListener;
import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;
import com.sysaro.android.zxlib.view.preview.core.PreviewManager;

import com.alibaba.fastjson.JSON;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.nine.NineGridImageView;
import com.sysaro.android.zxlib.view.preview.ui.PreviewActivity;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class NoPassDetailActivity extends BaseActivity implements OnItemImageClickListener
{
    /**
     * Filled only from the intent in onInitData; it stays null when the extra is missing.
     */
    public RejectReasonInfo failDetail;


    @BindView(R.id.content1_tv)
    public ReadMoreTextView content1Tv;


    @BindView(R.id.nine_grid_image_view1)
    public NineGridImageView nineGridImageView1;


    @BindView(R.id.layout1)
    public LinearLayout layout1;

    @Override
    public void onInitData()
    {
        // A missing extra makes failDetail null, and the layout is then hidden.
        failDetail = (RejectReasonInfo) getIntent().getSerializableExtra("failDetail");
        // Any exception from setting the text or parsing the images is reported to Logger, and the
        // layout stays visible.
        try
        {
            if (failDetail != null && !TextUtils.isEmpty(failDetail.getRejectReason()))
            {
                // The text is set before parsing, so malformed image JSON leaves only the
                // images unset.
                content1Tv.setText(failDetail.getRejectReason() + "");
                // getRejectReasonImg must hold a JSON array of strings, e.g. ["a.png","b.png"],
                // which becomes two grid images.
                nineGridImageView1.setImagesData(JSON.parseArray(failDetail.getRejectReasonImg(), String.class));
            } else
            {
                //没有失败原因
                layout1.setVisibility(View.GONE);
            }
        } catch (Exception ex)
        {
            Logger.reportError(ex);
        }
    }

    @Override
    public void initView()
    {
        //设置文本折叠的提示
        content1Tv.setTrimCollapsedText("展开");
        content1Tv.setTrimExpandedText("收起");

        // Each grid item is cast to a String and used as an image URL; the default image shows
        // until loading finishes.
        nineGridImageView1.setAdapter(new NineGridImageAdapter()
        {
            @Override
            public void displayImage(Context context, ImageView imageView, Object obj)
            {
                String url= (String) obj;
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.xui_ic_default_img)
                        )
                        .into(imageView);
            }
        });
        // Shows at most nine images.
        nineGridImageView1.setMaxSize(9);
        nineGridImageView1.setShowStyle(0);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_no_pass_detail;
    }

    @Override
    public void initListener()
    {
        nineGridImageView1.setItemImageClickListener(this);
    }

    @Override
    public ApiProxy createPresenter()
    {
        return null;
    }

    @Override
    public void onItemImageClick(ImageView imageView, int index, List list)
    {
        // Builds the preview entries from the grid's URL list and the tapped image view, then
        // passes them with the start index to PreviewActivity.
        List previewList = AppUtils.buildPreviewInfos(list, imageView);
        Intent intent = new Intent();
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", index);
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", new ArrayList<>(previewList));
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(this, PreviewActivity.class);

        PreviewCache cache = PreviewManager.cache;
        // Clears the shared preview cache before the preview screen starts.
        PreviewManager.cache = null;

        startActivity(intent);
        // Passing 0 for both animations turns off the transition between the two screens.
        overridePendingTransition(0, 0);
    }
}
