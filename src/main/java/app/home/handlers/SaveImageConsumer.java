package app.home.handlers;

import app.share.AppHelper;
import app.util2.AppUtils;

import com.zx.core.code.fragment.AA_PostersFragment;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SaveImageConsumer implements Consumer<Object> {
    
    public final AA_PostersFragment posterFragment;

    @Override
    public void accept(Object result) throws Exception {
        // The result is a saved file path or "". A path is passed to scanMediaFile before the
        // toast shows it, while "" reports failure.
        String path = (String) result;
        String message;
        if (path != null && !path.isEmpty()) {
            AppHelper.scanMediaFile(posterFragment.context, new File(path));
            message = "已保存:" + path;
        } else {
            message = "保存失败！";
        }
        
        AppUtils.showToast(message);
    }

    public SaveImageConsumer(AA_PostersFragment posterFragment) {
        super();
        this.posterFragment = posterFragment;
    }
}
