package app.share;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Clicks of the bottom share menu (AppUtils.showBottomMenu). The link row shares to a WeChat
 * chat, the picture row to WeChat Moments, the copy row copies the invite text; every click,
 * including close and the poster, closes the menu.
 */
public final class SharePopupClickListener implements View.OnClickListener {

    public final View close;
    public final PopupWindow popupWindow;
    public final View poster;
    public final Activity activity;
    public final int shareType;
    public final View link;
    public final View picture;
    public final View copy;

    public SharePopupClickListener(View close, PopupWindow popupWindow, View poster, Activity activity, int shareType,
                                   View link, View picture, View copy) {
        this.close = close;
        this.popupWindow = popupWindow;
        this.poster = poster;
        this.activity = activity;
        this.shareType = shareType;
        this.link = link;
        this.picture = picture;
        this.copy = copy;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        if (view == link) {
            ShareManager.getInstance().shareByWeChat(activity, shareType);
        } else if (view == picture) {
            ShareManager.getInstance().shareByWeChatCircle(activity, shareType);
        } else if (view == copy) {
            ShareManager.getInstance().copyInviteText();
        }
    }
}
