package com.fenberel.android.kuaibang;

import android.view.View;

import com.zx.core.code.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app from its launcher to the main screen against the stub
 * server, each tab opened once; prints the texts shown and saves a PNG of each tab under
 * target/screens. Not matched by Surefire's default includes, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity main = AppRunner.launch();
        System.out.println("[start] stub server on port " + AppRunner.server().port());
        for (int tab = 0; tab < MainActivity.TAB_TITLES.length; tab++) {
            main.showTab(tab);
            AppRunner.run(3000);
            View content = main.findViewById(android.R.id.content);
            System.out.println("[start] tab " + MainActivity.TAB_TITLES[tab] + ": " + AppRunner.texts(content));
            System.out.println("[start] saved " + AppRunner.screenshot(main, "tab-" + tab));
        }
    }
}
