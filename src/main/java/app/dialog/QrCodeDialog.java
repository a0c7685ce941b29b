/*
 * Shows a dialog that uses Glide to load a QR image from a file URL built by OssManager, with a
 * black loading spinner in place until the image arrives. The close icon dismisses the dialog.
 * When the image is ready the spinner is hidden. When loading fails, an error toast is shown and
 * the spinner stays visible.
 */
package app.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sysaro.android.zxlib.view.MiniLoadingView;

public final class QrCodeDialog extends BaseDialog {

    public QrCodeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        ImageView closeIv = findViewById(ResourceIds.close_iv);
        if (closeIv != null) {
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    dismiss();
                }
            });
        }
        MiniLoadingView loadingView = findViewById(ResourceIds.loading_view);
        if (loadingView != null) {
            loadingView.setColor(Color.BLACK);
        }
        ImageView imageIv = findViewById(ResourceIds.image_iv);
        if (imageIv != null) {
            Glide.with(getContext()).load(app.service.oss.OssManager.buildFileUrl("commonImages", "business_icon.jpg"))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The loading view is looked up again inside the callback rather than
                            // captured, so if it is missing it is simply skipped.
                            MiniLoadingView miniLoadingView = findViewById(ResourceIds.loading_view);
                            if (miniLoadingView != null) {
                                miniLoadingView.setVisibility(View.GONE);
                            }
                            // Returning false lets Glide go on and place the drawable into
                            // imageIv. Returning true would mark the event as handled, and the
                            // image would not be set.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                            AppUtils.showErrorToast("二维码加载失败！请退出后重试！");
                            // Returning false keeps Glide's default failure handling for the
                            // target after the toast is shown.
                            return false;
                        }
                    }).into(imageIv);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_qr_code;
    }
}
