/*
 * Dialog with a title, a text input and a nine-cell image grid. The binding's add-image click
 * opens a picture selector seeded with selectedMedia. A KeyValue event on EventBus feeds onMsg,
 * which copies the list into selectedMedia and shows it in the grid. The dialog registers with
 * EventBus in onStart and unregisters in onStop, so events reach it only while it is started.
 */
package com.zx.core.code.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.share.KeyValue;
import app.ui.base.BaseDialog;
import com.sysaro.android.zxlib.view.nine.NineGridImageAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.nine.NineGridImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AA_ImageTextDialog extends BaseDialog {
    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.input_et)
    public EditText inputEt;

    @BindView(R.id.nine_grid_image_view)
    public NineGridImageView<LocalMedia> nineGridImageView;

    public AA_ImageTextDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_image_text;
    }

    /**
     * The current picks, kept so the selector can reopen with them preselected.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public void init() {
        // The grid adapter loads each LocalMedia by its path with Glide and shows a placeholder
        // until the image arrives.
        nineGridImageView.setAdapter(new NineGridImageAdapter() {
                                         @Override
                                         public void displayImage(final Context context, final ImageView imageView, Object uri) {
                                             // Items reach the grid only from onMsg, which
                                             // supplies LocalMedia lists, so this cast holds.
                                             LocalMedia media = (LocalMedia) uri;
                                             Glide.with(context).load(media.getPath()).apply(new RequestOptions()
                                                     .placeholder(R.drawable.xui_ic_default_img))
                                                     .into(imageView);
                                         }
                                     }
        );
        // Caps the grid at nine images, the same limit passed to the selector.
        nineGridImageView.setMaxSize(9);
        nineGridImageView.setShowStyle(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue keyValue) {
        if (keyValue.key == "IMAGE_SELECTED_SUCCESS") {
            // Clearing first replaces the selection rather than appending, so the grid shows only
            // the latest pick.
            selectedMedia.clear();
            selectedMedia.addAll((List<LocalMedia>) keyValue.value);
            // A fresh list is passed, so the grid does not share selectedMedia.
            nineGridImageView.setImagesData(new ArrayList(selectedMedia));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes the title to titleTv instead of the window title, so titleTv must already be
        // bound.
        titleTv.setText(title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with unregistration in onStop; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
