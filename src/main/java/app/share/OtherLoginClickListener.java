package app.share;

import android.content.Intent;
import android.view.View;

import com.zx.core.code.activity.PhoneLoginActivity;

/**
 * "其它手机号登录" on the one-click login page: opens the SMS login screen. The link view is built
 * on the application context, so the screen starts in a new task.
 */
public final class OtherLoginClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), PhoneLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
