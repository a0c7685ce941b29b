/*
 * Drives instant-messaging login for the signed-in user. requestImLogin returns unless a user is
 * set and the SDK reports it is logged out; otherwise it fetches a signature through the inner
 * presenter's api. ImPresenterCallback passes that signature back to login, which calls
 * TUIKit.login with the user id and loads the conversation list on success. Failures of the
 * signature request reach onError2, and SDK login failures show a toast on the main thread.
 * getInstance creates one shared instance on its first call.
 */
package app.im.login;

import app.net.api.ApiPresenter;
import app.util2.AppGlobal;
import app.util2.AppUtils;
import app.util2.Logger;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.fenberel.android.kuaibang.App;

public class ImManager implements ImView {
    public static ImManager instance;
    public ImPresenter presenter = new ImPresenter(this);

    @Override
    public void onError2(int code, String msg) {
        Logger.error("getIMSign", msg);
        // Code -1 is only logged; any other code also shows the message in a toast.
        if (code!=-1){
            AppUtils.showToast("消息中心启动失败："+msg);
        }
    }

    public void requestImLogin() {
        if (App.userInfo == null) {
            return;
        }
        // Skips the request while the SDK is logged in or logging in, so repeated calls do not
        // fetch a new signature.
        boolean needLogin = V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT;
        if (needLogin) {
            ImPresenter presenter = this.presenter;
            AppUtils.subscribe(presenter.api.getSign(), new ImPresenterCallback(presenter));
        }
    }

    public static ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    @Override
    public void login(String userSig) {
        TUIKit.login(App.userInfo.getId(), userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Logger.info(Logger.tag, data);
                ConversationManagerKit.getInstance().loadConversation(null);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                String msg = "module:" + module + "\n" +
                        "errCode:" + errCode + "\n" +
                        "errMsg:" + errMsg;
                Logger.info(Logger.tag, msg);
                // The toast is posted to the main handler so it is shown from the main thread
                // whichever thread runs this callback.
                AppGlobal.getInstance().mainHandler.post(() -> {
                    AppUtils.showToast("消息中心启动失败：" + errMsg);
                });
            }
        });
    }


    public class ImPresenter extends ApiPresenter<ImView> {
        public ImPresenter(ImView view) {
            super(view);
        }


        @Override
        public void onInit() {

        }
    }


}
