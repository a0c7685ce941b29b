/*
 * Checks the settings screen and the developer console behind the About logo against the stub
 * server. open clicks a row on one screen, asserts which activity it started and builds that
 * activity from the intent. mineTab starts the server and the main screen and opens the Mine tab,
 * which holds the setting and about rows. The tests cover an update being offered and its APK
 * saved to storage, no dialog when already current plus cache clearing, and the console opening
 * after eleven logo taps to change the host.
 */
package com.fenberel.android.kuaibang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.share.AppPrefs;

import com.zx.core.code.activity.AboutActivity;
import com.zx.core.code.activity.ConsoleActivity;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.SettingActivity;
import com.zx.core.code.dialog.AA_UpdateDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs 55 and 56: settings (version, cache, update) and the developer console behind the About logo. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The started activity is built from the very intent the click produced, so any extras reach
     * it.
     */
    private static <T extends Activity> T open(Activity from, int rowId, Class<T> type) {
        from.findViewById(rowId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    private static MainActivity mineTab() throws Exception {
        // The server must be running before MainActivity starts, because the tabs load from it.
        AppRunner.serve();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppRunner.tap(main, "我的");
        // 300 ms lets the Mine tab load before a row is clicked.
        AppRunner.run(300);
        return main;
    }

    @Test
    public void aNewerReleaseIsOfferedAndItsApkDownloadedFromTheServer() throws Exception {
        MainActivity main = AppRunner.launch();
        StubServer server = AppRunner.server();
        AppRunner.tap(main, "我的");
        AppRunner.run(300);
        SettingActivity settings = open(main, R.id.my_setting, SettingActivity.class);
        // The running build's version name shows on the version row.
        assertEquals("1.0", settings.version_tv.getText().toString());

        // External storage is marked mounted so the download has somewhere to save the APK.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        byte[] apk = "a newer build".getBytes("UTF-8");
        // Publishes a release on the stub server whose APK is the given bytes, so the saved file
        // can be matched byte for byte.
        server.release("1.1", 2, false, "修复已知问题", apk);
        settings.version_tv.performClick();
        AppRunner.runUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AA_UpdateDialog, 10000);
        AA_UpdateDialog dialog = (AA_UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("新版本 1.1", dialog.versionNameTv.getText().toString());
        // Tapping the progress bar in the update dialog starts the download.
        dialog.progressbar.performClick();
        // The wait ends on any state other than downloading; the next line then demands the done
        // state, with the bar's text as the failure message.
        AppRunner.runUntil("the download", () -> dialog.downloadState != AA_UpdateDialog.STATE_DOWNLOADING, 10000);
        assertEquals(dialog.progressbar.text, AA_UpdateDialog.STATE_DONE, dialog.downloadState);
        // Looks in the apk folder under the SD card path; any file whose bytes equal the release
        // passes, and a file that cannot be read counts as no match.
        File dir = new File(app.util2.FileUtil.getSdcardPath() + "apk");
        File[] saved = dir.isDirectory() ? dir.listFiles() : new File[0];
        assertTrue(Arrays.stream(saved).anyMatch(f -> {
            try {
                return Arrays.equals(apk, Files.readAllBytes(f.toPath()));
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void theSameVersionOpensNoDialogAndClearingEmptiesTheCache() throws Exception {
        SettingActivity settings = open(mineTab(), R.id.my_setting, SettingActivity.class);
        File junk = new File(settings.getCacheDir(), "junk.bin");
        // A 4096-byte file in the cache directory gives clearing something to remove.
        Files.write(junk.toPath(), new byte[4096]);
        settings.clearCache_tv.performClick();
        // The file is checked right after the click, so clearing must run before the click
        // returns.
        assertFalse(junk.exists());
        AppRunner.run(100);
        settings.version_tv.performClick();
        // 1.5 s is long enough for the version check to answer; being current gives only a toast.
        AppRunner.run(1500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AA_UpdateDialog);
        assertTrue(AppRunner.lastToast().contains("已是最新版本"));
    }

    @Test
    public void theConsoleOpensAfterElevenLogoTapsAndSwitchesTheHost() throws Exception {
        AboutActivity about = open(mineTab(), R.id.my_about, AboutActivity.class);
        // Ten taps 100 ms apart must not open anything; only the eleventh tap starts the console.
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.logo_iv).performClick();
            AppRunner.run(100);
        }
        assertEquals(null, shadowOf(about).getNextStartedActivity());
        about.findViewById(R.id.logo_iv).performClick();
        ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class, shadowOf(about).getNextStartedActivity())
                .setup().visible().get();
        android.widget.EditText et = console.findViewById(R.id.console_et);
        // The console runs a line when the editor's done action fires; this host command stores
        // the given URL in AppPrefs.
        et.setText("host 5 http://127.0.0.1:9/");
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("http://127.0.0.1:9/", AppPrefs.getHost());
        // A second command that fails puts the exception's name back into the input field.
        et.setText("go c");
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(et.getText().toString().contains("IndexOutOfBounds"));
    }
}
