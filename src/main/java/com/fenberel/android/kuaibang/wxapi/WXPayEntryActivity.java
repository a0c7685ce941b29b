/*
 * Inherits all behaviour from WXEntryActivity and adds nothing of its own.
 */
package com.fenberel.android.kuaibang.wxapi;

public class WXPayEntryActivity extends WXEntryActivity {
 // 微信支付回调入口
}
