/*
 * Runs when a Boolean arrives, whatever its value. It builds a file URL from the commonImages
 * folder and the business_icon.jpg name, and has Glide load that URL as a bitmap into a
 * SaveBitmapTarget.
 */
package app.activity.callback;

import com.bumptech.glide.Glide;
import com.zx.core.code.activity.BusinessActivity;

import io.reactivex.functions.Consumer;

public class GlideLoadConsumer implements Consumer<Boolean> {
    public final BusinessActivity activity;

    public GlideLoadConsumer(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        String url = app.service.oss.OssManager.buildFileUrl("commonImages", "business_icon.jpg");
        //保存图片
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new SaveBitmapTarget(this));
    }
}
