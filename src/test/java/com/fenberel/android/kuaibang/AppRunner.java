package com.fenberel.android.kuaibang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.share.AppPrefs;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Runs the app as its start does: the stub server on a loopback port, the host setting pointed at
 * it, the main looper driven like a clock while network answers come in.
 */
public final class AppRunner {
    private static StubServer server;
    private static Object servedApp;
    /** The system property under which the server's quiet check is left for SettleListener. */
    static final String QUIET = "kuaibang.stubserver.quiet";

    private AppRunner() {
    }

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer().start(0);
            StubServer started = server;
            System.getProperties().put(QUIET, (BooleanSupplier) () -> started.quietFor(300));
        }
        return server;
    }

    /**
     * Points the app's host setting at the stub server. The first call of each test starts it from
     * its seed data, and clears what a test before left in static state (click debouncing, the
     * screens registered on the default EventBus), as a new process would.
     */
    public static StubServer serve() throws Exception {
        if (servedApp != RuntimeEnvironment.getApplication()) {
            servedApp = RuntimeEnvironment.getApplication();
            // Android names its UI thread "main", and the app's toasts show only there.
            android.os.Looper.getMainLooper().getThread().setName("main");
            // A device has its external storage mounted; unmounted, the app's files land in the working directory.
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            server().reset();
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // a fresh default bus: screens of tests before stay registered on the old one
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        }
        AppPrefs.setHost("http://127.0.0.1:" + server().port() + "/");
        return server;
    }

    /** One call to the stub server as the app makes it (session in the uuid header); the data of a 200 answer. */
    public static com.google.gson.JsonElement call(String path, String uuid) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server().port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        if (uuid != null) c.setRequestProperty("uuid", uuid);
        try (java.io.InputStream in = c.getInputStream()) {
            com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            org.junit.Assert.assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer.get("data");
        }
    }

    /** Logs in with account and password (the seed users' 123456) on the account login screen, as a person does. */
    public static com.zx.core.code.activity.LoginAccountActivity accountLogin(String phone) throws Exception {
        String before = App.uuid;
        com.zx.core.code.activity.LoginAccountActivity login = Robolectric.buildActivity(com.zx.core.code.activity.LoginAccountActivity.class).setup().get();
        login.etAccount.setText(phone);
        login.etPassword.setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        runUntil("the login", () -> App.uuid != null && !App.uuid.equals(before) && phone.equals(App.userInfo.getPhone()), 10000);
        return login;
    }

    /** Logs in by SMS code through the login screens as a person does; returns the code screen after its 确定. */
    public static com.zx.core.code.activity.VerificationCodeActivity smsLogin(String phone) throws Exception {
        StubServer server = serve();
        com.zx.core.code.activity.PhoneLoginActivity login = Robolectric.buildActivity(com.zx.core.code.activity.PhoneLoginActivity.class).setup().get();
        login.et_tel.setText(phone);
        tap(login, "登录");
        com.zx.core.code.activity.VerificationCodeActivity verify = Robolectric.buildActivity(
                com.zx.core.code.activity.VerificationCodeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        runUntil("the SMS code", () -> server.lastSmsCode(phone) != null, 10000);
        verify.et_code.setText(server.lastSmsCode(phone));
        tap(verify, "确定");
        return verify;
    }

    /** Logs in by SMS code through the app's own API and saves the session as the login screens do. */
    public static app.model.UserAccount login(String phone) throws Exception {
        serve();
        app.net.api.TaskApi api = (app.net.api.TaskApi) new app.signup.manage.SignUpManagePresenter(null).api;
        api.sendLoginSms(phone).blockingFirst();
        app.model.UserAccount u = api.checkMessageAndLogin(phone, server.lastSmsCode(phone), null, "", "1").blockingFirst().getData();
        App.saveUserInfo(u);
        App.saveUuid(u.getUuid());
        return u;
    }

    /**
     * From the manifest's launcher to the main screen as a person goes: the privacy consent is
     * accepted and the permissions it asks for are granted.
     */
    public static MainActivity launch() throws Exception {
        serve();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().visible().get();
        runUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.pass_btn).performClick();
        Intent[] next = new Intent[1];
        runUntil("the main screen to be started", () -> (next[0] = shadowOf(start).getNextStartedActivity()) != null, 10000);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().visible().get();
    }

    /** Advances the main looper until cond holds; fails after timeoutMs of wall time. */
    public static void runUntil(String what, BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Lets the clock run for ms of app time, with network answers coming in meanwhile and settled at its end. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // then until the server has answered all it was asked and the answers have come in
        for (long end = System.currentTimeMillis() + 5000; server != null && !server.quietFor(150) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view whose text is label, as a person would. */
    public static void tap(Activity activity, String label) {
        View v = find(activity.getWindow().getDecorView(), label);
        if (v == null) {
            throw new AssertionError("no \"" + label + "\" on " + activity.getClass().getSimpleName());
        }
        v.performClick();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast the app showed (its toasts carry their own views), or "". */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? "" : toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : texts(toast.getView()).replace(" |", "");
    }

    /** The texts a person would read on the screen, in layout order. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** Saves a PNG of the activity's window under target/screens. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
