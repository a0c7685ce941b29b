package app.share;

import android.content.Context;

import com.leon.channel.helper.ChannelReaderUtil;

/**
 * The channel code a login reports: the channel VasDolly wrote into the installed APK. "61650" is
 * the channel of builds that carry no real channel and counts as none (null), as in the login
 * screens' own reads.
 */
public final class ChannelHelper {

    public static final String NO_CHANNEL = "61650";

    private ChannelHelper() {
    }

    public static String getChannelCode(Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        if (NO_CHANNEL.equals(channel)) {
            return null;
        }
        return channel;
    }
}
