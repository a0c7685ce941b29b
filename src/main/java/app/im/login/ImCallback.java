/*
 * Implements the IM SDK login callback, but the constructor ignores the manager and both handlers
 * do nothing.
 */
package app.im.login;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class ImCallback implements IUIKitCallBack {
    public ImCallback(ImManager manager) {
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError(String module, int errCode, String errMsg) {

    }
}
