/*
 * Static helpers shared by the app's screens: login gating, photo processing, task type lookup
 * tables and Intent builders that open task, chat, publish, recharge, web and rule screens.
 * checkLogin reads App.userInfo and, depending on AppFlags.flagTwo, sends the user either to the
 * one-key login authorisation page built by showOneKeyLogin or to phone login. saveCompressedImage
 * decodes, downsamples, optionally watermarks and then Luban-compresses a picture into the cache
 * directory. decodeQrCode and downloadImage run on an RxJava IO thread and report back on the main
 * thread through a ResultListener. The class keeps no state of its own and reads the cached VIP
 * config from CacheManager.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.ChatActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.activity.RedPackDetailActivity;
import com.zx.core.code.activity.TaskCheckListActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.TimerListActivity;
import com.zx.core.code.activity.UserInfoActivity;
import com.zx.core.code.activity.WebViewActivity;
import com.zx.core.code.activity.publishtask.PublishActivity;
import com.zx.core.code.activity.rule.RuleOrderActivity;
import com.zx.core.code.activity.rule.RulePublishActivity;
import com.zx.core.code.activity.rule.RulePunishmentActivity;
import com.zx.core.code.activity.rule.RuleReportActivity;
import com.zx.core.code.activity.rule.RuleReputationActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.model.TaskWithSteps;
import app.model.TaskSummary;
import app.model.RedPackDetail;
import app.model.Task;
import app.service.oss.AppFlags;
import app.rank.model.VipProduct;
import app.net.callback.ResultListener;
import app.net.response.ApiResponse;
import base.util.CacheManager;
import app.common.CommonUtils;
import app.util2.FileUtil;
import app.util2.Md5Util;
import app.util2.Logger;
import app.util2.DateUtil;
import share.config.ShareConfig;
import app.widget.PopMenuDialog;

public class AppHelper {
    /**
     * 检查是否已登录，未登录时提示并打开登录页面
     */
    public static boolean checkLogin(Context context) {
        // Returns true only when App.userInfo is set. When it is null a toast shows; with
        // AppFlags.flagTwo on, the one-key login page opens, but only for an Activity context, so
        // any other context gets the toast alone. With the flag off, PhoneLoginActivity starts
        // instead. Callers should stop their action when this returns false.
        if (null == App.userInfo) {
            CommonUtils.showToast("请先登录哦");
            if (AppFlags.flagTwo) {
                if (context instanceof Activity) {
                    showOneKeyLogin((Activity) context);
                }
            }else {
                CommonUtils.startActivity(context, PhoneLoginActivity.class);
            }
            return false;
        } else {
            return true;
        }
    }

    public static File saveCompressedImage(File originFile, boolean waterMark) throws Exception {
        // Produces a new cache file in four stages: decode with a sample size from computeSize,
        // re-encode through in-memory PNG bytes, optionally overlay a bottom-right logo and two
        // diagonal text marks, then write to cacheDir/lubanCacheDir and run Luban on it. Decode
        // errors are swallowed, so an unreadable source ends in the "image encode failed"
        // IOException thrown by the write step.
        Bitmap cmBitmap = null;
        String ext = ".png";

        // The extension is everything from the last dot, including the dot, e.g. photo.jpg gives
        // ".jpg". ".png" is used when the source file does not exist or its name has no dot.
        if (originFile.exists() && originFile.getName().lastIndexOf('.') >= 0) {
            ext = originFile.getAbsolutePath().substring(originFile.getAbsolutePath().lastIndexOf('.'));
        }

        String originPath = originFile.getAbsolutePath();

        if (originPath != null && !"".equals(originPath)) {
            try {
                File file = new File(originPath);
                if (file.exists() && file.isFile()) {
                    //只读取图片的宽高，不会真正的加载图片
                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                    newOpts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(originPath, newOpts);
                    // For a 3000x4000 photo computeSize returns 2, so the second decode yields
                    // about 1500x2000 pixels, a quarter of the memory of a full decode; only this
                    // second bitmap is kept.
                    newOpts.inSampleSize = computeSize(newOpts.outWidth, newOpts.outHeight);
                    newOpts.inJustDecodeBounds = false;
                    cmBitmap = BitmapFactory.decodeFile(originPath, newOpts);
                }
            } catch (Exception e) {
                cmBitmap = null;
            }
        }
        //压缩好比例大小后再进行质量压缩
        if (!CommonUtils.isEmpty(cmBitmap)) {
            // The bitmap is encoded to bytes and decoded again as a replacement; the first bitmap
            // is recycled in between, so besides the byte array only one full-size copy is alive
            // at a time.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            cmBitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
            byte[] bitmpaData = baos.toByteArray();
            if (!cmBitmap.isRecycled()) {
                cmBitmap.recycle();
            }
            cmBitmap = BitmapFactory.decodeByteArray(bitmpaData, 0, bitmpaData.length);
        }
        // Runs only when a bitmap was decoded; with waterMark false the re-encoded bitmap goes
        // straight to the file write below.
        if (waterMark && cmBitmap != null) {
            //给图片加水印
            Context context = CommonUtils.getContext();
            Bitmap logoBitmap = BitmapFactory.decodeResource(BaseApplication.instance.getResources(),
                    R.mipmap.ic_qr_logo); //水印图片
            int logoX = cmBitmap.getWidth() - logoBitmap.getWidth();
            int logoY = cmBitmap.getHeight() - logoBitmap.getHeight();

            // The logo's bottom-right edge sits 5dp inside the image corner. At density 3.0 the
            // inset is (int)(15 + 0.5) = 15 pixels, so on a 1080-wide image with a 120-wide logo
            // logoX is 1080 - 120 - 15 = 945.
            logoX = logoX - (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
            logoY = logoY - (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);

            Bitmap finalBitmap = Bitmap.createBitmap(cmBitmap.getWidth(),
                    cmBitmap.getHeight(), Bitmap.Config.ARGB_8888);       //创建一个新的bitmap来绘制图片和水印图标

            Canvas cs = new Canvas(finalBitmap);
            cs.drawBitmap(cmBitmap, 0, 0, null);
            cs.drawBitmap(logoBitmap, logoX, logoY, null); //水印图标画在右下角
            cs.save();
            cs.restore();

            //生成一个透明的bitmap，用于作为文字水印
            int textWith = finalBitmap.getWidth();
            int textHeight = finalBitmap.getHeight();

            // Text size is one seventh of the image width, e.g. a 1080-pixel-wide image gives
            // (int)(1080 / 7) = 154-pixel text.
            int txtSize = textWith / 7;
            Bitmap textBitmap = Bitmap.createBitmap(textWith,
                    textHeight, Bitmap.Config.ARGB_8888);

            //向该bitmap来进行绘制
            Canvas draw = new Canvas(textBitmap);

            draw.drawColor(Color.TRANSPARENT);
            Paint textPaint = new Paint();
            // The colour is ARGB light grey with alpha 0x66, about 40% opacity, so the photo stays
            // visible under the text.
            textPaint.setColor(0x66AAAAAA);
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(txtSize);

            draw.save();
            // Each mark moves the origin, rotates the canvas 45 degrees counter-clockwise and
            // draws at the new origin; save and restore undo the transform, so the second mark
            // starts from an unrotated canvas. On a 1080x1920 image the origins are (135, 960) and
            // (360, about 1476.9).
            draw.translate(textWith / 8, textHeight / 2);
            draw.rotate(-45);
            draw.drawText("悬赏示例图", 0, 0, textPaint);
            draw.restore();


            draw.save();
            draw.translate(textWith / 3, textHeight / 1.3f);
            draw.rotate(-45);
            draw.drawText("悬赏示例图", 0, 0, textPaint);
            draw.restore();

            // The logo-marked image and the transparent text layer are merged into a fresh bitmap
            // held in cmBitmap, so the write step below deals with a single bitmap.
            cmBitmap = Bitmap.createBitmap(finalBitmap.getWidth(),
                    finalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cmBitmap);
            canvas.drawBitmap(finalBitmap, 0, 0, null);
            canvas.drawBitmap(textBitmap, 0, 0, null);

            // Both intermediate layers are recycled once merged; only cmBitmap is used after this
            // point.
            finalBitmap.recycle();
            textBitmap.recycle();
        }

        File file = null;
        FileOutputStream fos = null;
        String path = CommonUtils.getContext().getCacheDir() + "/lubanCacheDir";
        File tempFile = new File(path);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        // The temporary file is named from the current time in milliseconds plus the source
        // extension; Luban later writes its output into the same directory.
        String name = System.currentTimeMillis() + ext; //创建一个临时文件
        File lubanFile = new File(tempFile, name);
        if (!lubanFile.exists()) {
            lubanFile.createNewFile();
        }

        String lubanPath = lubanFile.getPath();
        try {
            file = new File(lubanPath);
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                    file.createNewFile();
                }
            }
            fos = new FileOutputStream(lubanPath);
            // A null bitmap or a failed encode becomes an IOException, so the catch below deletes
            // the empty temporary file before rethrowing.
            if (cmBitmap == null || !cmBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {  //不压缩
                throw new IOException("image encode failed");
            }
        } catch (Exception e) {
            // A failed write is logged, the temporary file is removed and the error is rethrown.
            e.printStackTrace();
            lubanFile.delete();
            throw e;
        } finally {
            // Close errors are ignored; the stream is closed whether or not the write succeeded.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
        // Recycled only after the write, because Luban works from the file on disk, not from the
        // bitmap.
        if (cmBitmap != null && !cmBitmap.isRecycled()) {
            cmBitmap.recycle();
        }
        // get() returns the compressed files directly, so the calling thread blocks until Luban
        // has finished.
        List<File> images = Luban.with(CommonUtils.getContext()).setTargetDir(tempFile.getAbsolutePath()).load(lubanFile).get();
        StringBuilder fileName=new StringBuilder();
        // Final name: an eight-digit yyyyMMdd day stamp, an underscore, five random letters or
        // digits, an underscore, a random long and the source extension. The long can be negative,
        // so the name may contain a minus sign.
        fileName.append(DateUtil.formatTime(System.currentTimeMillis(),"yyyyMMdd"));
        fileName.append("_");
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 5; i++) {
            // The bound 62 equals the length of alphabet, so every character can be drawn. Changing
            // alphabet needs the same change here.
            int number = random.nextInt(62);
            sb.append(alphabet.charAt(number));
        }
        fileName.append(sb.toString());
        fileName.append("_");
        // This second Random is seeded from the current time, apart from the one used for the five
        // characters.
        fileName.append(new Random(System.currentTimeMillis()).nextLong());
        fileName.append(ext);
        file = new File(tempFile, fileName.toString());

        // When Luban returned a file, its first output takes the final name and the uncompressed
        // temporary file is removed; otherwise the temporary file itself is renamed to that name.
        if (images != null && images.size() > 0) {
            images.get(0).renameTo(file);
            lubanFile.delete();
        }else {
            lubanFile.renameTo(file);
        }
        return file;
    }

    /**
     * 根据图片宽高计算采样率
     */
    private static int computeSize(int srcWidth, int srcHeight) {
        int inSampleSize;
        // Odd dimensions are first rounded up to even, e.g. 3001x4000 becomes 3002x4000. scale is
        // the short side over the long side, so for any positive size it lies in (0, 1].
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        float scale = ((float) shortSide / longSide);
        // Closer to square than 9:16, the sample size steps with the long side: a 3000x4000 photo
        // has scale 0.75 and long side 4000, giving 2.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                inSampleSize = 1;
            } else if (longSide >= 1664 && longSide < 4990) {
                inSampleSize = 2;
            } else if (longSide > 4990 && longSide < 10240) {
                inSampleSize = 4;
            } else {
                inSampleSize = longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            inSampleSize = longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            // For narrower images longSide / (1280 / scale) equals shortSide / 1280, rounded up;
            // 1000x5000 has scale 0.2 and gives ceil(5000 / 6400) = 1.
            inSampleSize = (int) Math.ceil(longSide / (1280.0 / scale));
        }
        return inSampleSize;
    }

    /**
     * 从缓存中获取vip配置
     */
    public static VipProduct getVipConfig() {
        // Returns whatever sits under the "vipConfig" key of the shared cache map, cast to
        // VipProduct; null when the map or the entry is missing. A value of another type under
        // that key throws ClassCastException here.
        Map<String, Object> cacheMap = CacheManager.getInstance().cacheMap;
        Object vipConfig = null != cacheMap ? cacheMap.get("vipConfig") : null;
        if (null != vipConfig) {
            return (VipProduct) vipConfig;
        }
        return null;
    }

    /**
     * 打开闪验一键登录授权页
     */
    public static void showOneKeyLogin(Activity context) {
        // Two custom views, drawables, texts and colours go into a builder; the built config and
        // two listeners are stored on session objects from c.f.b.e.h_2.a(), and c.f.b.h.o.a().g()
        // is called only when c.f.b.i.b.f(3, mSession.l) returns true.
        c.f.b.a manager = c.f.b.a.b();
        Context appContext = context.getApplicationContext();
        RelativeLayout.LayoutParams layoutParams;

        Drawable bgDrawable = appContext.getResources().getDrawable(R.drawable.bg_one_key_login);
        Drawable logoDrawable = appContext.getResources().getDrawable(R.mipmap.logo);

        // The other-phone-number label is centred horizontally 350dp below the top; its clicks go
        // to OtherLoginClickListener through the builder call further down.
        TextView realPhoneView = new TextView(appContext);
        realPhoneView.setText("其它手机号登录");
        realPhoneView.setTextColor(Color.parseColor("#018589"));//设置文本颜色
        realPhoneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);//设置字体大小,单位SP
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, CommonUtils.dp2px(350), 0, 0); //设置Margin
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        realPhoneView.setLayoutParams(layoutParams);

        // 底部自定义图片
        final ImageView selfImageView = new ImageView(appContext);
        selfImageView.setImageResource(R.mipmap.ic_one_key_login_bottom);
        selfImageView.setScaleType(ImageView.ScaleType.FIT_XY);// 设置缩放模式
        // Full width, 100dp tall and pinned to the bottom; FIT_XY stretches the picture to that
        // box without keeping its aspect ratio.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.dp2px(100));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//贴住父布局底部
        selfImageView.setLayoutParams(layoutParams);

        //构建闪验一键登录授权页UI配置
        c.f.b.h.c_2.a uiBuilder = new c.f.b.h.c_2.a();
        uiBuilder.a = "";
        uiBuilder.b = logoDrawable;
        uiBuilder.c = 150;
        uiBuilder.d = 20;
        uiBuilder.e = 190;
        uiBuilder.g = 250;
        uiBuilder.h = bgDrawable;
        uiBuilder.f = "一键登录";
        // The label is registered with two false flags and an OtherLoginClickListener; the bottom
        // image later goes through the same call with no listener.
        uiBuilder.a(realPhoneView, false, false, new OtherLoginClickListener());
        uiBuilder.i = true;
        uiBuilder.j = false;
        uiBuilder.k = 100;
        uiBuilder.A = 0;
        uiBuilder.B = 5;
        uiBuilder.w = 0;
        uiBuilder.y = 0;
        uiBuilder.x = 0;
        uiBuilder.z = 0;
        int textColor = Color.parseColor("#292929");
        int linkColor = Color.parseColor("#018589");
        uiBuilder.u = textColor;
        uiBuilder.v = linkColor;

        // 授权页隐私栏开发者自身隐私条款
        if(c.b.c.a.a.c.b.l0("用户协议")&&c.b.c.a.a.c.b.l0("http://www.site.example:81/user_agreement.html")){
            // Reached only when both strings pass l0; the else branch clears both, so the
            // agreement name and link are never set apart.
            uiBuilder.q = "用户协议";
            uiBuilder.r = "http://www.site.example:81/user_agreement.html";
        } else {
            uiBuilder.r = "";
            uiBuilder.q = "";
        }
        // The privacy policy pair follows the same rule: name and link are set together only when
        // both pass l0, otherwise both are blank.
        if(c.b.c.a.a.c.b.l0("隐私政策")&&c.b.c.a.a.c.b.l0("http://www.site.example:81/privacy_policy.html")){
            uiBuilder.s = "隐私政策";
            uiBuilder.t = "http://www.site.example:81/privacy_policy.html";
        } else {
            uiBuilder.t = "";
            uiBuilder.s = "";
        }

        // 隐私栏协议前后的文本
        uiBuilder.l = "同意";
        uiBuilder.m = "和";
        uiBuilder.n = "、";
        uiBuilder.o = "";
        uiBuilder.p = "并授权获取本机号码";

        uiBuilder.a(selfImageView, false, false, null);

        c.f.b.h.c_2 shanYanUIConfig = uiBuilder.b();

        // Throws NullPointerException before any session state is touched if the manager is
        // missing.
        Objects.requireNonNull(manager);
        c.b.c.a.a.c.b.j0("UIShanYanTask",
                "setAuthThemeConfig shanYanUIConfig", shanYanUIConfig.toString());

        c.f.b.e.h_2 session = c.f.b.e.h_2.a();
        // The built config goes onto the session; the two fields set after it are cleared.
        session.f = shanYanUIConfig;
        session.h = null;
        session.g = null;

        c.f.b.a loginManager = c.f.b.a.b();
        // Only code 1000 is acted on; any other code starts nothing and leaves the user on the
        // current screen.
        final c.f.b.g.e_2 authListener = new c.f.b.g.e_2() {
            @Override
            public void a(int code, String result) {
                // 1000: the number was authorised; result is the JSON carrying the token, which
                // ResultActivity exchanges for a login.
                if (code == 1000) {
                    Intent intent = new Intent(context, com.zx.core.code.v2.activity.ResultActivity.class);
                    intent.putExtra("loginResult", result);
                    context.startActivity(intent);
                }
            }
        };
        // An anonymous subclass that overrides nothing; it is stored on the session below next to
        // authListener.
        final c.f.b.g.d authPageListener = new c.f.b.g.d() {};

        Objects.requireNonNull(loginManager);
        c.f.b.e.h_2 mSession = c.f.b.e.h_2.a();
        Objects.requireNonNull(mSession);
        try {
            c.b.c.a.a.c.b.j0("ProcessShanYanLogger", "openLoginAuth");
            mSession.k = false;

            mSession.c_4 = authListener;
            mSession.d_3 = authPageListener;

            // The final call runs only when this check on mSession.l passes; otherwise the method
            // returns without it and without any message.
            if (c.f.b.i.b.f(3, mSession.l)) {
                c.f.b.h.o.a().g();
            }
        } catch (Exception e) {
            // Any exception in this block is printed and passed to w0 with its tag; the caller is
            // not told.
            e.printStackTrace();
            c.b.c.a.a.c.b.w0("ExceptionShanYanTask",
                    "openLoginAuth Exception", e);
        }
    }

    /**
     * Maps a task type code to its display string through the resource table; unknown codes give
     * "" rather than null. 1001 and 2005 share R.string.basic_operation, so getTaskTypeCode turns
     * that name back into 2005 and a 1001 code does not round-trip.
     */
    public static String getTaskTypeName(int taskTypeCode) {
        int taskTypeNameId;
        Resources resources = BaseApplication.instance.getResources();
        switch (taskTypeCode) {
            case 1000: //一口价
                taskTypeNameId = R.string.fixed_price_task;
                break;
            case 1001: //普通优化
                taskTypeNameId = R.string.basic_operation;
                break;
            case 1002: //复杂优化
                taskTypeNameId = R.string.complex_task;
                break;
            case 1003: //评价任务
                taskTypeNameId = R.string.comment_task;
                break;
            case 1004: //发布作品
                taskTypeNameId = R.string.publish_task;
                break;
            case 1005://录屏任务
                taskTypeNameId = R.string.video_task;
                break;
            case 2000://普通关注
                taskTypeNameId = R.string.ordinary_follow_task;
                break;
            case 2001://特殊关注
                taskTypeNameId = R.string.ordinary_specail_task;
                break;
            case 2002://提价收藏
                taskTypeNameId = R.string.high_price_collection_task;
                break;
            case 2003://加购
                taskTypeNameId = R.string.ordinary_joinbuy_task;
                break;
            case 2004://下单
                taskTypeNameId = R.string.ordinary_payment_task;
                break;
            case 2005:
                taskTypeNameId = R.string.basic_operation;
                break;
            case 2006://提价关注
                taskTypeNameId = R.string.high_pricefollow_task;
                break;
            case 2007://普通粉丝
                taskTypeNameId = R.string.ordinary_fans_task;
                break;
            case 3000: //新的发表帖子
                taskTypeNameId = R.string.ordinary_post_task;
                break;
            default:
                return "";
        }
        return resources.getString(taskTypeNameId);
    }

    /**
     * Reverse of getTaskTypeName, comparing against each resource string in turn; the first match
     * wins and -1 means no match. taskName must be non-null, since equals is called on it, and the
     * basic_operation name yields 2005, never 1001.
     */
    public static int getTaskTypeCode(String taskName) {
        Resources resources = BaseApplication.instance.getResources();

        if (taskName.equals(resources.getString(R.string.fixed_price_task))) {//一口价
            return 1000;
        }

        if (taskName.equals(resources.getString(R.string.basic_operation))) {
            return 2005;
        }

        if (taskName.equals(resources.getString(R.string.complex_task))) {//复杂优化
            return 1002;
        }

        if (taskName.equals(resources.getString(R.string.comment_task))) {//评价任务
            return 1003;
        }

        if (taskName.equals(resources.getString(R.string.publish_task))) {//发布作品
            return 1004;
        }

        if (taskName.equals(resources.getString(R.string.ordinary_follow_task))) {//普通关注
            return 2000;
        }

        if (taskName.equals(resources.getString(R.string.ordinary_specail_task))) {//特殊关注
            return 2001;
        }

        if (taskName.equals(resources.getString(R.string.high_price_collection_task))) {//提价收藏
            return 2002;
        }

        if (taskName.equals(resources.getString(R.string.ordinary_joinbuy_task))) {//加购
            return 2003;
        }

        if (taskName.equals(resources.getString(R.string.ordinary_payment_task))) {//下单
            return 2004;
        }

        if (taskName.equals(resources.getString(R.string.ordinary_post_task))) {//发表新帖子
            return 3000;
        }

        if (taskName.equals(resources.getString(R.string.video_task))) {//视频录制
            return 1005;
        }

        if (taskName.equals(resources.getString(R.string.high_pricefollow_task))) {//提价关注
            return 2006;
        }

        if (taskName.equals(resources.getString(R.string.ordinary_fans_task))) {//普通粉丝
            return 2007;
        }

        return -1;
    }

    /****************************************
     * 功能说明:	任务类型对应的价格
     ****************************************/
    public static BigDecimal getTaskPrice(int taskTypeCode) {
        // Each call returns a new BigDecimal whose scale comes from the literal, so "1.00" and
        // "1.0" differ under equals but match under compareTo. Unknown codes return null, which
        // callers must check before arithmetic.
        switch (taskTypeCode) {
            case 1000: //一口价
                return new BigDecimal("1.00");
            case 1001: //普通优化
                return new BigDecimal("0.5");
            case 1002: //复杂优化
                return new BigDecimal("2.0");
            case 1003: //评价任务
                return new BigDecimal("0.5");
            case 1004: //发布作品
                return new BigDecimal("1.0");
            case 1005://录屏任务
                return new BigDecimal("1.5");
            case 2000://普通关注
            case 2001://特殊关注
            case 2002://提价收藏
            case 2003://加购
            case 2004://下单
            case 2006://提价关注
            case 2007://普通粉丝
                return new BigDecimal("0.15");
            case 2005:
                return new BigDecimal("0.5");
            case 3000: //新的发表帖子
                return new BigDecimal("1.0");
            default:
                return null;
        }
    }


    /****************************************
     * 功能说明:	任务类型对应的时效
     ****************************************/
    public static int getTaskValidity(int taskTypeCode) {
        // Every known code returns 10; -1 marks an unknown code.
        switch (taskTypeCode) {
            case 1000: //一口价
            case 1001: //普通优化
            case 1002: //复杂优化
            case 1003: //评价任务
            case 1004: //发布作品
            case 1005://录屏任务
            case 2000://普通关注
            case 2001://特殊关注
            case 2002://提价收藏
            case 2003://加购
            case 2004://下单
            case 2005:
            case 2006://提价关注
            case 2007://普通粉丝
            case 3000: //新的发表帖子
                return 10;
            default:
                return -1;
        }
    }

    /****************************************
     * 功能说明:	数量向上取到对应的档位
     ****************************************/
    public static int roundUpCount(int count) {
        // Rounds up to the tier strictly above the count: 0 or less gives 1, 1 to 99 gives 100,
        // 100 to 999 gives 1000, so an exact tier value such as 100 moves up to 1000; 100000 or
        // more gives 999999.
        if (count < 1) {
            return 1;
        }
        if (count < 100) {
            return 100;
        }
        if (count < 1000) {
            return 1000;
        }
        if (count < 2000) {
            return 2000;
        }
        if (count < 10000) {
            return 10000;
        }
        if (count < 50000) {
            return 50000;
        }
        if (count < 100000) {
            return 100000;
        }
        return 999999;
    }

    /****************************************
     * 功能说明:	打开任务详情页面
     ****************************************/
    public static void openTaskDetails(Context context, Integer taskId) {
        // Mode 3 is the view entry, while openTaskDetailsForEdit uses mode 1. The id is sent as a
        // String, so a null taskId arrives as "null".
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("mode", 3);
        intent.putExtra("taskId", "" + taskId);
        context.startActivity(intent);
    }

    /****************************************
     * 功能说明:	打开发布页面
     ****************************************/
    public static void openPublishTask(Context context, int mode, TaskWithSteps addTaskbean) {
        // Mode 2 swaps the task inside the caller's bean for a new Task holding only the
        // fields below. The id and all other fields are dropped from that bean.
        if (mode == 2) {
            //只复制需要的字段生成新任务
            Task newTask = new Task();
            newTask.setTitle(addTaskbean.getTask().getTitle());
            newTask.setName(addTaskbean.getTask().getName());
            newTask.setMoney(addTaskbean.getTask().getMoney());
            newTask.setMaxStock(addTaskbean.getTask().getMaxStock());
            newTask.setCurrentStock(addTaskbean.getTask().getCurrentStock());
            newTask.setCategoryId(addTaskbean.getTask().getCategoryId());
            newTask.setRemark(addTaskbean.getTask().getRemark());
            newTask.setTotalMoney(addTaskbean.getTask().getTotalMoney());
            newTask.setDevice(addTaskbean.getTask().getDevice());
            newTask.setTaskTime(addTaskbean.getTask().getTaskTime());
            newTask.setAuditTime(addTaskbean.getTask().getAuditTime());
            newTask.setFetchType(addTaskbean.getTask().getFetchType());
            newTask.setFetchNum(addTaskbean.getTask().getFetchNum());

            addTaskbean.setTask(newTask);

        }
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("editMode", mode);
        // taskType carries the display name for the bean's category id via getTaskTypeName, so an
        // unknown id sends "".
        intent.putExtra("taskType", getTaskTypeName(addTaskbean.getTask()
                .getCategoryId()));
        intent.putExtra("addTask", addTaskbean);
        context.startActivity(intent);
    }

    /****************************************
     * 功能说明:	充值页面
     ****************************************/
    public static void openRecharge(Context context, int target, String money, boolean isBack) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("target", target);
        intent.putExtra("isBack", isBack);
        context.startActivity(intent);
    }

    /****************************************
     * 功能说明 : 帖子红包页面
     ****************************************/
    public static void openRedPackDetail(Context context, RedPackDetail redPackDetails) {
        Intent intent = new Intent(context, RedPackDetailActivity.class);
        // The detail object travels inside the Intent, so RedPackDetail has to be Parcelable or
        // Serializable for this putExtra overload to apply.
        intent.putExtra("redPackDetails", redPackDetails);
        context.startActivity(intent);
    }

    /****************************************
     * 功能说明 : 个人详情页面
     ****************************************/
    public static void openUserInfo(Context context, Integer userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void openWebView(Context context, String url, String title) {

        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // isShowTitle is written only when title is null; otherwise the extra is absent.
        if (title == null) {
            intent.putExtra("isShowTitle", false);
        }
        context.startActivity(intent);
    }

    /****************************************
     * 功能说明 : 通知系统扫描文件，使其出现在相册中
     ****************************************/
    public static void scanMediaFile(Context context, File file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /****************************************
     * 功能说明 : 校验密码规则
     ****************************************/
    public static String checkPasswordStrength(String content) {
        // Returns null when the password is acceptable, otherwise the message to show. The regex
        // accepts 6 to 23 ASCII letters and digits that are neither all digits nor all letters, so
        // "abc123" passes while "abcdef", "123456", "abc-123" and any 24-character password all
        // get the same letters-and-digits message.
        String result = null;
        if (TextUtils.isEmpty(content)) {
            result = "密码不能为空";
        } else if (content.length() < 6) {
            result = "密码长度不能小于6";
        } else {
            String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,23}$";
            if (!Pattern.matches(regex, content)) {
                result = "密码必须包含数字和字母";
            }
        }

        return result;
    }

    public static void handleImagePickResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 188 with RESULT_OK is forwarded, as a KeyValue keyed
        // IMAGE_SELECTED_SUCCESS holding the extra_result_media extra, posted to the default
        // EventBus.
        if (requestCode == 188) {
            if (resultCode == Activity.RESULT_OK) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("IMAGE_SELECTED_SUCCESS", data.getSerializableExtra("extra_result_media")));
            }
        }
    }

    public static Map<String, Object> objectToMap(Object obj) {
        // Copies the non-null values of the fields declared on the object's own runtime class,
        // keyed by field name. Inherited fields are left out, static fields declared on the class
        // are included, and a null obj throws NullPointerException.
        Map<String, Object> map = new HashMap<>();
        Class<?> cls = obj.getClass();
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            try {
                boolean wasAccessible = field.isAccessible();
                // Access is forced on for the read and restored afterwards; if get throws, the
                // restore is skipped, the error is printed and the field is left out of the map.
                field.setAccessible(true);
                Object value = field.get(obj);
                if (value != null) {
                    map.put(field.getName(), value);
                }
                field.setAccessible(wasAccessible);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /****************************************
     * 功能说明:	创建相册图片选择器，maxSelectNum为1时单选
     ****************************************/
    public static PictureSelectionModel openPictureSelector(Activity activity, int maxSelectNum) {
        // A limit of 1 gives selection mode 1, any other limit mode 2. The chain only configures
        // the model and returns it; nothing opens until the caller continues it.
        int selectionMode = maxSelectNum == 1 ? 1 : 2;
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSelectorStyle)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .openClickSound(false)
                .enableCrop(false)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .cropCompressQuality(50)
                .minimumCompressSize(100);
    }

    /****************************************
     * 功能说明:	去掉末尾多余的0，null时返回0
     ****************************************/
    public static BigDecimal normalizeDecimal(BigDecimal decimal) {
        // null becomes zero. Otherwise trailing zeros are dropped and the plain-string round trip
        // keeps exponent scales out: 1.500 becomes 1.5, and 100 stays 100 with scale 0 instead of
        // 1E+2.
        if (decimal == null) {
            return new BigDecimal(0);
        }
        return new BigDecimal(decimal.stripTrailingZeros().toPlainString());
    }

    public static String getTextOrEmpty(EditText editText) {
        return getTextOrDefault(editText, "");
    }

    /****************************************
     * 功能说明:	获取输入框内容，为空时返回默认值
     ****************************************/
    public static String getTextOrDefault(EditText editText, String defaultValue) {
        // Whitespace counts as content: only a null view, null text or an exactly empty string
        // fall back to defaultValue.
        if (!isEmptyText(editText)) {
            return editText.getText().toString();
        }
        return defaultValue;
    }

    public static boolean isEmptyText(EditText editText) {
        // A text of " " is not empty here; only a missing view, a null Editable or zero-length
        // text count.
        if (editText == null) {
            return true;
        }
        if (editText.getText() == null) {
            return true;
        }
        if (editText.getText().toString().equals("")) {
            return true;
        }
        return false;
    }

    /****************************************
     * 功能说明:	在子线程解析二维码图片，结果在主线程回调，没有内容时回调空字符串
     ****************************************/
    public static void decodeQrCode(final String path, final ResultListener<String> callback) {
        // Parsing runs on the IO scheduler and callback.onResult runs on the main thread, once
        // with the decoded text or once with "".
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String result = CodeUtils.parseQRCode(path);
                // A null parse result becomes "". An exception goes to onError instead, which also
                // calls back with "".
                emitter.onNext(result == null ? "" : result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(String result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every parse exception ends here, so the caller sees the same "" for a
                        // failed decode as for an image without a code.
                        callback.onResult("");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /****************************************
     * 功能说明:	下载图片到指定目录，同名同大小的文件已存在时不再重复写入
     ****************************************/
    public static void downloadImage(final String url, final String dirPath, final ResultListener<ApiResponse<String>> callback) {
        // Answers on the main thread with an ApiResponse: code 200 and the absolute path after
        // writing, 201 and the path when a matching file already existed, -1 and the exception
        // message on any failure.
        Observable.create(new ObservableOnSubscribe<ApiResponse<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiResponse<String>> emitter) throws Exception {
                // A new OkHttpClient is built for every call, and execute() blocks the IO thread
                // until the response headers arrive.
                OkHttpClient client = new OkHttpClient.Builder().build();
                Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
                try {
                // Non-2xx responses become an IOException reported as code -1 with a message such
                // as "HTTP 404".
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The name is the MD5 of the URL plus FileUtil.getFileSuffix(url, ".png"), so the
                // same URL always maps to the same file and a repeated download reuses or
                // overwrites it.
                File file = new File(dir, Md5Util.md5(url) + FileUtil.getFileSuffix(url, ".png"));
                ApiResponse<String> result;
                String log;
                // An existing file is reused only when its length equals the response's
                // Content-Length; OkHttp reports -1 when that length is unknown, so such responses
                // are always written again.
                if (!file.exists() || file.length() != response.body().contentLength()) {
                    file.createNewFile();
                    InputStream in = response.body().byteStream();
                    // Opening with append false truncates an older file of a different size before
                    // the body is copied in 1 KB chunks.
                    OutputStream out = new FileOutputStream(file, false);
                    try {
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                    result = new ApiResponse<>();
                    result.setCode(200);
                    result.setData(file.getAbsolutePath());
                    result.setMessage("保存成功");
                    log = "保存成功。";
                } else {
                    result = new ApiResponse<>();
                    result.setCode(201);
                    result.setData(file.getAbsolutePath());
                    result.setMessage("文件已存在");
                    log = "文件已存在。";
                }
                Logger.debug("save", log);
                emitter.onNext(result);
                } finally {
                    // The response is closed both on success and when anything after execute
                    // throws, releasing its connection.
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ApiResponse<String> result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors keep code -1 and null data; the message may itself be null for
                        // exceptions that carry none.
                        ApiResponse<String> result = new ApiResponse<>();
                        result.setCode(-1);
                        result.setData(null);
                        result.setMessage(e.getMessage());
                        callback.onResult(result);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static String saveShareImage(Bitmap bitmap) {
        // Writes the bitmap as a quality-100 JPEG named fenxiang.jpg in ShareConfig.shareDir,
        // replacing any earlier file of that name, and returns null on an I/O error. shareDir must
        // end with a separator for the returned path to match the written file, since the two are
        // joined without one.
        try {

            String save=ShareConfig.shareDir;


            File fileOpath = new File(save);
            if (!fileOpath.exists()) {//判断文件夹是否存在，如果不存在就创建，否则不创建
                fileOpath.mkdirs();
            }
            fileOpath = new File(save,"fenxiang.jpg");
            FileOutputStream out = new FileOutputStream(fileOpath);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//压缩文件
            String savedPath = save+"fenxiang.jpg";
            out.flush();
            out.close();

            return savedPath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void openChatWithTask(Context context, String targetId, Task task, int mode) { //打开聊天界面
        // Maps mode to the chat entrance type: 1 gives 6, 2 gives 1, any other value 0.
        int entrance=1;
        if (mode==1){
            entrance=6;
        }else if (mode!=2){
            entrance=0;
        }
        // The extra is a task link in the app's own scheme holding the id plus the title, remark
        // and avatar passed through CommonUtils.encode; the target id is used as both the
        // conversation id and the chat name.
        String extra = "jb://task?id="+task.getId()+"&title="+CommonUtils.encode(task.getTitle())+"&depict="+CommonUtils.encode(task.getRemark())+
                "&icon="+CommonUtils.encode(task.getAvatar());
        openChat(context,"" + targetId,targetId,entrance,extra);
    }

    /**
     * 显示规则菜单
     */
    public static void showRuleMenu(final Activity activity, View anchor) {

        PopMenuAdapter adapter = new PopMenuAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row from the base adapter is restyled: the first child of the row's
                // RelativeLayout gets a 30dp height and the label is centred at 12sp. The casts
                // depend on that row layout and throw ClassCastException on any other.
                View itemView = super.getView(position, convertView, parent);
                ((LinearLayout) ((RelativeLayout) itemView).getChildAt(0)).getLayoutParams().height = CommonUtils.getDp()
                        * 30;
                TextView textView = itemView.findViewById(R.id.pop_menu_label);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                return itemView;
            }
        };
        final PopMenuDialog ruleMenuDialog = new PopMenuDialog(activity, 2, adapter);
        ruleMenuDialog.setup(CommonUtils.getDp() * 80, CommonUtils.getDp() * 220,
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions follow the order of the seven actions added below, so
                        // reordering one list without the other opens the wrong screen. The popup
                        // is dismissed after every click, including positions that match no case.
                        switch (position) {
                            case 0:
                                CommonUtils.startActivity(activity, RulePublishActivity.class);
                                break;
                            case 1:
                                CommonUtils.startActivity(activity, RuleOrderActivity.class);
                                break;
                            case 2:
                                CommonUtils.startActivity(activity, RuleReportActivity.class);
                                break;
                            case 3:
                                CommonUtils.startActivity(activity, RulePunishmentActivity.class);
                                break;
                            case 4:
                                CommonUtils.startActivity(activity, RuleReputationActivity.class);
                                break;
                            case 5:
                                // 优化推广
                                openWebView(activity, "http://promo.example/html/optimization_promotion.html", "优化推广");
                                break;
                            case 6:
                                // 免责声明
                                openWebView(activity, "http://www.site.example:81/disclaimer.html", "免责声明");
                                break;
                        }
                        ruleMenuDialog.popupWindow.dismiss();
                    }
                });

        List<PopMenuAction> list = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("发布规则");
        list.add(action);
        action = new PopMenuAction();
        action.setActionName("接单规则");
        list.add(action);
        action = new PopMenuAction();
        action.setActionName("举报规则");
        list.add(action);
        action = new PopMenuAction();
        action.setActionName("惩罚规则");
        list.add(action);
        action = new PopMenuAction();
        action.setActionName("信誉规则");
        list.add(action);
        action = new PopMenuAction();
        action.setActionName("优化推广");
        list.add(action);
        action = new PopMenuAction();
        action.setActionName("免责声明");
        list.add(action);
        // The entries are set after setup and before show, so the popup opens with all seven rules
        // listed.
        adapter.setDataSource(list);
        ruleMenuDialog.show(anchor);

    }

    /**
     * 打开计时列表
     */
    public static void openTimerList(Context context, Integer taskId, Integer taskType) {
        Intent intent = new Intent(context, TimerListActivity.class);
        intent.putExtra("taskId", taskId);
        // The task type goes under the key timerType, not taskType.
        intent.putExtra("timerType", taskType);
        context.startActivity(intent);
    }

    /**
     * 打开聊天界面
     *
     * @param id    会话id
     * @param title 会话名称
     * @param type  入口类型
     * @param extra 附带数据
     */
    public static void openChat(Context context, String id, String title, int type,String extra) {
        ChatInfo chatInfo = new ChatInfo();
        // ChatInfo is given type 1; the entrance type and extra string travel as separate extras
        // keyed KEY_ENTRANCE and KEY_EXTRA_DATA next to KEY_CHAT.
        chatInfo.setType(1);
        chatInfo.setId(id);
        chatInfo.setChatName(title);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("KEY_CHAT",chatInfo);
        intent.putExtra("KEY_ENTRANCE",type);
        intent.putExtra("KEY_EXTRA_DATA",extra);
        context.startActivity(intent);
    }

    /**
     * 打开审核列表
     */
    public static void openTaskCheckList(Context context, TaskSummary managerTask) {
        Intent intent = new Intent(context, TaskCheckListActivity.class);
        // The summary object is sent as an extra, so TaskSummary has to be Parcelable or
        // Serializable.
        intent.putExtra("managerTask", managerTask);
        context.startActivity(intent);
    }

    /**
     * 打开任务编辑页面
     */
    public static void openTaskDetailsForEdit(Context context, Integer taskId, ArrayList<Task> changeCache) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        // Mode 1 is the edit entry, as opposed to mode 3 in openTaskDetails; the id is again sent
        // as a String.
        intent.putExtra("mode", 1);
        intent.putExtra("taskId", "" + taskId);
        // The list goes in as a Serializable extra, so every Task it holds must serialize.
        intent.putExtra("changeCache", changeCache);
        context.startActivity(intent);
    }

    public static void openLink(Context context,String url){
        try {
            // A null url skips the prefix step; the prefix rule matches openWebView. Any exception
            // from parsing or starting the view, such as ActivityNotFoundException when no app
            // handles the link, shows the wrong-link toast instead of crashing.
            if (url!=null){
                if (!url.startsWith("http")){
                    url="http://"+url;
                }
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e){
            CommonUtils.showToast("链接有误，请联系悬赏主更换正确链接！");

        }

    }

    /**
     * The activity that a one-click login result (LoginCallback) goes back to.
     */
    public static final class ActivityHolder {
        /**
         * Final, so a holder always refers to the activity it was constructed with.
         */
        public final Activity activity;

        public ActivityHolder(Activity activity) {
            this.activity = activity;
        }
    }
}
