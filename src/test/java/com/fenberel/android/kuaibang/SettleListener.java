package com.fenberel.android.kuaibang;

import java.util.function.BooleanSupplier;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Lets the stub server's last answers of a test come in before the next test sets up, so that none
 * lands in the next test's fresh main looper. AppRunner leaves the server's quiet check in the
 * system properties, which this listener (outside Robolectric's sandbox) and the sandbox share.
 */
public class SettleListener extends RunListener {
    @Override
    public void testFinished(Description description) throws InterruptedException {
        BooleanSupplier quiet = (BooleanSupplier) System.getProperties().get(AppRunner.QUIET);
        for (long end = System.currentTimeMillis() + 5000; quiet != null && !quiet.getAsBoolean() && System.currentTimeMillis() < end; )
            Thread.sleep(20);
    }
}
