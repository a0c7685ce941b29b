/*
 * Base for dialogs that inflate their own layout and bind views with ButterKnife as soon as they
 * are built. The Activity and Fragment constructors run initialize, which inflates the subclass
 * layout, sets it as content, binds, sets the cancel rules and then calls the subclass init hook;
 * failures are reported, not thrown. Subclasses report button taps through onClickListener with
 * the BUTTON_ constants.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.StyleIds;
import app.util2.Logger;

/**
 * 描述 (对话框 基类)
 */
public abstract class BaseDialog extends Dialog {
    private final String TAG = "BaseDialog";

    /**
     * 根布局 View
     */
    public View rootView;

    private Unbinder unbinder;

    public Activity activity;

    /**
     * Null until setOnClickListener is called.
     */
    public OnDialogClickListener onClickListener;

    /**
     * Values passed as which to OnDialogClickListener.onClick.
     */
    public static final int BUTTON_CANCEL = 1;
    public static final int BUTTON_SUBMIT = 2;


    public BaseDialog(@NonNull Activity activity) {
        super(activity, StyleIds.mDialog);
        this.activity = activity;
        initialize();
    }

    private BaseDialog(@NonNull Context context) {
        super(context, StyleIds.mDialog);
    }

    public BaseDialog(@NonNull Fragment fragment) {
        // Uses the Fragment's host Activity, so the fragment must be attached when this runs.
        this(fragment.getActivity());
    }


    /**
     * 初始化
     */
    private void initialize() {
        try {
            // This runs inside the superclass constructor, so subclass field initializers have not
            // run yet when getContentLayoutId and init are called.
            rootView = LayoutInflater.from(getContext()).inflate(this.getContentLayoutId(), null, false);
            setContentView(rootView);
            unbinder = ButterKnife.bind(this);
            // 点击返回键可以取消窗体
            setCancelable(true);
            // 手指触摸对话框外面时对话框不取消
            setCanceledOnTouchOutside(false);
            init();
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    public abstract int getContentLayoutId();

    public abstract void init();


    /**
     * @param listener 设置相关事件监听
     */
    public void setOnClickListener(OnDialogClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnDialogClickListener {
        /**
         * 点击事件
         *
         * @param dialog：该对话框的引用。
         * @param which：点击的按钮。(BUTTON_SUBMIT, BUTTON_CANCEL)
         */
        void onClick(Dialog dialog, int which);
    }
}
