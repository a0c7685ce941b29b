/*
 * Receives the device OAID once resolved and only logs it; App passes this shared instance to the
 * OAID manager.
 */
package com.fenberel.android.kuaibang;

import app.service.oss.OaidManager;
import app.util2.Logger;

public final class OaidListener implements OaidManager.OnOaidListener {
    public static final OaidListener instance = new OaidListener();

    @Override
    public final void onOaidGot(String oaid) {
        Logger.info("设备信息获取成功", oaid);
    }
}
