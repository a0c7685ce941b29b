// Stand-in for VasDolly's ChannelReaderUtil (com.leon.channel.helper, not served): getChannel(context)
// reads the channel VasDolly wrote into the installed APK -- first the V2 way, an ID-value pair with
// ID 0x881155ff inside the APK Signing Block, then the V1 way, at the end of the ZIP comment before
// the "ltlovezh" magic -- and returns null when neither is there (e.g. a build without a channel).
package com.leon.channel.helper;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * getChannel keeps a found channel in an unsynchronised static field; a null result is not cached,
 * so the APK is read again on the next call. readV2 runs first and readV1 only when it yields
 * nothing. Each opens the APK read-only and turns any exception into null.
 */
public final class ChannelReaderUtil {

    static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private static String cachedChannel;

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        if (cachedChannel != null) {
            return cachedChannel;
        }
        String apkPath = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        File apk = new File(apkPath);
        if (!apk.isFile()) {
            return null;
        }
        String channel = readV2(apk);
        if (channel == null) {
            channel = readV1(apk);
        }
        cachedChannel = channel;
        return channel;
    }

    /** Finds the End of Central Directory record; returns {eocdOffset, centralDirOffset} or null. */
    private static long[] findEocd(RandomAccessFile raf) throws Exception {
        long fileSize = raf.length();
        if (fileSize < 22) {
            return null;
        }
        int maxComment = (int) Math.min(65535, fileSize - 22);
        ByteBuffer buf = ByteBuffer.allocate(maxComment + 22).order(ByteOrder.LITTLE_ENDIAN);
        long bufOffset = fileSize - buf.capacity();
        raf.seek(bufOffset);
        raf.readFully(buf.array());
        for (int commentLength = 0; commentLength <= maxComment; commentLength++) {
            int pos = buf.capacity() - 22 - commentLength;
            if (buf.getInt(pos) == 0x06054b50 && (buf.getShort(pos + 20) & 0xffff) == commentLength) {
                long cdOffset = buf.getInt(pos + 16) & 0xffffffffL;
                return new long[]{bufOffset + pos, cdOffset};
            }
        }
        return null;
    }

    static String readV2(File apk) {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long[] eocd = findEocd(raf);
            if (eocd == null || eocd[1] < 32) {
                return null;
            }
            long cdOffset = eocd[1];
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(cdOffset - 24);
            raf.readFully(footer.array());
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8) {
                return null;
            }
            int total = (int) (blockSize + 8);
            long blockOffset = cdOffset - total;
            if (blockOffset < 0) {
                return null;
            }
            ByteBuffer block = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(blockOffset);
            raf.readFully(block.array());
            // Pairs sit between the leading size (8 bytes) and the footer (size 8 + magic 16).
            int pos = 8;
            int end = total - 24;
            while (pos + 12 <= end) {
                long pairLength = block.getLong(pos);
                if (pairLength < 4 || pairLength > end - pos - 8) {
                    return null;
                }
                int id = block.getInt(pos + 8);
                if (id == CHANNEL_BLOCK_ID) {
                    int valueLength = (int) pairLength - 4;
                    return new String(block.array(), pos + 12, valueLength, StandardCharsets.UTF_8);
                }
                pos += 8 + (int) pairLength;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    static String readV1(File apk) {
        byte[] magic = c.t.a.a.c.b.a;
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long length = raf.length();
            if (length < magic.length + 2) {
                return null;
            }
            byte[] tail = new byte[magic.length];
            raf.seek(length - magic.length);
            raf.readFully(tail);
            for (int i = 0; i < magic.length; i++) {
                if (tail[i] != magic[i]) {
                    return null;
                }
            }
            byte[] lengthBytes = new byte[2];
            raf.seek(length - magic.length - 2);
            raf.readFully(lengthBytes);
            int channelLength = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
            if (channelLength <= 0 || channelLength > length - magic.length - 2) {
                return null;
            }
            byte[] channel = new byte[channelLength];
            raf.seek(length - magic.length - 2 - channelLength);
            raf.readFully(channel);
            return new String(channel, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
