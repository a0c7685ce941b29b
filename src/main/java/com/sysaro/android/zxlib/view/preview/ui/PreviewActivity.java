/*
 * Shows a full-screen black pager of images, built in code, with a "current/total" label at the
 * bottom. onCreate reads the image list and the start position from the intent and builds the
 * views, then an inner adapter creates one Glide-loaded ImageView per page. Swipes update
 * currentIndex and the label. A tap finishes the screen with no transition, and a long press
 * passes that page's info to the action in PreviewManager.cache.
 */
package com.sysaro.android.zxlib.view.preview.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;
import com.sysaro.android.zxlib.view.preview.core.PreviewManager;
import com.sysaro.android.zxlib.view.preview.enitity.IPreviewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览界面：黑底全屏左右翻看 KEY_IMAGE_PATHS 中的图片，从 KEY_POSITION 开始；
 * 单击关闭，长按执行 PreviewManager.cache 设置的操作。
 */
public class PreviewActivity extends Activity {

    public static final String KEY_IMAGE_PATHS = "com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS";
    public static final String KEY_POSITION = "com.xuexiang.xui.widget.preview.KEY_POSITION";

    public List<IPreviewInfo> imageInfos = new ArrayList<>();
    public int currentIndex;
    public ViewPager viewPager;
    public TextView indexTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏黑底，不要标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature must be requested before setContentView runs further down, because
        // Android rejects a feature request made after the content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // Entries are rebuilt through their own Parcelable creators, and a missing extra leaves
        // imageInfos empty rather than null.
        ArrayList<IPreviewInfo> list = intent.getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (list != null) {
            imageInfos.addAll(list);
        }
        currentIndex = intent.getIntExtra(KEY_POSITION, 0);
        // An out-of-range start falls back to the first page, so position 5 with three images
        // opens page 0, and an empty list also gives 0.
        if (currentIndex < 0 || currentIndex >= imageInfos.size()) {
            currentIndex = 0;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexTv = new TextView(this);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Converts 30 dp to pixels, so at density 2.0 the label sits 60 px above the bottom.
        indexParams.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density);
        root.addView(indexTv, indexParams);
        setContentView(root);

        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateIndex();
            }
        });
        // Passing false jumps without a scroll, and updateIndex is called directly so the label is
        // set even when the start page is already the current one.
        viewPager.setCurrentItem(currentIndex, false);
        updateIndex();
    }

    /** 多于一张时显示 “当前/总数” */
    public void updateIndex() {
        // With currentIndex 2 of five images the label reads "3/5", and with one image or none it
        // is hidden.
        if (imageInfos.size() > 1) {
            indexTv.setVisibility(View.VISIBLE);
            indexTv.setText((currentIndex + 1) + "/" + imageInfos.size());
        } else {
            indexTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Each page is the ImageView itself: instantiateItem adds it to the container and returns it,
     * which is why isViewFromObject compares by identity and destroyItem simply removes it.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageInfos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(PreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // info is captured per page, so a long press reports the image of that page rather
            // than of currentIndex.
            final IPreviewInfo info = imageInfos.get(position);
            Glide.with(PreviewActivity.this).load(info.getUrl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The action is read at press time, so changing PreviewManager.cache while the
                    // screen is open takes effect on the next long press.
                    PreviewCache action = PreviewManager.cache;
                    if (action == null) {
                        // The press is left unconsumed, so releasing it counts as a normal click,
                        // which closes the screen.
                        return false;
                    }
                    action.onPreviewAction(PreviewActivity.this, info);
                    return true;
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
