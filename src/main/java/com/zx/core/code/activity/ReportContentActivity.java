/*
 * Shows one report, an AppealRecord passed in the launching Intent under "report", as two sides:
 * the reporter's statement and the defendant's reply. Each side has an avatar, a name/ID/time
 * line, text and an image grid. onInitData reads the record, subscribes a task lookup by the
 * record's bizId through the presenter's TaskApi, and fills both sides from JSON stored in the
 * record. showDetailInfo and onError2, the ReportDetailView callbacks, show or hide the task title
 * and ID lines. Tapping any grid image opens a full-screen preview that starts at that image.
 */
package com.zx.core.code.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.activity.callback.ReportContentClickListener;
import app.model.AppealRecord;
import app.model.Task;
import app.net.api.TaskApi;
import app.mvp.report.ReportCallback;
import app.mvp.report.ReportDetailPresenter;
import app.mvp.report.ReportDetailView;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.DateUtil;
import app.util2.Logger;
import com.sysaro.android.zxlib.view.nine.NineGridImageAdapter;
import com.sysaro.android.zxlib.view.nine.OnItemImageClickListener;
import com.sysaro.android.zxlib.view.preview.core.PreviewManager;
import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sysaro.android.zxlib.view.nine.NineGridImageView;
import com.sysaro.android.zxlib.view.preview.ui.PreviewActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.dialog.AA_TipOffDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报详情
 */
public class ReportContentActivity extends BaseActivity implements OnItemImageClickListener, ReportDetailView {
    /**
     * The fields down to nineGridImageView1 form the reporter's side; the next three form the
     * defendant's side, which is filled the same way from the defendant's data.
     */
    @BindView(R.id.info1_tv)
    public TextView info1Tv;
    @BindView(R.id.content1_tv)
    public ReadMoreTextView content1Tv;
    @BindView(R.id.nine_grid_image_view1)
    public NineGridImageView nineGridImageView1;
    @BindView(R.id.info2_tv)
    public TextView info2Tv;
    @BindView(R.id.content2_tv)
    public ReadMoreTextView content2Tv;
    @BindView(R.id.nine_grid_image_view2)
    public NineGridImageView nineGridImageView2;

    @BindView(R.id.head1_iv)
    public ImageView head1Iv;
    @BindView(R.id.head2_iv)
    public ImageView head2Iv;
    /**
     * These are the containers of the two sides; onInitData sets one to GONE when that side's
     * content string is null or empty.
     */
    @BindView(R.id.layout1)
    public LinearLayout layout1;
    @BindView(R.id.layout2)
    public LinearLayout layout2;

    /**
     * The task lines keep the layout's initial visibility until showDetailInfo or onError2 runs.
     */
    @BindView(R.id.task_title_tv)
    public TextView task_title_tv;
    @BindView(R.id.task_id_tv)
    public TextView task_id_tv;
    @BindView(R.id.reason_tv)
    public TextView reason_tv;

    /**
     * The record is read in onInitData; it stays null if the extra is absent, and then nothing
     * else on the screen is filled.
     */
    public AppealRecord report;
    @Override
    public ApiProxy createPresenter() {
        return new ReportDetailPresenter(this);
    }

    @Override
    public void showDetailInfo(Task task) {
        // A null task hides both lines, the same as onError2 does; otherwise both lines become
        // visible.
        if (task != null){
            task_title_tv.setVisibility(View.VISIBLE);
            task_id_tv.setVisibility(View.VISIBLE);

            // For a task titled "A", this line reads "任务标题：A".
            task_title_tv.setText(new StringBuilder("任务标题：").append(task.getTitle()).toString());
            // Only the title line is clickable, and it hands the task to
            // ReportContentClickListener; the ID line has no click action.
            task_title_tv.setOnClickListener(new ReportContentClickListener(this,task));

            task_id_tv.setText(new StringBuilder("任务ID：").append(task.getId()).toString());
        }else {
            task_title_tv.setVisibility(View.GONE);
            task_id_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError2(int businessId, String msg) {
        // Every error, whatever its businessId or message, only hides the task lines; no message
        // is shown.
        task_title_tv.setVisibility(View.GONE);
        task_id_tv.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_content;
    }

    @Override
    public void initListener() {
        nineGridImageView1.setItemImageClickListener(this);
        nineGridImageView2.setItemImageClickListener(this);
    }

    @Override
    public void initView() {
        // Both statements use the same labels for expanding and collapsing.
        content1Tv.setTrimCollapsedText("展开");
        content1Tv.setTrimExpandedText("收起");
        content2Tv.setTrimCollapsedText("展开");
        content2Tv.setTrimExpandedText("收起");
        nineGridImageView1.setAdapter(new NineGridImageAdapter() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object o) {
                // Grid items are cast to String, so setImagesData must receive a list of URL
                // strings; any other element type throws ClassCastException here.
                String url = (String) o;
                Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.xui_ic_default_img)).into(imageView);
            }
        });
        nineGridImageView1.setMaxSize(9); // 设置最多张数
        nineGridImageView1.setShowStyle(0);
        nineGridImageView2.setAdapter(new NineGridImageAdapter() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object o) {
                String url = (String) o;
                Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.xui_ic_default_img)).into(imageView);
            }
        });
        nineGridImageView2.setMaxSize(9); // 设置最多张数
        nineGridImageView2.setShowStyle(0);
    }

    @Override
    public void onInitData() {
        // getSerializableExtra returns null when the extra is missing, and setup then stops here.
        report = (AppealRecord) getIntent().getSerializableExtra("report");
        if (report == null) {
            return;
        }
        // One try block covers all the filling. The first exception (a failed cast, a null
        // createTime or refuteTime, or malformed JSON) is logged, and every view not yet filled
        // keeps its layout state. For example, a failure on the reporter's side also leaves the
        // defendant's side unfilled.
        try {
            // If the presenter is not a ReportDetailPresenter, this cast throws, and the catch
            // below logs it.
            ReportDetailPresenter detailPresenter = (ReportDetailPresenter) presenter;
            String bizId = report.getBizId();
            // The lookup is subscribed before any view is filled, so the request goes out even if
            // later parsing fails.
            AppUtils.subscribe(((TaskApi) detailPresenter.api).getTaskByBizId(bizId), new ReportCallback(detailPresenter));
            // For example, reason "X" shows "判定原因:X"; a null or empty reason hides the line.
            if (!TextUtils.isEmpty(report.getReason())){
                reason_tv.setVisibility(View.VISIBLE);
                reason_tv.setText("判定原因:" + report.getReason());
            }else {
                reason_tv.setVisibility(View.GONE);
            }
            // A side is filled only when its content JSON is non-empty. The info line also needs a
            // non-null getCreateTime; otherwise a NullPointerException ends setup through the
            // catch.
            if (!TextUtils.isEmpty(report.getPlaintiffContent())) {
                info1Tv.setText(report.getPlaintiffName() + "\nID:" + report.getPlaintiff() + "\n" + DateUtil.formatTime(report.getCreateTime().getTime(), "yyyy-MM-dd HH:mm"));
                Glide.with(this).load(report.getPlaintiffAvatar()).apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(head1Iv);

                // Gson parses the content JSON into a TipOffRequest, which supplies the statement
                // text and its image URLs.
                AA_TipOffDialog.TipOffRequest request = new Gson().fromJson(report.getPlaintiffContent(), AA_TipOffDialog.TipOffRequest.class);
                content1Tv.setText("举报理由：" + request.getContent());
                nineGridImageView1.setImagesData(request.getUrls());
            } else {
                layout1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(report.getDefendantContent())) {
                // The defendant's time comes from getRefuteTime, not getCreateTime.
                info2Tv.setText(report.getDefendantName() + "\nID:" + report.getDefendant() + "\n" + DateUtil.formatTime(report.getRefuteTime().getTime(), "yyyy-MM-dd HH:mm"));
                Glide.with(this).load(report.getDefendantAvatar()).apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(head2Iv);
                AA_TipOffDialog.TipOffRequest request = new Gson().fromJson(report.getDefendantContent(), AA_TipOffDialog.TipOffRequest.class);
                content2Tv.setText("辩诉陈词：" + request.getContent());
                nineGridImageView2.setImagesData(request.getUrls());
            } else {
                layout2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    @Override
    public void onItemImageClick(ImageView imageView, int index, List list) {

        // AppUtils.buildPreviewInfos turns the grid's list and the tapped view into preview items.
        // They are copied into an ArrayList because putParcelableArrayListExtra requires one.
        List paths = AppUtils.buildPreviewInfos(list, imageView);
        Intent intent = new Intent();
        // These three extras give PreviewActivity the start index, the items and a drag flag set
        // to false.
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", index);
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", new ArrayList<>(paths));
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(this, PreviewActivity.class);
        // drop any preview cache left from an earlier preview
        PreviewCache cache = PreviewManager.cache;
        PreviewManager.cache = null;
        startActivity(intent);
        // Passing 0, 0 turns off the transition animation for opening the preview.
        overridePendingTransition(0, 0);
    }
}
