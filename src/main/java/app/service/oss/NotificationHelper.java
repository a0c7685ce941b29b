/*
 * Posts a high-priority notification that opens MsgNoticeActivity, choosing the chat or system
 * channel by type. On Android 8.0 and later the channel, carrying sound and vibration, is created
 * on each call. Older versions take those settings from the builder instead. The
 * NotificationManager is cached in a static field on first use.
 */
package app.service.oss;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.MsgNoticeActivity;

public class NotificationHelper {
    /**
     * Pre-incremented before each notify, so the first notification gets id 2 and each later call
     * gets a new id; posts stack rather than replace each other.
     */
    public static int notifyId = 1;

    public static NotificationManager manager;

    public static void showNotification(Context context, int type, String title, String text) {

        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Type 1 maps to chat; any other value, including 0, maps to system.
        String channelId = type == 1 ? "chat" : "system";

        //target 26 以上必须要指定 channelId
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = type == 1 ? "用户消息" : "系统消息";

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);

            //可不设置震动模式
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // Recreating an existing channel id does not change its importance, sound or
            // vibration, so edits here do not reach channels already created on the device.
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, MsgNoticeActivity.class);
        // With a fixed request code and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, which is updated in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1000,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(text);
        long when = System.currentTimeMillis();
        builder.setWhen(when);
        builder.setSmallIcon(R.mipmap.logo);
        // 2 is NotificationCompat.PRIORITY_MAX, which sets ranking below Android 8.0, where
        // channels do not exist.
        builder.setPriority(2);
        // setSound also sets the default stream type and sonification/notification audio attributes.
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        //震动
        builder.setVibrate(new long[]{100, 200, 100, 200});
        //设置logo
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
        //设置pendingintent
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        manager.notify(++notifyId, notification);
    }

}
