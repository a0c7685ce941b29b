/*
 * Connects LoginActivity to its layout. The checkbox and agreement text become fields, and both
 * call protocol() through debounced listeners. The service view gets a listener that opens a chat
 * link, or a QR code dialog when that link cannot be opened. unbind() clears the two fields and
 * the three listeners and can be called only once.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.dialog.QrCodeDialog;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which treats null as already unbound.
     */
    public LoginActivity target;

    public View protocolView;
    public View checkView;
    public View kefuView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Throws at bind time if protocol_tv is missing from the layout, using the quoted
        // description in the error.
        View view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocol_tv' and method 'protocol'");
        target.protocol_tv = Utils.castView(view, R.id.protocol_tv, "field 'protocol_tv'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.protocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_iv, "field 'check_iv' and method 'protocol'");
        target.check_iv = Utils.castView(view, R.id.check_iv, "field 'check_iv'", ImageView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.protocol();
            }
        });
        // kefu has no field on the activity. The view is kept only so unbind() can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.kefu, "method 'kefu'");
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                try {
                    StringBuilder sb = new StringBuilder();
                    // The chat URI is built from a fixed prefix plus the fixed number string
                    // appended after "uin=".
                    sb.append("mqqwpa://im/chat?chat_type=wpa&uin=");
                    sb.append("123456789");
                    // startActivity throws ActivityNotFoundException when nothing on the device
                    // handles that URI scheme. That exception reaches the catch below.
                    target.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                } catch (Exception e) {
                    // 无法打开 QQ 会话时改为显示对话框
                    new QrCodeDialog(target).show();
                }
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind() throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.protocol_tv = null;
        target.check_iv = null;

        protocolView.setOnClickListener(null);
        protocolView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
    }
}
