/*
 * Handles the choice made in the dialog that showSelectDialog opens for one image URL. Both
 * handled choices first download the image into the step view's save directory through
 * AppHelper.downloadImage. The first then decodes the file as a QR code and hands the text to
 * RecognizeResultCallback, and the second registers the saved file with the media scanner. A
 * response code of -1 marks a failed download.
 */
package app.task.step;

import android.app.Dialog;

import app.net.callback.ResultListener;
import app.ui.base.BaseDialog.OnDialogClickListener;
import app.net.response.ApiResponse;
import app.util2.AppUtils;
import app.share.AppHelper;
import app.text.MsgUtils;

import java.io.File;

public class SaveDialogListener implements OnDialogClickListener {
    public final TaskStepView2 stepView;
    public final String imageUrl;

    public SaveDialogListener(TaskStepView2 stepView, String imageUrl) {
        this.stepView = stepView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(Dialog dialog, int index) {
        // Index 1 recognises and index 2 saves; any other index only closes the dialog.
        if (index == 1) {
            AppHelper.downloadImage(imageUrl, stepView.appKey, new ResultListener() {
                @Override
                public void onResult(Object result) {
                    ApiResponse<String> response = (ApiResponse<String>) result;
                    if (response.getCode() == -1) {
                        AppUtils.showErrorToast("\u8bc6\u522b\u5931\u8d25\uff1a\u56fe\u7247\u6587\u4ef6\u83b7\u53d6\u5931\u8d25\uff01");
                    } else {
                        // On success the response data is the local file path that gets decoded.
                        AppHelper.decodeQrCode(
                                response.getData(),
                                new RecognizeResultCallback(SaveDialogListener.this));
                    }
                }
            });
        } else if (index == 2) {
            AppHelper.downloadImage(imageUrl, stepView.appKey, new ResultListener() {
                @Override
                public void onResult(Object result) {
                    ApiResponse<String> response = (ApiResponse<String>) result;
                    if (response.getCode() == -1) {
                        AppUtils.showWarningToast(MsgUtils.newBuilder("\u4fdd\u5b58\u5931\u8d25\uff1a").append(response.getData()).toString());
                    } else {
                        // The data is the local path, wrapped in a File for the media scan and
                        // also shown in the toast.
                        AppHelper.scanMediaFile(stepView.getContext(), new File(response.getData()));
                        AppUtils.showSuccessToast("\u4fdd\u5b58\u6210\u529f\uff1a" + response.getData());
                    }
                }
            });
        }
        // The dialog is closed at once, before the download finishes; the callbacks use only
        // stepView and toasts, never the dialog.
        dialog.dismiss();
    }
}
