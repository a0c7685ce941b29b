/*
 * Renders one task step as a card and wires its actions by the step's type: 1 link, 2 downloadable
 * QR image, 3 display image, 5 copyable text, 6 example image or submitted result, 7 text input.
 * Callers set signed, checked and inputContent through setters; setSign re-renders at once, while
 * setCheck and setInputContent take effect only on the next refreshView. Most actions check signed
 * when clicked and show a warning toast while it is false. Image taps open the shared preview
 * activity, whose callback leads through showSelectDialog to SaveDialogListener for download, QR
 * decoding or saving.
 */
package app.task.step;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.PathConfig;
import app.net.callback.ResultListener;
import app.net.response.ApiResponse;
import app.util2.AppUtils;
import com.sysaro.android.zxlib.view.preview.callback.PreviewCache;
import com.sysaro.android.zxlib.view.preview.core.PreviewManager;
import app.model.TaskStep;
import app.share.AppHelper;
import app.text.MsgUtils;

import com.bumptech.glide.Glide;
import com.sysaro.android.zxlib.view.preview.enitity.IPreviewInfo;
import com.sysaro.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.sysaro.android.zxlib.view.preview.ui.PreviewActivity;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.dialog.AA_SelectedDialog;

import java.io.File;
import java.util.ArrayList;

public class TaskStepView2 extends ConstraintLayout {
    /**
     * Step being shown; refreshView does nothing while it is null, and getInputText needs it
     * non-null.
     */
    public TaskStep step;
    public ImageView imageView;
    public ImageView qrImageView;
    public TextView tipsText;
    public TextView titleText;
    public TextView indexText;
    public EditText inputEdit;
    public TextView contentText;
    public TextView urlText;
    public TextView copyText;
    public TextView extraText;

    public TextView labelText;

    public TextView explainText;

    /**
     * Optional receiver of button type 1 from the type 6 example area and result image; while it
     * is null those taps have no effect.
     */
    public ButtonClickListener buttonListener;

    public LinearLayout imageLayout;
    public TextView saveButton;
    public TextView saveQrButton;

    public LinearLayout exampleLayout;

    public LinearLayout urlLayout;

    public ViewGroup imageContainer;

    public ViewGroup resultContainer;

    /**
     * For type 6, the image source of the submitted result, loaded into qrImageView and returned
     * by getInputText. For type 7, the text written into the field on each render.
     */
    public String inputContent;
    /**
     * Most handlers read this at click time, but the type 2 label and type 7 focusability read it
     * while rendering, which is why setSign re-renders.
     */
    public boolean signed = false;
    /**
     * Only chooses the type 3 captions between its two texts.
     */
    public boolean checked = false;
    /**
     * Target directory passed to every downloadImage call made from this view and from its dialog.
     */
    public final String appKey = PathConfig.saveDir;

    public TaskStepView2(Context context, TaskStep step) {
        super(context);
        this.step = step;
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_task_step_view, this, true);

        this.imageView = findViewById(R.id.image_view);
        this.qrImageView = findViewById(R.id.qr_image_view);
        TextView stepDescText = findViewById(R.id.step_desc_text);
        this.exampleLayout = findViewById(R.id.example_layout);
        this.tipsText = findViewById(com.tencent.qcloud.tim.uikit.R.id.tips_tv);
        this.titleText = findViewById(R.id.title_text);
        this.indexText = findViewById(R.id.index_text);
        this.inputEdit = findViewById(R.id.edit_view);
        this.contentText = findViewById(R.id.content_text);
        this.extraText = findViewById(R.id.extra_text);
        this.urlLayout = findViewById(R.id.url_layout);
        this.urlText = findViewById(R.id.url_text);
        this.copyText = findViewById(R.id.copy_text);
        this.imageLayout = findViewById(R.id.image_layout);
        this.saveButton = findViewById(R.id.save_button);
        this.saveQrButton = findViewById(R.id.save_qr_button);
        this.imageContainer = findViewById(R.id.image_container);
        this.resultContainer = findViewById(R.id.result_container);
        this.labelText = findViewById(R.id.label_text);
        this.explainText = findViewById(R.id.explain_text);

        // The first render runs while signed is false and inputContent is null, so a type 6 step
        // starts on its example layout until setInputContent and a later refresh.
        this.refreshView();
    }

    /**
     * Re-renders from the current fields and can run repeatedly. It first hides the optional
     * sections, then shows and binds the ones for the step's type, replacing the listeners set by
     * the previous run.
     */
    public void refreshView() {
        if (step == null) {
            return;
        }
        titleText.setText(step.getTitle());
        // Sort is zero-based, so a step with sort 0 is numbered 1.
        indexText.setText(MsgUtils.newBuilder("").append(step.getSort() + 1).toString());
        // The reset keeps a re-render from leaving another pass's sections showing. extraText,
        // tipsText and inputEdit are not in this list, so once shown they stay visible.
        urlLayout.setVisibility(View.GONE);
        imageContainer.setVisibility(View.GONE);
        resultContainer.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        imageLayout.setVisibility(View.GONE);
        exampleLayout.setVisibility(View.GONE);
        labelText.setVisibility(View.GONE);
        explainText.setVisibility(View.GONE);
        // Types with no case here, such as 4, show only the title and number.
        switch (step.getType()) {
            // Copyable text: extraText serves as the copy button for the text shown in
            // contentText.
            case 5:
                extraText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(step.getContent());
                extraText.setOnClickListener(new CopyClickListener(this));
                break;
            // Display image. The caption depends on checked, and a tap opens the preview without a
            // signed check.
            case 3:
                if (checked) {
                    tipsText.setText("\u9a8c\u8bc1\u56fe*");
                } else {
                    tipsText.setText("\u8bf4\u660e\u56fe*");
                }
                // 图片类型
                imageContainer.setVisibility(View.VISIBLE);
                explainText.setVisibility(View.VISIBLE);
                if (checked) {
                    explainText.setText("\u9a8c\u8bc1\u56fe");
                } else {
                    explainText.setText("\u8bf4\u660e\u56fe");
                }
                Glide.with(getContext()).load(step.getContent()).into(imageView);
                tipsText.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new PreviewClickListener(this));
                break;
            // Link: contentText, urlText and copyText each check signed when clicked, so they open
            // or copy the link only after setSign(true).
            case 1: // 链接类型
                contentText.setVisibility(View.GONE);
                urlLayout.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(step.getContent());
                URLSpan urlSpan = new URLSpan(step.getContent());
                // The URLSpan covers the whole content; for example, a 20-character link gets a
                // span from 0 to 20.
                spannableString.setSpan(urlSpan, 0, step.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setText(spannableString);
                contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (signed) {
                            AppHelper.openLink(getContext(), step.getContent());
                        } else {
                            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
                        }
                    }
                });
                urlText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (signed) {
                            AppHelper.openLink(getContext(), step.getContent());
                        } else {
                            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
                        }
                    }
                });
                copyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (signed) {
                            AppUtils.copyToClipboard(getContext(), step.getContent());
                            AppUtils.showToast("\u5df2\u590d\u5236\u81f3\u526a\u8d34\u677f");
                        } else {
                            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
                        }
                    }
                });
                break;
            // QR image with two download actions and a preview, all gated on signed.
            case 2:
                // 图片类型
                imageLayout.setVisibility(View.VISIBLE);
                imageContainer.setVisibility(View.VISIBLE);
                if (labelText != null) {
                    // The label shows only while unsigned and is hidden once setSign(true)
                    // re-renders.
                    labelText.setVisibility(signed ? View.GONE : View.VISIBLE);
                }
                Glide.with(getContext())
                        .load(step.getContent())
                        .into(imageView);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (signed) {
                            // This button downloads the image and then decodes it as a QR code,
                            // with ScanResultCallback handling the text.
                            AppHelper.downloadImage(
                                    step.getContent(),
                                    appKey,
                                    new ResultListener() {
                                        @Override
                                        public void onResult(Object result) {
                                            ApiResponse<String> response = (ApiResponse<String>) result;
                                            // A code of -1 is a failed download, and the toast
                                            // appends the response message.
                                            if (response.getCode() == -1) {
                                                AppUtils.showToast(MsgUtils.newBuilder("\u4fdd\u5b58\u5931\u8d25\uff1a").append(response.getMessage()).toString());
                                            } else {
                                                AppHelper.decodeQrCode(response.getData(), new ScanResultCallback(TaskStepView2.this));
                                            }
                                        }
                                    }
                            );
                        } else {
                            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
                        }
                    }
                });
                // Downloads the image, registers the saved file with the media scanner and toasts
                // its local path.
                saveQrButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (signed) {
                            AppHelper.downloadImage(
                                    step.getContent(), appKey,
                                    new ResultListener() {
                                        @Override
                                        public void onResult(Object result) {
                                            ApiResponse<String> response = (ApiResponse<String>) result;
                                            String msg;
                                            if (response.getCode() == -1) {
                                                msg = "\u4e8c\u7ef4\u7801\u4fdd\u5b58\u5931\u8d25o(\u2565\ufe4f\u2565)o";
                                            } else {
                                                AppHelper.scanMediaFile(getContext(), new File(response.getData()));
                                                msg = "\u4e8c\u7ef4\u7801\u5df2\u4fdd\u5b58\u81f3:" + response.getData();
                                            }
                                            AppUtils.showToast(msg);
                                        }
                                    }
                            );
                        } else {
                            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
                        }
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same preview launch as PreviewClickListener, but only when signed and
                        // with an inline callback that opens the choice dialog.
                        if (signed) {
                            ImageViewInfo imageViewInfo = new ImageViewInfo(step.getContent());
                            imageView.getGlobalVisibleRect(imageViewInfo.bounds);
                            final Activity activity = (Activity) getContext();
                            Intent intent = new Intent();
                            intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
                            PreviewCache previewCallback = new PreviewCache() {
                                @Override
                                public void onPreviewAction(Activity activity, IPreviewInfo iPreviewInfo) {
                                    showSelectDialog(TaskStepView2.this, activity, step.getContent());
                                }
                            };
                            ArrayList<ImageViewInfo> imageInfo = new ArrayList<>();
                            imageInfo.add(imageViewInfo);
                            intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", imageInfo);
                            intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
                            intent.setClass(activity, PreviewActivity.class);
                            PreviewCache previousCallback = PreviewManager.cache;
                            // The static callback is replaced before startActivity, so it is in
                            // place when the preview starts.
                            PreviewManager.cache = previewCallback;
                            activity.startActivity(intent);
                            activity.overridePendingTransition(0, 0);
                        } else {
                            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
                        }
                    }
                });
                break;
            // Example image, or the submitted result once inputContent is set; the two are swapped
            // so only one of exampleLayout and resultContainer shows.
            case 6:
                exampleLayout.setVisibility(View.VISIBLE);
                explainText.setVisibility(View.VISIBLE);
                explainText.setText("\u9a8c\u8bc1\u56fe");
                Glide.with(getContext()).load(step.getContent()).into(imageView);
                imageContainer.setVisibility(View.VISIBLE);
                tipsText.setText("\u793a\u4f8b\u56fe*");
                tipsText.setVisibility(View.VISIBLE);
                // A tap on the example area sends button type 1 only when signed, while a tap on
                // the result image forwards it without that check.
                exampleLayout.setOnClickListener(new SignedClickListener(this));
                imageView.setOnClickListener(new ExamplePreviewClickListener(this));
                qrImageView.setOnClickListener(new StepButtonClickListener(this));
                // For example, null or empty inputContent keeps the example layout, while a
                // non-empty value hides it and loads that value into qrImageView.
                if (!TextUtils.isEmpty(inputContent)) {
                    resultContainer.setVisibility(View.VISIBLE);
                    exampleLayout.setVisibility(View.GONE);
                    Glide.with(getContext()).load(inputContent).into(qrImageView);
                } else {
                    resultContainer.setVisibility(View.GONE);
                    exampleLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                inputEdit.clearFocus();
                // While unsigned the field cannot take focus, so a tap reaches the click handler,
                // which warns. Once signed, the handler enables touch focus, focuses the field and
                // opens the keyboard.
                inputEdit.setFocusable(signed);
                inputEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (signed) {
                            inputEdit.setFocusableInTouchMode(true);
                            inputEdit.requestFocus();
                            AppUtils.showSoftInput(inputEdit, getContext());
                        } else {
                            AppUtils.showWarningToast("\u8bf7\u5148\u62a5\u540d\u54e6~");
                        }
                    }
                });
                inputEdit.setVisibility(VISIBLE);
                // Each render writes inputContent back into the field, so text typed since then is
                // replaced when setSign triggers a refresh.
                inputEdit.setText(inputContent);
                break;
        }
    }

    /**
     * Returns the step's answer: inputContent for type 6, the field text with an empty-string
     * default for type 7, and null for every other type.
     */
    public String getInputText() {
        if (step.getType() == 6) {
            return inputContent;
        } else if (step.getType() == 7) {
            return AppHelper.getTextOrDefault(inputEdit, "");
        } else {
            return null;
        }
    }

    public TaskStep getStep() {
        return this.step;
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.buttonListener = listener;
    }

    /**
     * Stores the flag and re-renders, because some views read signed while rendering.
     */
    public void setSign(boolean signed) {
        this.signed = signed;
        this.refreshView();
    }

    /**
     * Static so the preview callbacks can open the dialog on the preview activity; the listener
     * keeps the step view for its save directory and context.
     */
    public static void showSelectDialog(TaskStepView2 step, Activity act, String url) {
        final AA_SelectedDialog dialog = new AA_SelectedDialog(act);
        final SaveDialogListener listener = new SaveDialogListener(step, url);
        dialog.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Does not re-render, so new captions appear only on the next refreshView, such as the one
     * setSign runs.
     */
    public void setCheck(boolean check) {
        this.checked = check;
    }

    /**
     * Also does not re-render; types 6 and 7 show the new value only after refreshView or setSign.
     */
    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    /**
     * Applies the state to this view and to the children of each direct child that is a ViewGroup.
     * A direct child that is a plain TextView is left unchanged, and views three levels down are
     * never reached.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) child;
                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                    viewGroup.getChildAt(j).setEnabled(enabled);
                }
            }
        }
    }

    /**
     * Receives the step's button clicks; type 1 is the image/QR button.
     */
    public interface ButtonClickListener {
        void onButtonClick(int type);
    }
}
