/*
 * Lazily created singleton that runs poster sharing to QQ, WeChat and WeChat Moments. Each share
 * method asks PosterFactory for a poster built around the backup link. It also copies invite text
 * with the primary link to the clipboard and submits a per-channel code through its
 * SignUpPresenter. The finished poster reaches the user through that channel's share callback
 * chain.
 */
package app.share;

import android.app.Activity;

import app.signup.SignUpPresenter;
import app.signup.SignUpView;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.fenberel.android.kuaibang.App;

public class ShareManager implements SignUpView {
    public static ShareManager instance;

    public SignUpPresenter presenter = new SignUpPresenter(this);

    public ShareManager() {
    }

    public static ShareManager getInstance() {
        if (instance == null)
            instance = new ShareManager();
        return instance;
    }

    public void shareByQq(Activity activity, int type) {
        PosterFactory.createPosterAsync(activity,
                buildShareUrl(2), type, new QqShareCallback(this, activity));

        copyInviteText();

        // Submitted right after the asynchronous poster request starts, so it does not wait for
        // the poster or for the user to share.
        presenter.submit(3);
    }

    public void shareByWeChatCircle(Activity activity,
                                    int type) {
        PosterFactory.createPosterAsync(activity,
                buildShareUrl(2), type, new WeChatShareCallback(this, activity));

        copyInviteText();

        presenter.submit(1);
    }

    public void shareByWeChat(Activity activity, int type) {
        PosterFactory.createPosterAsync(activity,
                buildShareUrl(2), type, new WeChatShareCallback(this, activity));

        copyInviteText();

        presenter.submit(2);
    }

    public final void copyInviteText() {
        AppUtils.copyToClipboard(BaseApplication.instance,
                new StringBuilder("【赏帮赚】帮人忙，赚赏金！就来赏帮赚，复制链接，去浏览器中打开↓↓↓\n")
                        .append(buildShareUrl(1)).toString());
    }

    /**
     * State 1 picks primaryUrl and every other value picks backupUrl; while that URL is still
     * null, the built-in default base is used instead. The user id follows a slash, so base B and
     * id 42 give B/42. App.userInfo must already be set.
     */
    public String buildShareUrl(int state) {
        String defaultUrl = "http://share.example:8888";
        String token = App.userInfo.getId();
        if (state == 1) {
            return (UrlConfig.primaryUrl == null ? defaultUrl : UrlConfig.primaryUrl)
                    + "/" + token;
        } else {
            return (UrlConfig.backupUrl == null ? defaultUrl : UrlConfig.backupUrl)
                    + "/" + token;
        }
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError2(int code, String message) {
    }
}
