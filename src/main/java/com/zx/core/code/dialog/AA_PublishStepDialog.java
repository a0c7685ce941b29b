/*
 * A dialog that creates or edits one task step, where the numeric step type decides which form
 * sections appear. setupStep sets the labels and section visibility, copies an existing step into
 * the fields, refreshes the image preview and shows the dialog. The public show() always opens a
 * blank type-4 step. Submit checks the title and the content for that type, writes them into the
 * step and, if a callback is set, adds the step to a StepSettingActivity, re-sorts the list,
 * refreshes it and saves it. The image is requested over EventBus and arrives through onMsg.
 */
package com.zx.core.code.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.text.MsgUtils;
import app.model.TaskStep;
import app.share.AppHelper;
import app.share.KeyValue;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.activity.publishtask.StepSettingActivity;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AA_PublishStepDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.stepDire_et)
    public EditText stepDire_et;
    @BindView(R.id.text_layout)
    public LinearLayout text_layout;
    @BindView(R.id.text_tv)
    public TextView text_tv;
    @BindView(R.id.text_et)
    public EditText text_et;
    @BindView(R.id.image_tv)
    public TextView image_tv;
    @BindView(R.id.image_iv)
    public ImageView image_iv;
    @BindView(R.id.image2_tv)
    public TextView image2_tv;
    @BindView(R.id.image_layout)
    public LinearLayout image_layout;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.submit_tv)
    public TextView submit_tv;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;

    /**
     * Decides which content check submit runs. The constructor sets it, and setupStep overwrites
     * it.
     */
    public int stepType; // 步骤类型
    /**
     * Null means a new step. On the first submit, a step is created with a random id and kept
     * here.
     */
    public TaskStep step; // 正在编辑的步骤
    /**
     * Content for image types 2, 3 and 6. It is set from an existing step or by onMsg, and cleared
     * by dismiss.
     */
    public String imagePath; // 图片地址

    /**
     * Only used by casting it to StepSettingActivity, so a non-null callback must be that activity
     * or submit throws ClassCastException.
     */
    public StepSettingCallback callback;
    /**
     * Declares no methods, so it only marks the type that callback can hold.
     */
    public interface StepSettingCallback {

    }


    public AA_PublishStepDialog(Context context, int setpType) {
        super(context, R.style.mDialog);
        this.stepType = setpType;

        // The content view has to be inflated before ButterKnife.bind, so the bound views exist
        // when the click listeners are attached below.
        this.setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_publish_step, null, false));
        this.setCancelable(true);
        // The back key cancels the dialog, but a tap outside it does not.
        this.setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        // 设置事件
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        image2_tv.setOnClickListener(this);
    }


    /**
     * 根据步骤类型设置弹窗显示
     */
    public void setupStep(int type, TaskStep step) {
        this.stepType = type;
        this.step  = step;

        // 根据步骤类型显示内容
        switch (type) {
            case 1: // 网址
                title_tv.setText("输入网址");
                stepDire_et.setHint("该步骤类型适用于需要点击链接，访问网页的操作。输入内容，说明打开网址的相关操作以及注意事项。");
                tips_tv.setVisibility(View.INVISIBLE);
                text_layout.setVisibility(View.VISIBLE);
                text_tv.setText("填写网址:");
                text_et.setHint("网址在此处填写");
                image_layout.setVisibility(View.GONE);
                break;
            case 5: // 复制数据
                title_tv.setText("复制数据");
                stepDire_et.setHint("适用于需要复制数据的场景，如填写邀请码，在此填写内容，方便用户复制数据。");
                text_layout.setVisibility(View.VISIBLE);
                text_tv.setText("填写数据:");
                text_et.setHint("如邀请码，钱包地址等");
                image_layout.setVisibility(View.GONE);
                tips_tv.setVisibility(View.INVISIBLE);
                break;
            case 7: // 收集信息
                title_tv.setText("收集信息");
                stepDire_et.setHint("适用于收集手机号、姓名、用户名、ID等，在此说明您需要收集的信息。");
                text_layout.setVisibility(View.GONE);
                image_layout.setVisibility(View.GONE);
                tips_tv.setVisibility(View.VISIBLE);
                break;
            case 2: // 二维码
                title_tv.setText("传二维码");
                stepDire_et.setHint("该步骤类型适用于需要扫二维码的操作。输入内容，详细说明扫码的相关操作以及注意事项。");
                text_layout.setVisibility(View.GONE);
                image_layout.setVisibility(View.VISIBLE);
                image_tv.setText("二维码图:");
                tips_tv.setVisibility(View.INVISIBLE);
                break;
            case 4: // 文字说明
                title_tv.setText("文字说明");
                stepDire_et.setHint("适用于纯文字说明，可在此简要介绍任务情况，任务备注等。");
                text_layout.setVisibility(View.GONE);
                image_layout.setVisibility(View.GONE);
                tips_tv.setVisibility(View.INVISIBLE);
                break;
            case 3: // 图文说明
                title_tv.setText("图文说明");
                stepDire_et.setHint("图文说明通过示例图的方式引导接悬赏的人进行操作，在此填写步骤描述，详细说明该步骤的操作方式、注意事项等。");
                text_layout.setVisibility(View.GONE);
                image_layout.setVisibility(View.VISIBLE);
                image_tv.setText("图片说明:");
                tips_tv.setVisibility(View.INVISIBLE);
                break;
            case 6: // 收集截图
                title_tv.setText("收集截图");
                stepDire_et.setHint("适用于收集截图结果。输入内容，详细描述需要截图哪个界面，需要满足什么要求等。在下方上传示例图演示。");
                text_layout.setVisibility(View.GONE);
                image_layout.setVisibility(View.VISIBLE);
                image_tv.setText("演示例图:");
                tips_tv.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }


        // The step's title always goes into the description box. Its content goes to the text box
        // for types 1 and 5, or becomes imagePath for 2, 3 and 6. Content of types 4 and 7 is not
        // shown.
        if (step != null) {
            stepDire_et.setText(step.getTitle());

            // 显示内容
            switch (stepType) {
                case 1:
                case 5:
                    text_et.setText(step.getContent());
                    break;
                case 2:
                case 3:
                case 6:
                    imagePath = step.getContent();
                    break;
            }
        }

        // When step is null, imagePath keeps its current value, which dismiss has already cleared
        // after an earlier use.
        refreshImagePreview();
        // This calls super.show() because the overridden show() calls setupStep, so calling it
        // here would recurse without end.
        super.show();
    }


    @Override
    public void onClick(View view) {

        if (view == cancel_tv ) {
            dismiss();
            return;
        }

        if (view == submit_tv) {

            TaskStep step = this.step;
            // The new step is stored in this.step before validation. If validation fails, a second
            // try reuses the same object and id.
            if (step == null) {
                step = new TaskStep();
                // A UUID with its hyphens removed, which leaves 32 hexadecimal characters.
                step.setsId(UUID.randomUUID().toString().replaceAll("-",""));
                this.step = step;
            }

            String errMsg = null;
            String title = null;
            String content = "";

            boolean isSuccess = false;
            // Every type needs a description. The type-specific checks only run once it is
            // present.
            if (AppHelper.isEmptyText(stepDire_et)) {
                errMsg = "您没有填写步骤说明。";
            } else {
                isSuccess = true;
                title = stepDire_et.getText().toString();

                // Types 4 and 7 need only the title, so their content stays "".
                switch (stepType) {
                    // 需要填写文字内容的类型
                    case 1:
                    case 5:
                        if (AppHelper.isEmptyText(text_et)) {
                            errMsg = "请将信息填写完整后确定。";
                            isSuccess = false;
                        } else {
                            content = text_et.getText().toString();
                        }
                        break;
                    // 需要选择图片的类型
                    case 2:
                    case 3:
                    case 6:
                        if (TextUtils.isEmpty(imagePath)) {
                            errMsg = "请选择一张图片。";
                            isSuccess = false;
                        } else {
                            content = imagePath;
                        }
                        break;
                    default:
                        break;
                }
            }

            if (isSuccess) {
                step.setTitle(title);
                step.setContent(content);
                step.setType(stepType);
            } else {
                // Only the local variable is nulled, so nothing is saved. this.step still holds
                // any step that was just created.
                step = null;
                AppUtils.showToast(errMsg);
            }

            if (step == null) return;
            if (callback != null) {
                StepSettingActivity settingActivity = (StepSettingActivity)callback;
                // A step already in the list is only re-sorted and saved again. A new step gets
                // the task's database id and is appended.
                if (!settingActivity.steps.contains(step)) {
                    step.setDbId(settingActivity.task.getTask().getDbId());
                    settingActivity.steps.add(step);
                }

                // The list is sorted first, then the adapter redraws it, then the list is saved.
                settingActivity.updateSort();
                settingActivity.stepAdapter.notifyDataSetChanged();
                settingActivity.saveSteps(settingActivity.steps);
            }
            dismiss();
        }

        // Sends a request for image selection. The chosen image comes back through onMsg, not
        // through a return value here.
        if (view == image2_tv) {
            MsgUtils.sendMessage("request_select_img", null, EventBus.getDefault());
        }

    }

    @Override
    public void show() {
        // Always opens a blank step of type 4. Editing or other types must call setupStep
        // directly.
        setupStep(4, null);
    }

    public final void refreshImagePreview(){
        if (!TextUtils.isEmpty(imagePath)) {
            image_iv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(imagePath).into(image_iv);
        } else {
            image_iv.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The fields are cleared after the dialog closes. step and stepType keep their values
        // until the next setupStep.
        stepDire_et.setText("");
        text_et.setText("");
        imagePath = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue item){

        // Messages without a key are ignored before the key comparison.
        if (item.key == null) return;
        if (item.key == "IMAGE_SELECTED_SUCCESS"){
            List<LocalMedia> images = (List<LocalMedia>)item.value;
            if (images != null){
                // Only the first selected image is used.
                LocalMedia image = images.get(0);
                imagePath = image.getPath();
                refreshImagePreview();
            }
        }
    }

    @Override
    public void onStart() {
        // The dialog registers in onStart and unregisters in onStop, so image results reach it
        // only while it is started.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
