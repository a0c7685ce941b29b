package com.zx.core.code.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import app.model.AppealRecord;
import app.mvp.report.ReportPresenter;
import app.mvp.report.ReportView;
import app.mvp.report.SubmitAgainObserver;
import app.mvp.report.TipOffSubmitObserver;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Report dialog: a reason and up to nine screenshots (the image-text dialog's layout, picker and
 * grid). Submitting uploads the images to OSS, then either files a new report
 * (task/prosecutionLaunch, TipOffSubmitObserver) or, for an existing record, sends the plea or the
 * further material (SubmitAgainObserver picks the endpoint by the record's submit-again state).
 * The reason and the image URLs travel as the JSON of a TipOffRequest.
 */
public class AA_TipOffDialog extends AA_ImageTextDialog implements ReportView, BaseDialog.OnDialogClickListener {

    public ReportPresenter presenter;
    public ProgressDialog progressDialog;
    /** Report type (1 a submission of my task, 2 an order under review) for a new report. */
    public int type;
    public Integer defendant;
    public String bizId;
    /** The existing report when pleading or adding material; null for a new report. */
    public AppealRecord record;

    /** A new report against user defendant about bizId. */
    public AA_TipOffDialog(Activity activity, int type, Integer defendant, String bizId) {
        super(activity);
        this.type = type;
        this.defendant = defendant;
        this.bizId = bizId;
        setup("举报", "请输入举报理由");
    }

    /** A plea (the report waits for one, state 1) or further material for an existing report. */
    public AA_TipOffDialog(Activity activity, AppealRecord record) {
        super(activity);
        this.record = record;
        if (record.getState() == 1) {
            setup("我要辩诉", "请输入辩诉陈词");
        } else {
            setup("补充材料", "请输入补充说明");
        }
    }

    public void setup(String title, String hint) {
        presenter = new ReportPresenter(this);
        progressDialog = new ProgressDialog(activity);
        setTitle(title);
        inputEt.setHint(hint);
        setOnClickListener(this);
    }

    /** 1 is the close icon, 2 the submit button (see the image-text dialog's binding). */
    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == BUTTON_CANCEL) {
            dismiss();
        } else if (which == BUTTON_SUBMIT) {
            submit();
        }
    }

    public void submit() {
        String content = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AppUtils.showToast(inputEt.getHint().toString());
            return;
        }
        TipOffRequest request = new TipOffRequest();
        request.setContent(content);
        request.setUrls(new ArrayList<String>());
        List<LocalMedia> photos = new ArrayList<>(selectedMedia);
        progressDialog.setMessage("图片上传中...");
        progressDialog.show();
        // SubmitAgainObserver's endpoint: 1 the plea, 2 the defendant's further material (the record's state 2), else the plaintiff's (state 1)
        AppealRecord again = new AppealRecord();
        if (record != null) {
            again.setId(record.getId());
            again.setSubmitAgainState(record.getState() == 1 ? 1 : record.getSubmitAgainState() == 2 ? 2 : 0);
        }
        Observer observer = record == null
                ? new TipOffSubmitObserver(presenter, request, photos, bizId, type, defendant)
                : new SubmitAgainObserver(presenter, request, photos, again);
        AppUtils.uploadImages(photos, true, observer);
    }

    @Override
    public void showLoading() {
        progressDialog.setMessage("正在提交...");
        progressDialog.show();
    }

    @Override
    public void onSubmitSuccess() {
        progressDialog.cancel();
        AppUtils.showToast("提交成功");
        dismiss();
    }

    @Override
    public void showUploadProgress(int totalCnt, int count) {
        progressDialog.setMessage("图片上传中(" + count + "/" + totalCnt + ")");
    }

    @Override
    public void onError2(int code, String msg) {
        progressDialog.cancel();
        AppUtils.showToast(msg);
    }

    /**
     * What a report, plea or further material says: the text and the uploaded image URLs. Stored
     * by the server as JSON (plaintiffContent / defendantContent) and read back by
     * ReportContentActivity.
     */
    public static class TipOffRequest {
        private String content;
        private List<String> urls;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }
}
