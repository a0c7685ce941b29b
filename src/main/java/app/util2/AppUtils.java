/*
 * Static helpers for the app's screens, downloads, networking and APK inspection; the class holds
 * no instance state, only a few shared static fields. Several helpers need static state to be set
 * before use. getAppContext throws while mContext is null, and that takes dpToPx and every toast
 * helper down with it; sendWeChatLogin needs wxApi; uploadToOss needs OssManager.instance.
 * primaryColor and oneDp are filled lazily on first use and then reused. The ZIP helpers form a
 * chain: findApkSigningBlock first gets the end record from findZipEndOfCentralDirectory, then
 * validates the layout with little-endian ByteBuffer reads guarded by checkLittleEndian. Work that
 * needs threads (uploadImages, subscribe) runs on the io scheduler and delivers results on the
 * Android main thread.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.im.login.ImCallback;
import app.im.login.ImManager;
import app.model.RecommendedTask;
import app.model.TaskSummary;
import app.net.callback.ResultListener;
import app.net.response.ApiResponse;
import app.net.request.ApiObserver;
import app.net.request.ImageUploader;
import app.net.request.UploadProgressCallback;
import app.service.oss.OssManager;
import app.share.ChoiceDialogListener;
import app.share.NoDotTextWatcher;
import app.share.SharePopupClickListener;
import app.share.ThrottledClickListener;
import app.tag.ui.InputDialog;
import app.tag.ui.OptionDialog;
import app.widget.DimDismissListener;
import app.widget.dialog.ProgressDialog;
import com.sysaro.android.zxlib.view.spinkit.Style;
import com.sysaro.android.zxlib.view.spinkit.sprite.Sprite;
import com.sysaro.android.zxlib.view.spinkit.style.ChasingDots;
import com.sysaro.android.zxlib.view.spinkit.style.Circle;
import com.sysaro.android.zxlib.view.spinkit.style.CubeGrid;
import com.sysaro.android.zxlib.view.spinkit.style.DoubleBounce;
import com.sysaro.android.zxlib.view.spinkit.style.FadingCircle;
import com.sysaro.android.zxlib.view.spinkit.style.FoldingCube;
import com.sysaro.android.zxlib.view.spinkit.style.MultiplePulse;
import com.sysaro.android.zxlib.view.spinkit.style.MultiplePulseRing;
import com.sysaro.android.zxlib.view.spinkit.style.Pulse;
import com.sysaro.android.zxlib.view.spinkit.style.PulseRing;
import com.sysaro.android.zxlib.view.spinkit.style.RotatingCircle;
import com.sysaro.android.zxlib.view.spinkit.style.RotatingPlane;
import com.sysaro.android.zxlib.view.spinkit.style.ThreeBounce;
import com.sysaro.android.zxlib.view.spinkit.style.WanderingCubes;
import com.sysaro.android.zxlib.view.spinkit.style.Wave;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sysaro.android.zxlib.base.BaseApplication;
import com.sysaro.android.zxlib.view.preview.enitity.IPreviewInfo;
import com.sysaro.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.sysaro.android.zxlib.view.spinkit.SpinKitView;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.MainActivity;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class AppUtils {
    // Stack read by getTopActivity; both a null stack and an empty one mean there is no top
    // activity.
    public static Stack<Activity> activityStack;

    // Application context returned by getAppContext. While it is null, getAppContext throws, and
    // so do dpToPx, spToPxFloat, getUriForFile and every toast helper that builds views with it.
    public static Context mContext;

    // Time in milliseconds of the last click that isFastClick accepted. It is one static value
    // shared by every caller, so a fast click on one view also counts against any other view using
    // the same check.
    public static long lastClickTime;

    @SuppressLint("StaticFieldLeak")
    public static Context staticContext;

    public static String cachedString;

    public static List<? extends RecommendedTask> items;

    /*
     * 主题色与1dp像素值缓存
     */
    public static Integer primaryColor;

    // Filled by getOneDpPx with dpToPx(1), so it reflects the display density at the first call;
    // null means not yet computed.
    public static Integer oneDp;

    // WeChat API handle required by sendWeChatLogin, which throws a RuntimeException while this is
    // null.
    public static IWXAPI wxApi;

    // Peeks without removing, returning null for a missing or empty stack. Because the method is
    // static synchronized, it locks on the AppUtils class and only excludes other synchronized
    // static callers.
    public synchronized static Activity getTopActivity() {
        Stack<Activity> stack = activityStack;
        if (stack != null && !stack.isEmpty()) {
            return stack.peek();
        }
        return null;
    }

    /**
     * 存在同一临时路径的其它下载任务时，抛出路径冲突
     */
    public static boolean inspectConflictPath(int id, long sofar, String tempPath, String targetPath, IThreadPoolMonitor monitor) {
        // This helper and the two that follow forward their arguments unchanged and return
        // FileDownloadHelper's boolean as is.
        return FileDownloadHelper.inspectAndInflowConflictPath(id, sofar, tempPath, targetPath, monitor);
    }

    /**
     * 目标文件已存在时直接下发完成消息
     */
    public static boolean inflowCompletedFile(int id, String path, boolean forceDownload, boolean flowDirectly) {
        return FileDownloadHelper.inspectAndInflowDownloaded(id, path, forceDownload, flowDirectly);
    }

    /**
     * 任务已在下载中时下发警告消息
     */
    public static boolean inflowDownloadingTask(int id, FileDownloadModel model, IThreadPoolMonitor monitor, boolean flowDirectly) {
        return FileDownloadHelper.inspectAndInflowDownloading(id, model, monitor, flowDirectly);
    }

    // Returns silently when the file is missing. An empty provider authority is replaced by a
    // fixed one, and that authority must match a FileProvider declared in the manifest, or
    // FileProvider.getUriForFile throws IllegalArgumentException.
    public static void startInstall(Context mContext, File file, String fileProvider) {
        if (!file.exists()) {
            return;
        }
        if (TextUtils.isEmpty(fileProvider)) {
            fileProvider = "com.pceggs.workwall.fileprovider";
        }
        //调用底层安装apk
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 如果是7.0，通过fileprovider访问数据
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 on, file URIs cannot be handed to another app, so a content URI with
            // a read grant is used. setFlags replaces all flags, so FLAG_ACTIVITY_NEW_TASK is not
            // set on this path.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(mContext, fileProvider, file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // Older versions take the plain file URI; NEW_TASK allows the start from a
            // non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        mContext.startActivity(intent);
    }

    // Adds 0.5 before the int cast to round to the nearest pixel: at density 2.75, 5 dp gives
    // 13.75 + 0.5 = 14.25, which becomes 14 px. Negative dp values are truncated toward zero
    // instead of rounded.
    public static int dpToPx(int dp) {
        float density = getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // Uses scaledDensity, so the user's font scale is included, with the same half-up rounding as
    // dpToPx; 14 sp at scaledDensity 3 gives 42 px.
    public static int spToPx(Context context, float sp) {
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density + 0.5f);
    }

    // Returns the float with 0.5 added and no truncation, so 10 sp at scaledDensity 2 yields 20.5.
    public static float spToPxFloat(float sp) {
        float density = getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return sp * density + 0.5f;
    }

    // The setter is chosen from the value's runtime simple class name. Any other type writes
    // nothing, though commit still runs. A null value or context returns before storage is
    // touched. commit writes synchronously, so a call on the main thread waits for disk.
    public static void putPreference(Context context, String id, Object obj) {
        if (obj == null || context == null)
            return;
        String type = obj.getClass().getSimpleName();
        SharedPreferences sharedata = context.getSharedPreferences("zx_sp_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        if ("String".equals(type)) {
            editor.putString(id, (String) obj);
        } else if ("Integer".equals(type)) {
            editor.putInt(id, (Integer) obj);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(id, (Boolean) obj);
        } else if ("Float".equals(type)) {
            editor.putFloat(id, (Float) obj);
        } else if ("Long".equals(type)) {
            editor.putLong(id, (Long) obj);
        }
        editor.commit();
    }

    // The default's runtime type picks the getter, so callers pass a boxed default of the stored
    // type; if the stored value has another type, SharedPreferences throws ClassCastException. A
    // null default or context returns null without reading, and unsupported types return the
    // default unchanged.
    public static Object getPreference(Context context, String id, Object defValue) {
        if (defValue == null || context == null) {
            return null;
        }
        String type = defValue.getClass().getSimpleName();
        SharedPreferences sharedata = context.getSharedPreferences("zx_sp_data", Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sharedata.getString(id, (String) defValue);
        } else if ("Integer".equals(type)) {
            return sharedata.getInt(id, (Integer) defValue);
        } else if ("Boolean".equals(type)) {
            return sharedata.getBoolean(id, (Boolean) defValue);
        } else if ("Float".equals(type)) {
            return sharedata.getFloat(id, (Float) defValue);
        } else if ("Long".equals(type)) {
            return sharedata.getLong(id, (Long) defValue);
        }
        return defValue;
    }

    /**
     * 手机是否安装了应用
     *
     * @param context     上下文对象
     * @param packagename 应用包名
     * @return boolean
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        // Collects every installed package name and tests membership. On Android 11 and later only
        // packages visible to this app are listed, so false can also mean not visible.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);
        ArrayList<String> packagenames = new ArrayList<>();
        // 得到已经安装的应用包名
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                packagenames.add(list.get(i).packageName);
            }
        }
        return packagenames.contains(packagename);
    }

    // A header counts as timed when it has more than 15 bytes, a '-' at index 13 and its first
    // space after index 14. For example, "0000000005000-60 " passes: the dash is at 13 and the
    // space at 16.
    public static boolean isTimedHeader(byte[] header) {
        return header != null && header.length > 15 && header[13] == '-' && indexOfSpace(header) > 14;
    }

    // Takes the creation time in milliseconds from bytes 0 to 12 and an expiry in seconds from
    // byte 14 up to the first space, then reports expiry once now exceeds created + expires *
    // 1000. For "0000000005000-60 ", created is 5000 and expires is 60, so the header is expired
    // after 65000 ms. Headers that are not timed are reported as not expired. Non-digit content
    // makes Long.valueOf throw NumberFormatException.
    public static boolean isExpiredHeader(byte[] header) {
        String[] temps = null;
        if (isTimedHeader(header)) {
            String created = new String(copyRange(header, 0, 13));
            String expires = new String(copyRange(header, 14, indexOfSpace(header)));
            temps = new String[]{created, expires};
        }
        if (temps != null) {
            // Strips the zero padding one character at a time. An all-zero field is reduced to an
            // empty string, which Long.valueOf rejects with NumberFormatException.
            while (temps[0].startsWith("0")) {
                temps[0] = temps[0].substring(1, temps[0].length());
            }
            long timeCreated = Long.valueOf(temps[0]);
            long expires = Long.valueOf(temps[1]);
            long currentTime = System.currentTimeMillis();
            return currentTime > timeCreated + expires * 1000;
        }
        return false;
    }

    // Linear scan that returns the index of the first space byte, or -1 if there is none. A null
    // array throws, which is why isTimedHeader checks for null first.
    public static int indexOfSpace(byte[] header) {
        for (int i = 0; i < header.length; i++) {
            if (header[i] == ' ') {
                return i;
            }
        }
        return -1;
    }

    // Copies bytes from index from up to, but not including, to. A range that runs past the source
    // copies what exists and leaves the rest zero: from 3 to 8 over a 5-byte array yields bytes 3
    // and 4 followed by three zeros. from > to throws IllegalArgumentException, and a from beyond
    // the source length makes arraycopy throw.
    public static byte[] copyRange(byte[] original, int from, int to) {
        int newLength = to - from;
        if (newLength < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] copy = new byte[newLength];
        System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
        return copy;
    }

    // Resolves the theme attribute and converts its packed complex dimension to pixels using the
    // QMUI display metrics. If the attribute is absent, data stays 0 and the result is 0.
    public static int getThemeDimensionPixel(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(resId, typedValue, true);
        int dimen = typedValue.data;
        return TypedValue.complexToDimensionPixelSize(dimen,
                com.qmuiteam.qmui.util.QMUIDisplayHelper.getDisplayMetrics(context));
    }

    // getFloat reinterprets the raw data bits as a float, so the attribute must actually hold a
    // float value.
    public static float getThemeFloat(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(resId, typedValue, true);
        return typedValue.getFloat();
    }

    // recycle runs in finally, so the TypedArray goes back to the pool even if the read throws.
    // defValue is returned when the theme lacks the attribute.
    public static float getThemeFloatAttr(Context context, int attr, float defValue) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getFloat(0, defValue);
        } finally {
            array.recycle();
        }
    }

    // Same pattern as getThemeFloatAttr; defColor is returned when the attribute is missing.
    public static int getThemeColor(int attr, int defColor, Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, defColor);
        } finally {
            array.recycle();
        }
    }

    // Reads the IM UI kit's primary-dark color once and reuses it; nothing in this class clears
    // the cache after a theme or configuration change.
    public static int getThemeColor() {
        if (primaryColor == null) {
            primaryColor = BaseApplication.instance.getResources()
                    .getColor(com.tencent.qcloud.tim.uikit.R.color.colorPrimaryDark);
        }
        return primaryColor;
    }

    // After the first call the cached value no longer needs getAppContext to succeed.
    public static int getOneDpPx() {
        if (oneDp == null) {
            oneDp = dpToPx(1);
        }
        return oneDp;
    }

    // Resolves through BaseApplication.instance, so no Context argument is needed, but that
    // instance must be set.
    public static String getString(int resId) {
        return BaseApplication.instance.getResources().getString(resId);
    }

    // Turns a ban message into start time, reason and end time by removing fixed phrases and
    // splitting on "),", then shows an OptionDialog with the ban length, the end date and the
    // reason. Any mismatch in format, such as too few parts or a date that does not parse, throws
    // inside the try and is reported through Logger instead of showing a dialog.
    public static void showBanDialog(Context context, String dialogContent, ResultListener<Object> callSure, ResultListener<Object> callCancel) {
        try {
            dialogContent = dialogContent.replace("该账号于", "").replace("被封禁, 原因:", ",").replace(", 解封时间", ",");
            // For "(A),(B),(C)" the split gives "(A", "(B" and "(C)"; the following lines strip
            // the parentheses to get A, B and C.
            String parts[] = dialogContent.split("\\),");//得到 封禁时间 封禁原因 解封时间 三个
            Date endTime, startTime;//封禁时间,解封时间
            long lockTime;
            startTime = DateUtil.parseDate(parts[0].replaceAll("\\(", ""));//封禁时间
            String reason = parts[1].replaceAll("\\(", "");//封禁原因
            parts[2] = parts[2].replaceAll("\\(", "");
            endTime = DateUtil.parseDate(parts[2].replaceAll("\\)", ""));//解封时间
            // Length of the ban in milliseconds, formatted by formatDuration. An end before the
            // start produces a negative value, which falls through to the minutes branch.
            lockTime = endTime.getTime() - startTime.getTime();//封禁时长
            OptionDialog dialog = new OptionDialog(context);
            dialog.titleTv.setText("提示");
            dialog.confirmTv.setText("提交");
            dialog.row1.removeAllViews();
            View view = View.inflate(context, R.layout.dialog_ban_tip, null);
            ((TextView) view.findViewById(R.id.text_locktime))//封禁时间
                    .setText("违规封禁: " + formatDuration(lockTime));
            ((TextView) view.findViewById(R.id.text_time))//解封时间
                    .setText("解封时间:" + new SimpleDateFormat("yyyy-MM-dd").format(endTime));
            ((TextView) view.findViewById(R.id.text_reason))//封禁原因
                    .setText("原因: " + reason);
            dialog.row1.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.listener = new ChoiceDialogListener(callSure, callCancel, dialog);
            dialog.show();
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    // Uses the largest unit the duration strictly exceeds and truncates. Over 365 days prints
    // whole years, and 100 years or more prints the permanent label. Over a day prints days, over
    // an hour prints hours, and anything else prints minutes. 90,000,000 ms exceeds 86,400,000, so
    // it prints 1 day. Exactly 86,400,000 ms is not greater than one day and prints 24 hours.
    public static String formatDuration(long millis) {
        if (millis > 31536000000L) {
            if (millis >= 3153600000000L) {
                return "永久";
            } else {
                return millis / 1000 / 60 / 60 / 24 / 365 + "年";
            }
        } else if (millis > 86400000L) {
            return millis / 1000 / 60 / 60 / 24 + "天";
        } else if (millis > 3600000L) {
            return millis / 1000 / 60 / 60 + "小时";
        } else {
            return millis / 1000 / 60 + "分";
        }
    }

    // The message embeds App.userInfo.getPayFlushCount(), so App.userInfo must be non-null or this
    // throws NullPointerException. The dialog is returned without being shown, and the button
    // label goes on cancelTv.
    public static OptionDialog createRefreshDialog(Context context) {
        OptionDialog dialog = new OptionDialog(context);
        dialog.titleTv.setText("\u63d0\u793a");
        String message = "\u5f53\u524d\u5269\u4f59\u5237\u65b0\u6b21\u6570:" + App.userInfo.getPayFlushCount()
                + "\n\u4f1a\u5458\u6bcf\u65e5\u9996\u6b21\u5237\u65b0\u514d\u8d39\uff0c\u786e\u5b9a\u5237\u65b0\uff1f";
        dialog.messageTv.setText(message);
        dialog.messageTv.setGravity(Gravity.CENTER);
        dialog.cancelTv.setText("\u786e\u5b9a\u5237\u65b0");
        return dialog;
    }

    // summary.getTask().getAuditFast() chooses the message. 0 uses the long message with two
    // colored runs; any other value uses a shorter plain message. The colored runs are 6 and 7
    // characters long, each starting where its search phrase is found.
    public static OptionDialog createAuditFastDialog(Context context, TaskSummary summary) {
        String content = "\u5f00\u542f\u5feb\u5ba1\uff0c\u5e73\u53f0\u5c06\u4f18\u5148\u5c55\u793a\u66dd\u5149\uff0c\u63a5\u5355\u4eba\u63d0\u4ea4\u505a\u5355\u9a8c\u8bc1\u540e\uff0c\u4f60\u9700\u5728\u5feb\u5ba1\u65f6\u95f4\u6bb5\uff0808:00-23:00\uff09\uff0c1\u4e2a\u5c0f\u65f6\u5185\u5ba1\u6838\uff0c\u5426\u5219\u5c06\u81ea\u52a8\u901a\u8fc7\uff0c\u8bf7\u786e\u5b9a\u540e\u4e0a\u7ebf\uff01";
        int exposureIndex = content.indexOf("\u4f18\u5148\u5c55\u793a\u66dd\u5149");
        SpannableStringBuilder builder = setColorSpan(content, exposureIndex, exposureIndex + 6,
                context.getResources().getColor(R.color.money_highlight));
        // The second search runs on the already-spanned builder. Its text is identical to content,
        // so the index matches. setColorSpan copies the builder, so the first span survives.
        int auditIndex = builder.toString().indexOf("1\u4e2a\u5c0f\u65f6\u5185\u5ba1\u6838");
        SpannableStringBuilder highlighted = setColorSpan(builder, auditIndex, auditIndex + 7,
                context.getResources().getColor(R.color.money_highlight));
        OptionDialog dialog = new OptionDialog(context);
        dialog.titleTv.setText("\u63d0\u793a");
        TextView sureView;
        String sureText;
        if (summary.getTask().getAuditFast() == 0) {
            dialog.messageTv.setText(highlighted);
            sureView = dialog.cancelTv;
            sureText = "\u786e\u5b9a\u4e0a\u7ebf";
        } else {
            dialog.messageTv.setText("\u786e\u8ba4\u5173\u95ed\u5feb\u5ba1\u5417\uff1f\u5173\u95ed\u540e\u4efb\u52a1\u5c06\u4e0d\u518d\u4f18\u5148\u66dd\u5149\u3002");
            sureView = dialog.cancelTv;
            sureText = "\u786e\u5b9a\u5173\u95ed";
        }
        sureView.setText(sureText);
        dialog.messageTv.setGravity(Gravity.CENTER);
        return dialog;
    }

    public static void postAdidToWeb(final WebView view, final String adid, // 广告id
                                     final int periodDay,
                                     final String period) {
        // Packs the three values into a JSON object, with periodDay under "width" and period under
        // "type", and posts a runnable built from the WebView and that object to the WebView's
        // thread. A JSONException from put is only printed.
        JSONObject params = new JSONObject();
        try {
            params.put("adid", adid);
            params.put("width", periodDay);
            params.put("type", period);
            Log.d("pceggs", adid + "--" + periodDay + "--" + period);
            view.post(new c.q.a.l.c_2(view, params));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 下载并安装apk，已安装时直接打开
     *
     * @param _url
     * @param packageName
     */
    public static void downloadAndInstallApk(final Activity activity, WebView webView, String _url, String packageName,
                                             final String adid,
                                             final String typeWid,
                                             final String popup_Install) {
        // If the package is installed and popup_Install is not "1", the app is launched and
        // nothing is downloaded. Otherwise a file name is derived from the URL. The download is
        // enqueued unless popup_Install is "1" and no download for that file is running.
        Log.d("pceggs", _url + "--" + packageName + "--" + typeWid);
        final String url = _url;
        // 校验数据
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "下载连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isInstalled = isPackageInstalled(activity, packageName);
        // getLaunchIntentForPackage can return null, and startActivity(null) then throws; the
        // catch shows a toast instead of crashing.
        if (isInstalled && !"1".equals(popup_Install)) {
            try {
                PackageManager pm = activity.getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                activity.startActivity(launchIntent); // 打开
            } catch (Exception e) {
                Toast.makeText(activity, "没有安装", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // 默认文件名
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // Names without ".apk" are cut to their last 10 characters and the suffix is added:
        // "download?id=123456" becomes "?id=123456.apk".
        if (!fileName.contains(".apk")) {
            if (fileName.length() > 10)
                fileName = fileName.substring(fileName.length() - 10);
            fileName += ".apk";
        }
        // getDownloadStatus and enqueueDownload receive the same URL, directory and name, so the
        // status check looks at the same file the download would write.
        String path = activity.getExternalCacheDir() + File.separator
                + "pceggswall";
        StatusUtil.Status status = getDownloadStatus(url, path, fileName);
        if (!"1".equals(popup_Install) || status == StatusUtil.Status.RUNNING) {
            enqueueDownload(activity, webView, fileName, path, url, adid, typeWid);
        }
        // The runnable is posted to the WebView whether or not a download was enqueued.
        if (webView != null)
            webView.post(new c.q.a.l.a(webView));
    }

    // Builds an okdownload DownloadTask for the directory URI and file name with explicit numeric
    // arguments. It is enqueued with a c.q.a.l.b listener built from the WebView, the identifiers,
    // the paths and the activity.
    public static void enqueueDownload(final Activity activity, final WebView webView, String fileName, String dirPath, String url, final String adid, final String typeWid) {
        String filename = fileName;
        String path = dirPath;
        Uri uri = Uri.fromFile(new File(path));
        DownloadTask task = new DownloadTask(url, uri, 0, 4096, 16384, 65536, 2000, true, 100, null, filename, false,
                false, null, Integer.valueOf(1), null);
        task.enqueue(new c.q.a.l.b(webView, typeWid, url, path, filename, activity, adid));
    }

    /**
     * 根据本地断点信息判断任务是否已完成
     */
    public static StatusUtil.Status getCompletionStatus(DownloadTask task) {
        return StatusUtil.isCompletedOrUnknown(task);
    }

    // Builds a throwaway task with the same URL, directory and name, so the dispatcher's isPending
    // and isRunning checks can match a task enqueued earlier for that file. A status other than
    // COMPLETED is refined to PENDING or RUNNING on a match; otherwise the stored status is kept.
    public static StatusUtil.Status getDownloadStatus(String url, String path, String fileName) {
        DownloadTask task = new DownloadTask.Builder(url, path, fileName).build();
        StatusUtil.Status status = getCompletionStatus(task);
        if (status != StatusUtil.Status.COMPLETED) {
            DownloadDispatcher dispatcher = OkDownload.with().downloadDispatcher();
            if (dispatcher.isPending(task)) {
                status = StatusUtil.Status.PENDING;
            } else if (dispatcher.isRunning(task)) {
                status = StatusUtil.Status.RUNNING;
            }
        }
        return status;
    }

    // Tries the public DCIM folder, then DCIM/Camera, then getCacheDirectory, and creates a
    // uniquely named IMG_*.jpg in the first that exists. createTempFile throws IOException when
    // the chosen folder cannot be written.
    public static File createImageFile(Context context) throws IOException {
        File dir;
        String state = Environment.getExternalStorageState();
        if (TextUtils.equals(state, Environment.MEDIA_MOUNTED)) {
            dir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!dir.exists()) {
                dir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
            }
            if (!dir.exists()) {
                dir = getCacheDirectory(context, true);
            }
        } else {
            dir = getCacheDirectory(context, true);
        }
        return File
                .createTempFile("IMG_", ".jpg", dir);
    }

    // Uses Android/data/<package>/cache on external storage only when external is preferred,
    // storage is mounted and WRITE_EXTERNAL_STORAGE is granted. Otherwise it falls back to
    // Context.getCacheDir, and after that to a fixed /data/data path. The result is never null,
    // but the last fallback is not created on disk.
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String state = "";
        // If getExternalStorageState throws NullPointerException or IncompatibleClassChangeError,
        // state stays empty, the MEDIA_MOUNTED test fails and external storage is skipped.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
        }

        if (preferExternal && Environment.MEDIA_MOUNTED.equals(state)
                && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            appCacheDir = new File(new File(new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data"), context.getPackageName()), "cache");
            if (!appCacheDir.exists()) {
                if (!appCacheDir.mkdirs()) {
                    // A failed mkdirs discards the external path so the internal cache is used
                    // instead.
                    appCacheDir = null;
                } else {
                    // 避免MediaScanner扫描到缓存目录下的东西，创建一个.nomedia(隐藏文件)告诉数据库
                    try {
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    // The exception is built before the null check but thrown only when mContext is null; its
    // message asks the caller to run init() first.
    public static Context getAppContext() {
        Context applicationContext = mContext;
        NullPointerException nullPointerException = new NullPointerException("请先调用init()方法");
        if (applicationContext != null) {
            return applicationContext;
        }
        throw nullPointerException;
    }

    public static void startActivity(Context context, Class<?> mClass) {
        context.startActivity(new Intent(context, mClass));
    }

    // Requests the snsapi_userinfo scope with a state string that carries a SecureRandom value.
    // The request is built before wxApi is checked, and a null wxApi throws RuntimeException.
    // Returns whatever sendReq reports.
    public static boolean sendWeChatLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_" + new SecureRandom().nextDouble();
        IWXAPI api = wxApi;
        if (api == null) {
            throw new RuntimeException("请先regToWx");
        }
        return api.sendReq(req);
    }

    /**
     * 弹窗输入框
     */
    public static InputDialog createTipDialog(Context context) {
        // Number input with the decimal flag accepts amounts such as 0.2. No validation or text
        // watcher is attached here.
        InputDialog dialog = new InputDialog(context);
        dialog.confirmTv.setText("确定");
        dialog.titleTv.setText("提高赏金");
        dialog.tipsTv.setText("请输入提高的金额（至少0.2元）");
        dialog.inputEt.setHint("请输入金额");
        dialog.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return dialog;
    }

    public static InputDialog createAddCountDialog(Context context) {
        InputDialog dialog = new InputDialog(context);
        dialog.confirmTv.setText("\u786e\u5b9a");
        dialog.titleTv.setText("\u589e\u52a0\u540d\u989d");
        dialog.tipsTv.setText("\u8bf7\u8f93\u5165\u589e\u52a0\u7684\u60ac\u8d4f\u6570\u91cf\uff085\u4e2a\u8d77\uff09");
        dialog.inputEt.setHint("\u8bf7\u8f93\u5165\u6570\u91cf");
        dialog.inputEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The watcher receives the whole dialog. The decimal input flag stays set as in
        // createTipDialog, and the watcher is the only extra piece this dialog adds.
        dialog.inputEt.addTextChangedListener(new NoDotTextWatcher(dialog));
        return dialog;
    }

    // Form-encodes in UTF-8, turning spaces into '+': "a b&c" becomes "a+b%26c". A null argument
    // throws NullPointerException.
    public static String urlEncodeQuietly(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException unexpected) {
            return s;
        }
    }

    // Reverses urlEncodeQuietly: "a+b%26c" becomes "a b&c". Malformed escapes such as "%zz" make
    // URLDecoder throw IllegalArgumentException out of this method.
    public static String urlDecodeQuietly(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException unexpected) {
            return s;
        }
    }

    // Reads the key from this package's manifest meta-data. A missing bundle, a missing key or
    // NameNotFoundException all yield an empty string, and non-string meta-data such as a number
    // is converted with String.valueOf.
    public static String getXinstallAppKey(Context context) {
        Object appkey = null;
        try {
            Bundle bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData;
            if (bundle != null)
                appkey = bundle.get("com.xinstall.APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (appkey == null) {
            return "";
        }
        try {
            return String.valueOf(appkey);
        } catch (Exception e) {
            return "";
        }
    }

    // Copies each recognised key present in the JSON into a new c.y.c.a and skips absent keys.
    // Null or empty input returns the object with nothing set. A JSONException from malformed
    // input is rethrown unchecked through sneakyThrow.
    public static c.y.c.a parseXinstallData(String json) {
        try {
            c.y.c.a data = new c.y.c.a();
            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                if (object.has("ccb")) {
                    data.setCci(object.optString("ccb"));
                }
                if (object.has("cci")) {
                    data.setCci(object.optString("cci"));
                }
                if (object.has("uo")) {
                    data.setUo(object.optString("uo"));
                }
                if (object.has("co")) {
                    data.setCo(object.optString("co"));
                }
                if (object.has("timeSpan")) {
                    data.setTimeSpan(object.optString("timeSpan"));
                }
                if (object.has("ak")) {
                    data.setAk(object.optString("ak"));
                }
            }
            return data;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 获取定制toast
     *
     * @param gravity  位置
     * @param offset   偏移
     * @param tipStyle 类型：2 成功，3 错误，4 提示
     * @param tipStr   内容
     */
    public static void showCustomToast(int gravity, int offset, int tipStyle, String tipStr) {
        // Builds a vertical layout with a status icon above white 14 sp text and shows it as a
        // short custom toast. Calls from a thread not named "main" are reported to Logger and
        // dropped, and empty text shows nothing. A tipStyle other than 2, 3 or 4 leaves the
        // ImageView without an image.
        Log.i("ZxToast", "showCustomizeToast: " + Thread.currentThread().getName());
        // The guard compares thread names rather than loopers, so it depends on the main thread
        // keeping its default name.
        if (!"main".equals(Thread.currentThread().getName())) {
            Logger.reportError(new RuntimeException("在非主线程中调用了ZxToast!!!  threadName==>" + Thread.currentThread().getName()));
            return;
        }
        if (TextUtils.isEmpty(tipStr))
            return;
        LinearLayout toastLayout = new LinearLayout(getAppContext());
        toastLayout.setOrientation(LinearLayout.VERTICAL);
        toastLayout.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(getAppContext());
        switch (tipStyle) {
            case 2:
                imageView.setImageResource(app.R.drawable.zx_icon_notify_done);
                break;
            case 3:
                imageView.setImageResource(app.R.drawable.zx_icon_notify_error);
                break;
            case 4:
                imageView.setImageResource(app.R.drawable.zx_icon_notify_info);
                break;
        }
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconParams.bottomMargin = dpToPx(5);
        toastLayout.addView(imageView, iconParams);
        TextView tipTv = new TextView(getAppContext());
        tipTv.setTextSize(14);
        tipTv.setText(tipStr);
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setTextColor(Color.parseColor("#ffffff"));
        tipTv.setTypeface(Typeface.DEFAULT);
        toastLayout.addView(tipTv);
        toastLayout.setBackgroundResource(app.R.drawable.bg_black_alpha);
        // Padding is built as multiples of a rounded 1 dp. At density 3 that is 90 by 60 px. At
        // density 1.5, dpToPx(1) is 2, so the horizontal padding is 60 px where dpToPx(30) would
        // give 45.
        int unitDPValue = dpToPx(1);
        toastLayout
                .setPadding(
                        30 * unitDPValue,
                        20 * unitDPValue,
                        30 * unitDPValue,
                        20 * unitDPValue);
        Toast toast = new Toast(getAppContext());
        toast.setView(toastLayout);
        toast.setGravity(gravity, 0, offset);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 获取定制toast 自定义颜色
     *
     * @param gravity
     * @param offset
     * @param tipStr  内容
     */
    public static void showStyledToast(int gravity, int offset, int textColor, int bgResource, String tipStr, int duration) {
        // Same main-thread and empty-text guards as showCustomToast, but with no icon. Text color,
        // background drawable and duration come from the caller, and the padding is 20 by 10
        // one-dp units.
        if (!"main".equals(Thread.currentThread().getName())) {
            Logger.reportError(new RuntimeException("在非主线程中调用了ZxToast!!!  threadName==>" + Thread.currentThread().getName()));
            return;
        }
        if (TextUtils.isEmpty(tipStr))
            return;
        LinearLayout toastLayout = new LinearLayout(getAppContext());
        toastLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tipTv = new TextView(getAppContext());
        tipTv.setTextSize(14);
        tipTv.setText(tipStr);
        tipTv.setTextColor(textColor);
        tipTv.setTypeface(Typeface.DEFAULT);
        toastLayout.addView(tipTv);
        toastLayout.setBackgroundResource(bgResource);
        int unitDPValue = dpToPx(1);
        toastLayout.setPadding(20 * unitDPValue, 10 * unitDPValue, 20 * unitDPValue, 10 * unitDPValue);
        Toast toast = new Toast(getAppContext());
        toast.setView(toastLayout);
        toast.setDuration(duration);
        toast.setGravity(gravity, 0, offset);
        toast.show();
    }

    public static void showErrorToastBottom(String message) {
        // The bottom variants sit dpToPx(100) above the bottom edge. Style 3 selects the error
        // icon in showCustomToast, 2 the done icon and 4 the info icon.
        showCustomToast(Gravity.BOTTOM, dpToPx(100), 3, message);
    }

    public static void showSuccessToastBottom(String message) {
        showCustomToast(Gravity.BOTTOM, dpToPx(100), 2, message);
    }

    public static void showSuccessToast(String message) {
        showCustomToast(Gravity.CENTER, 0, 2, message);
    }

    public static void showErrorToast(String message) {
        showCustomToast(Gravity.CENTER, 0, 3, message);
    }

    public static void showWarningToast(String message) {
        showCustomToast(Gravity.BOTTOM, dpToPx(100), 4, message);
    }

    public static void showToast(String message) {
        // The plain toast helpers below differ only in text color, background drawable, gravity,
        // offset and duration, all passed to showStyledToast.
        showStyledToast(Gravity.BOTTOM, dpToPx(100), Color.parseColor("#ffffff"), app.R.drawable.bg_black_alpha, message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String message) {
        showStyledToast(Gravity.BOTTOM, dpToPx(100), Color.parseColor("#ffffff"), app.R.drawable.bg_black_alpha, message, Toast.LENGTH_LONG);
    }

    public static void showWhiteToastBottom(String message) {
        showStyledToast(Gravity.BOTTOM, dpToPx(100), Color.parseColor("#2b2b2b"), app.R.drawable.bg_white_alpha, message, Toast.LENGTH_SHORT);
    }

    public static void showWhiteToastBottomLong(String message) {
        showStyledToast(Gravity.BOTTOM, dpToPx(100), Color.parseColor("#2b2b2b"), app.R.drawable.bg_white_alpha, message, Toast.LENGTH_LONG);
    }

    public static void showBlackToastCenter(String message) {
        showStyledToast(Gravity.CENTER, 0, Color.parseColor("#ffffff"), app.R.drawable.bg_black_alpha, message, Toast.LENGTH_SHORT);
    }

    public static void showWhiteToastCenter(String message) {
        showStyledToast(Gravity.CENTER, 0, Color.parseColor("#2b2b2b"), app.R.drawable.bg_white_alpha, message, Toast.LENGTH_SHORT);
    }

    public static void showWhiteToastCenterLong(String message) {
        showStyledToast(Gravity.CENTER, 0, Color.parseColor("#2b2b2b"), app.R.drawable.bg_white_alpha, message, Toast.LENGTH_LONG);
    }

    // Closes non-null arguments in order. The first IOException is printed and ends the loop, so
    // any later closeables are not closed by this call.
    public static void closeQuietly(Closeable... closeables) {
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 缩放系数之间可过渡渐变颜色
     *
     * @param fromColor   起始色
     * @param toColor     到达色
     * @param ratioResult 缩放系数
     * @return
     */
    public static int blendColors(int fromColor, int toColor, float ratioResult) {
        // Clamps the ratio to the range 0 to 1, then interpolates each ARGB channel linearly and
        // truncates. From 0xFF000000 to 0xFFFFFFFF at 0.5, red becomes (255 - 0) * 0.5 = 127.5,
        // cast to 127, giving 0xFF7F7F7F.
        float ratio = Math.max(Math.min(ratioResult, 1.0f), 0.0f);
        int fromAlpha = Color.alpha(fromColor);
        int a = (int) ((Color.alpha(toColor) - fromAlpha) * ratio) + fromAlpha;
        int fromRed = Color.red(fromColor);
        int r = (int) ((Color.red(toColor) - fromRed) * ratio) + fromRed;
        int fromGreen = Color.green(fromColor);
        int g = (int) ((Color.green(toColor) - fromGreen) * ratio) + fromGreen;
        int fromBlue = Color.blue(fromColor);
        return Color.argb(a, r, g, (int) ((Color.blue(toColor) - fromBlue) * ratio) + fromBlue);
    }

    public static Drawable getDrawableRes(Context context, int id) {
        return context.getResources().getDrawable(id);
    }

    // Prepares the target first. An existing path must be a regular file; otherwise the parent
    // must be an existing directory or be creatable, and the file is then created empty. A null or
    // zero-sized bitmap, a null target or failed preparation returns false without writing.
    // Otherwise the bitmap is compressed into the file and compress's result is returned. The
    // bitmap is recycled only when recycle is true and compression did not throw.
    public static boolean saveBitmap(Bitmap bitmap, File targetFile, Bitmap.CompressFormat format, boolean recycle) {
        if (isBitmapEmpty(bitmap)) return false;
        boolean validFile;
        if (targetFile != null) {
            if (targetFile.exists()) {
                validFile = targetFile.isFile();
            } else {
                File parent = targetFile.getParentFile();
                if (parent != null && (parent.exists() ? parent.isDirectory() : parent.mkdirs())) {
                    try {
                        validFile = targetFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        validFile = false;
                    }
                } else {
                    validFile = false;
                }
            }
        } else {
            validFile = false;
        }
        if (!validFile) return false;
        System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
        boolean result = false;
        BufferedOutputStream buffered = null;
        try {
            buffered = new BufferedOutputStream(new FileOutputStream(targetFile));
            // Quality 100 is the highest setting for lossy formats and is ignored by PNG.
            result = bitmap.compress(format, 100, buffered);
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedOutputStream flushes it, which writes the tail of the compressed
            // data to the file.
            closeQuietly(buffered);
        }
        return result;
    }

    public static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    // Removes the stored user record and clears App.userInfo. It logs out of the IM SDK unless
    // that already reports logged out, then posts USER_UPDATE_OK with a null value on the default
    // EventBus. The preference removal is committed synchronously before the event, so subscribers
    // reading preferences find no user. The event is posted right away, without waiting for the IM
    // logout.
    public static void logout() {
        SharedPreferences.Editor editor = BaseApplication.instance.getSharedPreferences("zx_sp_data", Context.MODE_PRIVATE).edit();
        editor.remove("SPUserInfo");
        editor.commit();
        App.userInfo = null;
        ImManager imManager = ImManager.getInstance();
        // A null ImManager fails here with NullPointerException, before TUIKit is handed a
        // callback built from it.
        Objects.requireNonNull(imManager);
        // 3 为未登录状态
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGOUT) {
            TUIKit.logout(new ImCallback(imManager));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.share.KeyValue("USER_UPDATE_OK", null));
    }

    public static void logoutAndOpenMain(Context context) {
        // logout runs first, so MainActivity starts with App.userInfo already null.
        logout();
        startActivity(context, MainActivity.class);
    }

    /**
     * After a withdrawal the server refused with code 729 (WithdrawalActivity.showError): asks for
     * the user record to be reloaded, as other screens do after the balance or account changes.
     */
    public static void onWithdrawRejected() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.share.KeyValue("REQUEST_USER_UPDATE", null));
    }

    /**
     * 消息文本颜色加
     */
    public static SpannableStringBuilder setColorSpan(CharSequence src, int start, int end, int color) {
        // Copies src into a new builder, so spans already on src are kept and src is not modified.
        // start and end must lie within the text or setSpan throws IndexOutOfBoundsException. With
        // EXCLUSIVE_EXCLUSIVE, text later inserted at either edge is not colored.
        SpannableStringBuilder spanBuild = new SpannableStringBuilder(src);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spanBuild.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuild;
    }

    /**
     * 字体变关键字高亮
     */
    public static CharSequence setHighlightSpans(CharSequence src, int color, String... highlightTexts) {
        // Colors only the first occurrence of each keyword, searching the current text each time.
        // A keyword not found throws IllegalArgumentException. For "pay 5 to get 10" with keywords
        // "5" and "10", the spans cover [4,5) and [13,15).
        for (String highlight : highlightTexts) {
            int startIndex = src.toString().indexOf(highlight);
            if (startIndex == -1) {
                throw new IllegalArgumentException("not find highlight text：" + highlight);
            }
            src = setColorSpan(src, startIndex, startIndex + highlight.length(), color);
        }
        return src;
    }

    /**
     * 关键字大小缩放
     */
    public static CharSequence zoomTextSpans(CharSequence src, float proportion, String... zoomTexts) {
        // Same lookup rules as setHighlightSpans. A proportion of 1.5 draws the first match of
        // each text at 150% of the surrounding size.
        for (String zoomText : zoomTexts) {
            int startIndex = src.toString().indexOf(zoomText);
            if (startIndex == -1) {
                throw new IllegalArgumentException("not find zoom text：" + zoomText);
            }
            src = setRelativeSizeSpan(src, startIndex, startIndex + zoomText.length(), proportion);
        }
        return src;
    }

    /**
     * 文本缩放:放大或者缩小
     *
     * @param src        字符串
     * @param proportion 放大/缩小的比例
     */
    public static SpannableStringBuilder setRelativeSizeSpan(CharSequence src, int start, int end, float proportion) {
        SpannableStringBuilder spanBuild = new SpannableStringBuilder(src);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(proportion);
        spanBuild.setSpan(relativeSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuild;
    }

    // style takes Typeface constants such as Typeface.BOLD; src is copied as in setColorSpan.
    public static SpannableStringBuilder setStyleSpan(CharSequence src, int start, int end, int style) {
        SpannableStringBuilder spanBuild = new SpannableStringBuilder(src);
        StyleSpan styleSpan = new StyleSpan(style);
        //Spannable.SPAN_EXCLUSIVE_EXCLUSIVE      不包含前后的字符串
        spanBuild.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuild;
    }

    // Adds a click span over the first occurrence of each text. Each span's ItemClickListener is
    // built from the shared callback, the matched text and its start index. A text not found
    // throws IllegalArgumentException.
    public static CharSequence setClickSpans(CharSequence src, ItemClickCallback listener, String... clickTexts) {
        for (String clickText : clickTexts) {
            int startIndex = src.toString().indexOf(clickText);
            if (startIndex == -1) {
                throw new IllegalArgumentException("not find click text：" + clickText);
            }
            src = setClickSpan(src, startIndex, startIndex + clickText.length(), new ItemClickListener(listener, clickText, startIndex));
        }
        return src;
    }

    // Wraps the listener in a LinkClickSpan over [start, end) of a copy of src.
    public static SpannableStringBuilder setClickSpan(CharSequence src, int start, int end, View.OnClickListener listener) {
        SpannableStringBuilder spanBuild = new SpannableStringBuilder(src);
        LinkClickSpan clickSpan = new LinkClickSpan(listener);
        spanBuild.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuild;
    }

    /**
     * 字符串md5加密
     *
     * @param string 待加密字符串
     * @return string md5 hex string
     */
    public static final String md5Hex(String string) {
        // Hashes the string's bytes in the platform default charset. Each digest byte becomes two
        // hex digits, high nibble first, giving 32 characters that are then upper-cased. Byte 0xA7
        // becomes "a7" and then "A7". Any exception, including a null argument, returns null.
        char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = string.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char hexDigits[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // >>> binds tighter than &, so the byte is widened with its sign and shifted, then
                // masked to its high nibble. (byte) 0xA7 gives 0xA, so negative bytes still index
                // 0 to 15.
                hexDigits[k++] = hexChar[byte0 >>> 4 & 0xf];
                hexDigits[k++] = hexChar[byte0 & 0xf];
            }
            return new String(hexDigits).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }

    // On Android 8 and later, if the app cannot request package installs, the settings page for
    // this package opens and no install starts; a later call is needed once the user allows it.
    // Otherwise startInstall runs directly.
    public static void installApk(Context context, File apkFile, String provider) {
        //8.0及以上系统需要用户允许安装未知来源应用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()) {
            //请求安装未知应用来源的权限
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            context.startActivity(intent);
        } else {
            startInstall(context, apkFile, provider);
        }
    }

    public static void setSingleClickListener(View view, long period,
                                                 kotlin.jvm.functions.Function1 clickAction, int defaultsMask) {
        // Bit value 1 in defaultsMask replaces period with 200 ms: mask 1 with a period of 1000
        // still throttles at 200.
        if ((defaultsMask & 1) != 0) {
            period = 200;
        }
        view.setOnClickListener(new ThrottledClickListener(period, clickAction));
    }

    // Scans attached children in index order and returns the first whose on-screen horizontal span
    // contains the RecyclerView's center x. Returns null when none does or the list has no
    // children.
    public static View findCenteredChildHorizontal(RecyclerView _recyclerView) {
        final int childCount = _recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = _recyclerView.getChildAt(i);
                if (isChildCenteredHorizontally(_recyclerView, childView)) {
                    return childView;
                }
            }
        }
        return null;
    }

    // Vertical counterpart of findCenteredChildHorizontal, testing the center y.
    public static View findCenteredChildVertical(RecyclerView _recyclerView) {
        final int childCount = _recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = _recyclerView.getChildAt(i);
                if (isChildCenteredVertically(_recyclerView, childView)) {
                    return childView;
                }
            }
        }
        return null;
    }

    // Same search, but returns the adapter position of the centered child; with no match the child
    // count is returned.
    public static int getCenteredPositionHorizontal(RecyclerView _recyclerView) {
        final int childCount = _recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = _recyclerView.getChildAt(i);
                if (isChildCenteredHorizontally(_recyclerView, childView)) {
                    return _recyclerView.getChildAdapterPosition(childView);
                }
            }
        }
        return childCount;
    }

    // Vertical form of getCenteredPositionHorizontal, with the same child-count result when
    // nothing is centered.
    public static int getCenteredPositionVertical(RecyclerView _recyclerView) {
        final int childCount = _recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = _recyclerView.getChildAt(i);
                if (isChildCenteredVertically(_recyclerView, childView)) {
                    return _recyclerView.getChildAdapterPosition(childView);
                }
            }
        }
        return childCount;
    }

    // Both locations are screen coordinates, so the nesting of the views does not matter. A list
    // at x = 0 with width 1080 has its center at 540; a child at x = 400 with width 300 spans 400
    // to 700 and counts as centered. Both edges are inclusive.
    public static boolean isChildCenteredHorizontally(RecyclerView _recyclerView, View childView) {
        final int childCount = _recyclerView.getChildCount();
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        _recyclerView.getLocationOnScreen(listLocation);
        int listCenterX = listLocation[0] + _recyclerView.getWidth() / 2;
        if (childCount > 0) {
            childView.getLocationOnScreen(childLocation);
            return childLocation[0] <= listCenterX && childLocation[0] + childView.getWidth() >= listCenterX;
        }
        return false;
    }

    // Same test on the y axis, using getHeight.
    public static boolean isChildCenteredVertically(RecyclerView _recyclerView, View childView) {
        final int childCount = _recyclerView.getChildCount();
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        _recyclerView.getLocationOnScreen(listLocation);
        int listCenterY = listLocation[1] + _recyclerView.getHeight() / 2;
        if (childCount > 0) {
            childView.getLocationOnScreen(childLocation);
            return childLocation[1] <= listCenterY && childLocation[1] + childView.getHeight() >= listCenterY;
        }
        return false;
    }

    // Java's % keeps the dividend's sign, so a negative remainder is shifted up by num2. For a
    // positive num2 the result lies in 0 to num2 - 1: -7 % 3 is -1 in Java and 2 here. A num2 of
    // zero throws ArithmeticException.
    public static int positiveModulo(int num1, int num2) {
        int result = num1 % num2;
        return result < 0 ? result + num2 : result;
    }

    // Long version of the same rule; -7L and 3L give 2.
    public static long positiveModulo(long num1, long num2) {
        long result = num1 % num2;
        return result < 0L ? result + num2 : result;
    }

    // Dims the activity window to alpha 0.4 at creation, before the popup is shown, and registers
    // DimDismissListener for dismissal. The transparent background together with outside-touchable
    // lets taps outside the popup close it.
    public static PopupWindow createPopupWindow(final Activity mActivity, final View popupWindowView, int width, int height) {
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, width, height);//后面两个一个是宽度一个是高度
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);//如果不设置这个，点击其他地方是无法退出的
        popupWindow.setOnDismissListener(new DimDismissListener(mActivity));
        //弹出时背景变暗
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = 0.4f;
        mActivity.getWindow().setAttributes(attributes);
        popupWindow.setAnimationStyle(app.R.style.popup_anim);
        return popupWindow;
    }

    // On Android 9 and lower, joins the IMEIs of slots 0 and 1 and the MEID with commas; with no
    // MEID the result looks like "A,B,". Newer versions return getDeviceImeiOrOaid's stored value.
    public static String getDeviceId2(Context context) {
        String devId;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            devId = getImei(context, 0) + "," + getImei(context, 1) + ",";
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String meid = "";
            try {
                // getMeid is looked up among declared methods by reflection. Any failure, whether
                // the method is absent or its invocation throws, leaves meid empty.
                Method getMeidMethod = telephonyManager.getClass().getDeclaredMethod("getMeid");
                meid = (String) getMeidMethod.invoke(telephonyManager);
                if (meid == null) meid = "";
            } catch (Throwable t) {
                meid = "";
            }
            devId += meid;

        } else {
            devId = getDeviceImeiOrOaid(context);
        }

        return devId;
    }

    // On Android 9 and lower this reads getDeviceId, which needs READ_PHONE_STATE and throws
    // SecurityException without it. Newer versions only read the "oaid" string from the "Constant"
    // preferences, which is empty if nothing has been stored.
    public static String getDeviceImeiOrOaid(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();

        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("Constant", Context.MODE_PRIVATE);
            return sharedPreferences.getString("oaid", "");
        }

    }

    // Walks every installed package visible to this app and compares names, under the same
    // visibility limits as isPackageInstalled.
    public static boolean isWeChatInstalled(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    // Inflates the share layout, shows it full width at the bottom of parentView's window, and
    // sends clicks on all five controls to one SharePopupClickListener. That listener holds the
    // views, the popup, the activity and the share type. The window is already dimmed by
    // createPopupWindow when the popup appears.
    public static void showBottomMenu(final Activity mActivity, View parentView, int sharetype) {
        final View popupWindowView = LayoutInflater.from(mActivity).inflate(R.layout.pop_share, null, false);
        PopupWindow popupWindow = createPopupWindow(mActivity, popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        View close = popupWindowView.findViewById(R.id.tv_close_model);
        View poster = popupWindowView.findViewById(R.id.iv_share_poster);
        View link = popupWindowView.findViewById(R.id.ll_share_link);
        View picture = popupWindowView.findViewById(R.id.ll_share_picture);
        View copy = popupWindowView.findViewById(R.id.ll_copy_share_link);
        SharePopupClickListener listener = new SharePopupClickListener(close, popupWindow, poster, mActivity, sharetype, link, picture, copy);
        close.setOnClickListener(listener);
        poster.setOnClickListener(listener);
        link.setOnClickListener(listener);
        picture.setOnClickListener(listener);
        copy.setOnClickListener(listener);
    }

    /**
     * "aes/cbc/pkcs5padding"加密
     *
     * @param content 加密内容
     * @param key     加密key
     * @param ivKey   iv
     * @return 加密后 base64String
     */
    public static String aesEncrypt(String content, String key, String ivKey) {
        // Key and IV are the strings' default-charset bytes. The key must be 16, 24 or 32 bytes
        // and the IV 16 bytes, or init throws. The plaintext is encoded as UTF-8, and the line
        // breaks that Base64.DEFAULT inserts are removed from the output. Checked crypto
        // exceptions are rethrown through sneakyThrow without being declared.
        try {
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            IvParameterSpec iv = new IvParameterSpec(ivKey.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT).replace("\n", "");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Calls getImei(int) by reflection. Failure to find or invoke it, including a wrapped
    // SecurityException, returns an empty string.
    public static String getImei(Context context, int slotId) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getImeiMethod = telephonyManager.getClass().getMethod("getImei", int.class);
            return (String) getImeiMethod.invoke(telephonyManager, slotId);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * http请求处理，利用okhttp
     */
    public static void fetchUrl(final String url, final String path, final DownloadListener listener) {
        // Builds a new OkHttpClient on every call, with a ProgressInterceptor wrapping the
        // listener adapter as a network interceptor. It then runs a GET asynchronously with a
        // DownloadCallback built from the listener, URL and path. OkHttp calls back on its own
        // dispatcher threads, not the main thread.
        ProgressListenerAdapter progressListener = new ProgressListenerAdapter(listener);

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new ProgressInterceptor(progressListener))
                .build();

        // 构造请求
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new DownloadCallback(listener, url, path));
    }

    // Colors the spinner and the message with the IM kit's primary-dark color, makes the inner
    // dialog cancelable and installs a THREE_BOUNCE sprite from createSprite. The spinner steps
    // are skipped when spinKitView is null, but messageView is used without a check.
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        int spinColor = context.getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.colorPrimaryDark);
        SpinKitView spinKitView = dialog.spinKitView;
        if (spinKitView != null) {
            spinKitView.setColor(spinColor);
        }
        int msgColor = context.getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.colorPrimaryDark);
        dialog.messageView.setTextColor(msgColor);
        Dialog innerDialog = dialog.dialog;
        if (innerDialog != null) {
            innerDialog.setCancelable(true);
        }
        Style style = Style.THREE_BOUNCE;
        SpinKitView loadingView = dialog.spinKitView;
        if (loadingView != null) {
            loadingView.setIndeterminateDrawable(createSprite(style));
        }
        return dialog;
    }

    // Chooses the sprite by the enum's ordinal, so reordering Style constants changes the mapping.
    // Ordinals 0 to 14 each get a sprite, and any other yields null.
    public static Sprite createSprite(Style style) {
        Sprite sprite;
        switch (style.ordinal()) {
            case 0:
                sprite = new RotatingPlane();
                break;
            case 1:
                sprite = new DoubleBounce();
                break;
            case 2:
                sprite = new Wave();
                break;
            case 3:
                sprite = new WanderingCubes();
                break;
            case 4:
                sprite = new Pulse();
                break;
            case 5:
                sprite = new ChasingDots();
                break;
            case 6:
                sprite = new ThreeBounce();
                break;
            case 7:
                sprite = new Circle();
                break;
            case 8:
                sprite = new CubeGrid();
                break;
            case 9:
                sprite = new FadingCircle();
                break;
            case 10:
                sprite = new FoldingCube();
                break;
            case 11:
                sprite = new RotatingCircle();
                break;
            case 12:
                sprite = new MultiplePulse();
                break;
            case 13:
                sprite = new PulseRing();
                break;
            case 14:
                sprite = new MultiplePulseRing();
                break;
            default:
                sprite = null;
                break;
        }
        return sprite;
    }

    // Every argument must be non-null, or the loop throws NullPointerException; this includes a
    // null returned by createSprite.
    public static void startSprites(Sprite... sprites) {
        for (Sprite sprite : sprites) {
            sprite.start();
        }
    }

    public static void stopSprites(Sprite... sprites) {
        for (Sprite sprite : sprites) {
            sprite.stop();
        }
    }

    // Returns true at the first running sprite and false for an empty argument list.
    public static boolean isAnySpriteRunning(Sprite... sprites) {
        for (Sprite sprite : sprites) {
            if (sprite.isRunning()) {
                return true;
            }
        }
        return false;
    }

    // The back key can cancel the dialog, but touches outside it cannot. The view is added at full
    // width and wrap-content height in the IM kit's mDialog style.
    public static Dialog createDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, com.tencent.qcloud.tim.uikit.R.style.mDialog);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // Every entry gets the same bounds, the visible rectangle of the single view passed in. A null
    // list returns null, and an empty list returns an empty list.
    public static List<IPreviewInfo> buildPreviewInfos(List<String> urls, View view) {
        if (urls == null) {
            return null;
        }
        ArrayList<IPreviewInfo> infos = new ArrayList<>();
        for (String url : urls) {
            ImageViewInfo info = new ImageViewInfo(url);
            view.getGlobalVisibleRect(info.bounds);
            infos.add(info);
        }
        return infos;
    }

    // Uploads synchronously to bucket "oss" under dir/fileName and reports progress through
    // UploadProgressCallback. putObject blocks on the network, so this must run off the main
    // thread. Client and service errors are printed and return null; a missing OssManager throws
    // RuntimeException.
    public static PutObjectResult uploadToOss(String localPath, String dir, String fileName, ResultListener<Long[]> listener) {
        PutObjectRequest request = new PutObjectRequest("oss", dir + "/" + fileName, localPath);
        request.setProgressCallback(new UploadProgressCallback(listener));
        try {
            OssManager manager = OssManager.instance;
            if (manager == null) {
                throw new RuntimeException("OSSManager ont init!!!");
            }
            return manager.oss().putObject(request);
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void uploadImages(List<LocalMedia> medias, boolean compress, Observer<String> observer) {
        // ImageUploader's work runs on the io scheduler, and each emitted String reaches observer
        // on the main thread.
        Observable.create(new ImageUploader(medias, compress)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void subscribe(Observable observable, ApiObserver observer) {
        // Raw types pass the observable's items to ApiObserver unchecked; subscription work runs
        // on io and callbacks on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 触点所在的子view是否已滑到底部（不能再向下滑、但能向上滑）
     */
    public static boolean reachedBottom(View view, MotionEvent event) {
        // True when this view is visible, cannot scroll further down, yet can scroll up. Otherwise
        // it recurses into the first child, in index order, that contains the touch point, with
        // the event shifted into that child's coordinates. A view that cannot scroll in either
        // direction does not count as at the bottom.
        if (!view.canScrollVertically(1) && view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup && event != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF point = new PointF();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (hitTestChild(viewGroup, child, event.getX(), event.getY(), point)) {
                    MotionEvent childEvent = MotionEvent.obtain(event);
                    // point holds the offset from parent to child computed by hitTestChild, so
                    // offsetLocation moves the copied event into child-local coordinates before
                    // the recursion.
                    childEvent.offsetLocation(point.x, point.y);
                    return reachedBottom(child, childEvent);
                }
            }
        }
        return false;
    }

    /**
     * 触点所在的子view是否已在顶部（不能再向上滑）
     */
    public static boolean reachedTop(View view, MotionEvent event) {
        // A visible view that can still scroll up answers false at once. Otherwise the child under
        // the touch decides, and a leaf, a null event or a miss counts as at the top. An invisible
        // view skips its own check and leaves the answer to its children.
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && event != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF point = new PointF();
            // Searching from the highest index checks the child drawn last first, which is the one
            // on top where children overlap.
            for (; childCount > 0; childCount--) {
                View child = viewGroup.getChildAt(childCount - 1);
                if (hitTestChild(viewGroup, child, event.getX(), event.getY(), point)) {
                    MotionEvent childEvent = MotionEvent.obtain(event);
                    childEvent.offsetLocation(point.x, point.y);
                    return reachedTop(child, childEvent);
                }
            }
        }
        return true;
    }

    /**
     * 触点所在的子view是否还能向下滑
     */
    public static boolean canChildScrollDown(View view, MotionEvent event) {
        // Follows the touch path the same way reachedBottom does, in index order, and returns true
        // at the first visible view on it that can still scroll down.
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup && event != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF point = new PointF();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (hitTestChild(viewGroup, child, event.getX(), event.getY(), point)) {
                    MotionEvent childEvent = MotionEvent.obtain(event);
                    childEvent.offsetLocation(point.x, point.y);
                    return canChildScrollDown(child, childEvent);
                }
            }
        }
        return false;
    }

    public static boolean canScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    /**
     * 判断点(x,y)是否落在child内，是则把父到子的坐标偏移写入outLocalPoint
     */
    public static boolean hitTestChild(ViewGroup parent, View child, float x, float y, PointF outLocalPoint) {
        // Converts the point to child space by adding the parent's scroll offset and subtracting
        // the child's left and top, then tests it against the child's size; translation and scale
        // are not taken into account. Touch x = 150, parent scrollX 0 and child left 100 give
        // localX 50, and outLocalPoint receives an x of -100.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = {x, y};
        point[0] += (float) (parent.getScrollX() - child.getLeft());
        point[1] += (float) (parent.getScrollY() - child.getTop());
        float localX = point[0];
        float localY = point[1];
        float width = child.getWidth();
        float height = child.getHeight();
        // Left and top edges are inclusive and right and bottom edges exclusive; the 0.0F terms
        // add nothing.
        boolean isInView = localX >= -0.0F && localY >= -0.0F && localX < width + 0.0F && localY < height + 0.0F;
        if (isInView) {
            outLocalPoint.set(point[0] - x, point[1] - y);
        }
        return isInView;
    }

    /**
     * 把svg路径字符串解析为路径节点
     */
    public static androidx.core.graphics.PathParser.PathDataNode[] createPathNodes(String pathData) {
        // PathParser returns null for a null string.
        return androidx.core.graphics.PathParser.createNodesFromPathData(pathData);
    }

    // For a ContinuationImpl, returns its intercepted() result when that is non-null; for any
    // other continuation, or a null result, the argument itself is returned. A null argument goes
    // to checkNotNullParameter, which throws; the throw null after it is reached only if that call
    // returns.
    public static final <T> kotlin.coroutines.Continuation<T> intercepted(kotlin.coroutines.Continuation<? super T> continuation) {
        if (continuation == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "$this$intercepted");
            throw null;
        }
        kotlin.coroutines.jvm.internal.ContinuationImpl impl = continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl ? (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation : null;
        if (impl != null) {
            kotlin.coroutines.Continuation<Object> result = impl.intercepted();
            if (result != null) {
                continuation = result;
            }
        }
        return (kotlin.coroutines.Continuation<T>) continuation;
    }

    // Half-open range: until(2, 5) is 2..4. A to of Integer.MIN_VALUE returns the empty range,
    // because to - 1 would wrap around to Integer.MAX_VALUE.
    public static final kotlin.ranges.IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
        return new kotlin.ranges.IntRange(from, to - 1);
    }

    // A Collection reports its exact size; any other Iterable gets defaultSize as a sizing hint. A
    // null argument throws through checkNotNullParameter.
    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        if (iterable == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "$this$collectionSizeOrDefault");
            throw null;
        }
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    // Uses the ignoreCase overload of String.regionMatches only when requested. A null text or
    // other throws through checkNotNullParameter.
    public static final boolean regionMatches(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        if (text == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$this$regionMatches");
            throw null;
        }
        if (other == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
            throw null;
        }
        return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length)
                : text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    // Splits text on every occurrence of oldValue and rejoins the pieces with newValue between
    // them, so every occurrence is replaced. Replacing "-" with "+" in "a-b-c" gives the pieces a,
    // b and c and the result "a+b+c". When mask has its value-4 bit set, matching is
    // case-sensitive whatever ignoreCase says.
    public static String replaceText(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        int count = 0;
        boolean ignore = (mask & 4) != 0 ? false : ignoreCase;
        kotlin.sequences.Sequence<String> ranges = kotlin.text.StringsKt.splitToSequence(text, new String[]{oldValue}, ignore, 0);
        StringBuilder builder = new StringBuilder();
        builder.append("");
        Iterator<String> iterator = ranges.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Puts newValue before every piece except the first, giving n - 1 separators for n
            // pieces.
            if (++count > 1) {
                builder.append(newValue);
            }
            appendElement(builder, element, null);
        }
        builder.append("");
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
        return result;
    }

    // Converts one element the way Kotlin's joinTo does. A transform takes precedence. Otherwise a
    // Character is appended as a char, other non-CharSequence objects go through String.valueOf,
    // and a CharSequence or null is appended as is; Appendable writes null as "null". An
    // IOException from the Appendable is rethrown unchecked.
    public static final <T> void appendElement(Appendable appendable, T element, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform) {
        try {
            CharSequence sequence;
            if (transform != null) {
                sequence = transform.invoke(element);
            } else if (element != null && !(element instanceof CharSequence)) {
                if (element instanceof Character) {
                    appendable.append(((Character) element).charValue());
                    return;
                }
                sequence = String.valueOf(element);
            } else {
                sequence = (CharSequence) element;
            }
            appendable.append(sequence);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Returns reference types unchanged and maps primitives to their wrappers, so int.class
    // becomes Integer.class. The cast requires kClass to be a ClassBasedDeclarationContainer, or
    // it throws ClassCastException.
    public static final <T> Class<T> javaObjectType(kotlin.reflect.KClass<T> kClass) {
        if (kClass == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kClass, "$this$javaObjectType");
            throw null;
        }
        Class type = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (!type.isPrimitive()) {
            return type;
        }
        switch (type.getName()) {
            case "double":
                type = Double.class;
                break;
            case "int":
                type = Integer.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "void":
                type = Void.class;
                break;
            case "boolean":
                type = Boolean.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "short":
                type = Short.class;
                break;
            default:
                break;
        }
        return type;
    }

    // Finds the last value reached when stepping from start toward end. Start 1, end 10, step 3:
    // mod(10,3) = 1 and mod(1,3) = 1, the difference is 0, so the last element is 10 (1, 4, 7,
    // 10). With end 9 it is 9 - mod(0 - 1, 3) = 9 - 2 = 7. Negative steps mirror this. A zero step
    // throws IllegalArgumentException, and an empty progression returns end unchanged.
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                end -= mod(mod(end, step) - mod(start, step), step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int negStep = -step;
                end += mod(mod(start, negStep) - mod(end, negStep), negStep);
            }
        }
        return end;
    }

    // Remainder kept non-negative for a positive b: mod(-1, 3) is 2.
    public static final int mod(int a, int b) {
        int result = a % b;
        return result < 0 ? result + b : result;
    }

    public static final Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static final <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static final <T, R> kotlin.sequences.Sequence<R> map(kotlin.sequences.Sequence<? extends T> sequence, kotlin.jvm.functions.Function1<? super T, ? extends R> transform) {
        return kotlin.sequences.SequencesKt.map(sequence, transform);
    }

    // Sizes a hash map so that expectedSize entries stay under the 0.75 load factor. 0 to 2 become
    // 1 to 3, and 12 becomes (int)(12 / 0.75 + 1) = 17. Values of 2^30 or more saturate to
    // Integer.MAX_VALUE, and negative values pass through unchanged.
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    // With ignoreCase, both the upper-case and the lower-case forms are compared, since some
    // characters match under only one of the two mappings.
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
            return true;
        }
        return Character.toLowerCase(first) == Character.toLowerCase(second);
    }

    // A List is read by index without creating an iterator. An empty input returns null, which
    // cannot be told apart from a null first element. A null iterable throws NullPointerException.
    public static final <T> T firstOrNull(Iterable<? extends T> iterable) {
        if (iterable instanceof List) {
            List<? extends T> list = (List) iterable;
            if (list.isEmpty()) {
                return null;
            }
            return list.get(0);
        }
        Iterator<? extends T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        return iterator.next();
    }

    /**
     * 在文件尾部查找ZIP中央目录结束记录
     */
    public static c.t.a.a.c.c_2<ByteBuffer, Long> findZipEndOfCentralDirectory(RandomAccessFile zip, int maxCommentSize) {
        // Reads the last 22 + min(maxCommentSize, size - 22) bytes of the file and scans backward
        // for a record whose signature matches and whose comment-length field equals the number of
        // bytes after the 22-byte record. A signature-like pattern inside a comment is therefore
        // rejected. Returns a little-endian slice starting at the record together with its
        // absolute offset, or null when the file is under 22 bytes or no record fits.
        // maxCommentSize must be 0 to 65535.
        try {
            if (maxCommentSize < 0 || maxCommentSize > 65535) {
                throw new IllegalArgumentException("maxCommentSize: ".concat(String.valueOf(maxCommentSize)));
            }
            long fileSize = zip.length();
            if (fileSize < 22L) {
                return null;
            }
            // A 1,000-byte file with maxCommentSize 65535 gets a buffer of min(65535, 978) + 22 =
            // 1000 bytes read from offset 0; with maxCommentSize 0 only the last 22 bytes are
            // read.
            ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, fileSize - 22L) + 22);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            long bufferOffset = fileSize - buffer.capacity();
            zip.seek(bufferOffset);
            zip.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
            checkLittleEndian(buffer);
            int capacity = buffer.capacity();
            int eocdOffset = -1;
            if (capacity >= 22) {
                int maxOffset = capacity - 22;
                int maxLength = Math.min(maxOffset, 65535);
                for (int commentLength = 0; commentLength <= maxLength; commentLength++) {
                    int offset = maxOffset - commentLength;
                    // The comment length is an unsigned 16-bit field at offset 20 of the record,
                    // hence the & 0xffff.
                    if (buffer.getInt(offset) == 101010256 && (buffer.getShort(offset + 20) & 0xffff) == commentLength) {
                        eocdOffset = offset;
                        break;
                    }
                }
            }
            if (eocdOffset == -1) {
                return null;
            }
            ((Buffer) buffer).position(eocdOffset);
            // slice shares the bytes from eocdOffset to the end, but the new buffer starts
            // big-endian, so the order is set again.
            ByteBuffer eocd = buffer.slice();
            eocd.order(ByteOrder.LITTLE_ENDIAN);
            Long eocdPosition = bufferOffset + eocdOffset;
            return new c.t.a.a.c.c_2<>(eocd, eocdPosition);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 读取APK签名块，非文件时返回null
     */
    public static ByteBuffer findApkSigningBlock(File apk) {
        // Locates the signing block just before the ZIP central directory. It finds the end
        // record, first without a comment and then allowing the largest comment, and rejects ZIP64
        // files. It checks that the central directory's recorded size and offset place it directly
        // before the end record. It then reads the 24-byte footer before the central directory and
        // the whole block that footer describes. Returns the block including its leading 8-byte
        // size; a missing path or one that is not a regular file returns null, and format errors
        // throw c.t.a.a.c.a.
        try {
            boolean exists = apk.exists();
            RandomAccessFile raf = null;
            c.t.a.a.c.c_2 eocd = null;
            if (exists && apk.isFile()) {
                try {
                    raf = new RandomAccessFile(apk, "r");
                    if (raf.length() >= 22L) {
                        // Comment size 0 reads only the last 22 bytes; the 65535 retry covers
                        // archives that carry a comment.
                        eocd = findZipEndOfCentralDirectory(raf, 0);
                        if (eocd == null) {
                            eocd = findZipEndOfCentralDirectory(raf, 65535);
                        }
                    }
                    if (eocd == null) {
                        throw new c.t.a.a.c.a("Not an APK file: ZIP End of Central Directory record not found");
                    }
                    ByteBuffer eocdBuffer = (ByteBuffer) eocd.a;
                    long eocdOffset = (Long) eocd.b;
                    // A ZIP64 locator is 20 bytes and ends where the end record starts, so its
                    // signature is read 20 bytes earlier.
                    long zip64LocatorOffset = eocdOffset - 20L;
                    boolean zip64;
                    if (zip64LocatorOffset >= 0L) {
                        raf.seek(zip64LocatorOffset);
                        zip64 = raf.readInt() == 1347094023;
                    } else {
                        zip64 = false;
                    }
                    if (zip64) {
                        throw new c.t.a.a.c.a("ZIP64 APK not supported");
                    }
                    checkLittleEndian(eocdBuffer);
                    // Offset 16 of the end record holds the central directory's start offset and
                    // offset 12 its size. Both are unsigned 32-bit values, hence the 0xffffffffL
                    // masks.
                    long centralDirOffset = eocdBuffer.getInt(eocdBuffer.position() + 16) & 0xffffffffL;
                    if (centralDirOffset >= eocdOffset) {
                        throw new c.t.a.a.c.a("ZIP Central Directory offset out of range: " + centralDirOffset
                                + ". ZIP End of Central Directory offset: " + eocdOffset);
                    }
                    checkLittleEndian(eocdBuffer);
                    if ((eocdBuffer.getInt(eocdBuffer.position() + 12) & 0xffffffffL) + centralDirOffset != eocdOffset) {
                        throw new c.t.a.a.c.a("ZIP Central Directory is not immediately followed by End of Central Directory");
                    }
                    if (centralDirOffset < 32L) {
                        throw new c.t.a.a.c.a("APK too small for APK Signing Block. ZIP Central Directory offset: "
                                .concat(String.valueOf(centralDirOffset)));
                    }
                    ByteBuffer footer = ByteBuffer.allocate(24);
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    footer.order(order);
                    raf.seek(centralDirOffset - footer.capacity());
                    raf.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
                    // The footer is an 8-byte size followed by a 16-byte magic read as two
                    // little-endian longs; both halves must match.
                    if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                        throw new c.t.a.a.c.a("No APK Signing Block before ZIP Central Directory");
                    }
                    long blockSizeInFooter = footer.getLong(0);
                    // The footer size counts everything after the block's leading size field, so
                    // the whole block is 8 bytes longer; the upper bound keeps that total within
                    // an int. A footer size of 4088 gives a 4096-byte block starting 4096 bytes
                    // before the central directory.
                    if (blockSizeInFooter < footer.capacity() || blockSizeInFooter > 2147483639L) {
                        throw new c.t.a.a.c.a("APK Signing Block size out of range: ".concat(String.valueOf(blockSizeInFooter)));
                    }
                    int totalSize = (int) (8L + blockSizeInFooter);
                    long blockOffset = centralDirOffset - totalSize;
                    if (blockOffset < 0L) {
                        throw new c.t.a.a.c.a("APK Signing Block offset out of range: ".concat(String.valueOf(blockOffset)));
                    }
                    ByteBuffer block = ByteBuffer.allocate(totalSize);
                    block.order(order);
                    raf.seek(blockOffset);
                    raf.readFully(block.array(), block.arrayOffset(), block.capacity());
                    // The size at the start of the block must equal the footer's copy, or the
                    // bytes before the footer do not form one consistent block.
                    long blockSizeInHeader = block.getLong(0);
                    if (blockSizeInHeader != blockSizeInFooter) {
                        throw new c.t.a.a.c.a("APK Signing Block sizes in header and footer do not match: " + blockSizeInHeader
                                + " vs " + blockSizeInFooter);
                    }
                    return block;
                } finally {
                    if (raf != null) {
                        raf.close();
                    }
                }
            }
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 读取写在ZIP注释区（v1签名）的渠道信息
     */
    public static String readZipChannel(File file) {
        // Expects the file to end with the magic bytes in c.t.a.a.c.b.a, preceded by a 2-byte
        // little-endian length and that many bytes of UTF-8 channel text, and reads them backward
        // from the end. For a 1,000-byte file with an m-byte magic, the length is read at 998 - m,
        // and a length of 10 puts the text at 988 - m through 997 - m. A missing magic or a
        // non-positive length throws, rethrown unchecked.
        try {
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(file, "r");
                long length = raf.length();
                byte[] magic = c.t.a.a.c.b.a;
                byte[] buffer = new byte[magic.length];
                long magicOffset = length - magic.length;
                raf.seek(magicOffset);
                raf.readFully(buffer);
                boolean magicFound = true;
                for (int i = 0; i < c.t.a.a.c.b.a.length; i++) {
                    if (buffer[i] != c.t.a.a.c.b.a[i]) {
                        magicFound = false;
                        break;
                    }
                }
                if (!magicFound) {
                    throw new Exception("zip v1 magic not found");
                }
                long lengthOffset = magicOffset - 2L;
                raf.seek(lengthOffset);
                byte[] lengthBytes = new byte[2];
                raf.readFully(lengthBytes);
                // The length is read as a signed short, so 32768 or more comes out negative and,
                // like zero, is rejected.
                short channelLength = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
                if (channelLength <= 0) {
                    throw new Exception("zip channel info not found");
                }
                raf.seek(lengthOffset - channelLength);
                byte[] channelBytes = new byte[channelLength];
                raf.readFully(channelBytes);
                return new String(channelBytes, "UTF-8");
            } finally {
                if (raf != null) {
                    raf.close();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Returns the next size bytes as a view with its own position and the source's byte order, and
    // advances the source past them; the source's limit is restored in finally. Position 4, limit
    // 20 and size 10 give a slice of bytes 4 to 13 and leave the position at 14. The end <
    // position test catches int overflow in size + position.
    public static ByteBuffer readSlice(ByteBuffer buffer, int size) {
        if (size < 0) {
            throw new IllegalArgumentException("size: ".concat(String.valueOf(size)));
        }
        int limit = buffer.limit();
        int position = buffer.position();
        int end = size + position;
        if (end < position || end > limit) {
            throw new BufferUnderflowException();
        }
        ((Buffer) buffer).limit(end);
        ByteBuffer slice;
        try {
            slice = buffer.slice();
            slice.order(buffer.order());
            ((Buffer) buffer).position(end);
        } finally {
            ((Buffer) buffer).limit(limit);
        }
        return slice;
    }

    /**
     * 截取[8, end)区间，不改变原buffer的位置
     */
    public static ByteBuffer sliceAfterHeader(ByteBuffer buffer, int end) {
        // Returns bytes [8, end) as a view in the same byte order and leaves the source's position
        // and limit as they were. The finally block restores the limit before the position because
        // the old position may lie beyond end, and position() rejects values past the current
        // limit.
        if (end < 8) {
            throw new IllegalArgumentException("end < start: " + end + " < 8");
        }
        int capacity = buffer.capacity();
        if (end > buffer.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }
        int limit = buffer.limit();
        int position = buffer.position();
        ByteBuffer slice;
        try {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(end);
            ((Buffer) buffer).position(8);
            slice = buffer.slice();
            slice.order(buffer.order());
        } finally {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(limit);
            ((Buffer) buffer).position(position);
        }
        return slice;
    }

    // The ZIP helpers read every multi-byte field in little-endian order; this check throws
    // IllegalArgumentException before a big-endian buffer can be misread.
    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    // Decodes with c.t.a.a.g.d.d and reads the bytes as UTF-8; any exception returns the input
    // unchanged. decodeText below behaves identically.
    public static String decodeString(String s) {
        try {
            byte[] bytes = c.t.a.a.g.d.d(s);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return s;
        }
    }

    public static String decodeText(String s) {
        try {
            byte[] bytes = c.t.a.a.g.d.d(s);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return s;
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        String logTag = c.m.a.d.a_4;
        // Logs at error level under " agentweb - " followed by tag, including the throwable's
        // stack trace.
        Log.e(" agentweb - ".concat(tag), message, throwable);
    }

    // Reports a fast click when the last accepted click was less than interval ms ago. Only clicks
    // that are not fast update the reference time, so a burst is measured from its first click.
    // With a click accepted at 1000 ms and an interval of 500, clicks at 1300 and 1499 are fast,
    // and one at 1500 is accepted and becomes the new reference. An elapsed time of 0 or less
    // counts as not fast.
    public static boolean isFastClick(int interval) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastClickTime;
        if (0L < elapsed && elapsed < interval) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    public static boolean isPositive(int value) {
        return value > 0;
    }

    public static boolean isNegative(int value) {
        return value < 0;
    }

    // True if any network listed by getAllNetworkInfo is in the CONNECTED state; that is a link
    // state, not a check that the internet can be reached.
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static boolean isRedirectCode(int code) {
        // Covers 300, 301, 302, 303, 307 and 308; 304 carries no new location and is not included.
        return code == 301 || code == 302 || code == 303 || code == 300 || code == 307 || code == 308;
    }

    public static ThreadPoolExecutor newFixedThreadPool(int poolSize, String threadName) {
        // With an unbounded LinkedBlockingQueue, a ThreadPoolExecutor never starts threads beyond
        // its core size, so extra tasks wait in the queue.
        return newThreadPool(poolSize, new LinkedBlockingQueue<>(), threadName);
    }

    public static ThreadPoolExecutor newThreadPool(int poolSize, LinkedBlockingQueue<Runnable> queue, String threadName) {
        return FileDownloadExecutors.newDefaultThreadPool(poolSize, queue, threadName);
    }

    // Queries every launcher activity visible to this app and uses the first one belonging to
    // packageName; returns null if there is none. NEW_TASK lets the intent be started from a
    // non-activity context.
    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        String className = null;
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = list.get(i);
            if (info.activityInfo.packageName.equals(packageName)) {
                className = info.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        intent.setComponent(new ComponentName(packageName, className));
        return intent;
    }

    /** Sets the system UI visibility flags of the activity's decor view; 0 shows the normal status bar. */
    public static void setStatusBar(Activity activity, View decorView, int visibility) {
        decorView.setSystemUiVisibility(visibility);
    }

    public static void showSoftInput(EditText editText, Context context) {
        // editText should already have focus for showSoftInput to act; toggleSoftInput with
        // SHOW_FORCED follows as a second request.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // Maps 3 to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14 to MULTIPLY, 15 to SCREEN and 16 to ADD;
    // any other value, such as 4, returns defaultMode.
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    switch (value) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return defaultMode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    // Only null and the empty String count as empty. A whitespace string or an empty StringBuilder
    // does not, because equals is called on the literal.
    public static boolean isEmpty(Object value) {
        return value == null || "".equals(value);
    }

    // Relative to the parent, y moves from 1.0, one parent height below, to 0 over 500 ms; x stays
    // at 0.
    public static TranslateAnimation createSlideInFromBottom() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        animation.setDuration(500L);
        return animation;
    }

    // Moves from the resting position to one parent height above over 500 ms.
    public static TranslateAnimation createSlideOutToTop() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F);
        animation.setDuration(500L);
        return animation;
    }

    // On Android 7 and later, returns a FileProvider content URI under the authority
    // <package>.fileprovider and adds a read grant to the intent. Older versions return a file URI
    // and leave the intent unchanged. The authority must be declared in the manifest or
    // FileProvider throws, and mContext must be set for getAppContext.
    public static Uri getUriForFile(Intent intent, File file) {
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(getAppContext(), getAppContext().getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(file);
        }
        return uriForFile;
    }

    // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is
    // without wrapping. The RuntimeException return type only lets callers write throw
    // sneakyThrow(e); the method never returns.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
