/*
 * Collects device and SIM identifiers (IMEI, IMSI, SIM serial, Wi-Fi MAC) through
 * TelephonyManager, reflection, sysfs and network interfaces, choosing the source by API level and
 * permissions. getDeviceId, getImei1 and getImei2 each walk a fallback chain. They store the
 * result in PrefsUtils under fixed keys and also as a directory name on external storage, which
 * createDir writes and findDirectory reads back. Below Android Q these are plain directories under
 * the external storage root; from Q on they are MediaStore Downloads entries. Many methods catch
 * exceptions and return null, an empty string or a fixed default instead of throwing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import app.common.CommonUtils;
import app.config.ParamKeys;
import app.device.identifier.DeviceIdProvider;
import app.device.init.SimSlotHelper;
import app.prefs.PrefsUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Returns a directory name that is used as a stored value, or null. From Q on it searches
     * MediaStore Downloads for a bucket whose name contains contain. Below Q it needs write
     * permission on M and later, lists the subdirectories of the external storage root plus path,
     * and returns the first one. In that branch contain is overwritten and not used for matching,
     * and listFiles gives no guaranteed order.
     */
    public static String findDirectory(Context context, String path, String contain) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        stringBuilder.append(path);
        String str = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contain = findDownloadDirectory(context, contain);
        } else {
            if (CommonUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ArrayList arrayList = new ArrayList();
                try {
                    // If the directory is missing, listFiles returns null and the length access
                    // throws; the catch then leaves contain null.
                    File[] flist = (new File(stringBuilder.toString())).listFiles();
                    int i = flist.length;
                    int j = 0;
                    while (true) {
                        contain = str;
                        if (j < i) {
                            File f = flist[j];
                            if (f.isDirectory())
                                arrayList.add(f.getName());
                            j++;
                            continue;
                        }
                        break;
                    }
                } catch (Exception exception) {
                    contain = str;
                }
                CommonUtils.logInfo("INFO_LOGTAG", "dirList", path, arrayList);
                if (arrayList.size() > 0)
                    contain = (String) arrayList.get(0);
            } else {
                contain = null;
            }
        }
        CommonUtils.logInfo("INFO_LOGTAG", path, "cache", contain);
        return contain;
    }

    /**
     * Picks the MAC source by API level: WifiManager before M, the wlan0 sysfs file on M, and the
     * wlan0 network interface from N on. Any exception returns the value held so far, which starts
     * at the fixed default string.
     */
    public static String getMacAddress(Context context) {
        String defaultIifName = "02:00:00:00:00:00";
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (context == null)
                    return defaultIifName;
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                if (wifiManager == null)
                    return defaultIifName;
                WifiInfo wifiInfo;
                try {
                    wifiInfo = wifiManager.getConnectionInfo();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    wifiInfo = null;
                }
                // A null connection info returns null rather than the default, so callers must
                // handle both.
                if (wifiInfo == null)
                    return null;
                String macAddress = wifiInfo.getMacAddress();
                defaultIifName = macAddress;
                // A null or empty MAC is returned as is; only a non-empty one is upper-cased.
                if (!CommonUtils.isEmpty(macAddress))
                    defaultIifName = macAddress.toUpperCase(Locale.ENGLISH);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                defaultIifName = getWifiMac();
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    return defaultIifName;
                defaultIifName = getWifiMacFromInterfaces();
            }
            return defaultIifName;
        } catch (Exception exception) {
            return defaultIifName;
        }
    }

    /**
     * Records paramString1 as a directory under the paramString2 directory. From Q on it inserts a
     * MediaStore Downloads entry instead; below Q it needs write permission on M and later.
     * Returns true only when something new was created, so an existing directory gives false.
     */
    public static boolean createDir(Context context, String paramString1, String paramString2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return insertDownloadEntry(context, paramString1, paramString2);
        if (!CommonUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return false;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The parts are joined with no separator, so any slash must already be in the arguments.
        stringBuilder.append(paramString2);
        stringBuilder.append(paramString1);
        paramString2 = stringBuilder.toString();
        File file = new File(paramString2);
        CommonUtils.logInfo("INFO_LOGTAG", "dirFile", file);
        boolean bool = false;
        if (!file.exists())
            bool = file.mkdirs();
        return bool;
    }

    /**
     * Looks up the current SIM slot and reads that slot's IMEI. An exception here, for example
     * from SimSlotHelper, returns null, while getImeiBySlot's own failures return an empty string.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceImei(Context context) {
        try {
            return getImeiBySlot(context, SimSlotHelper.getInstance().getSimSlotIndex(context));
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the IMEI for a SIM slot, or an empty string when READ_PHONE_STATE is missing or any
     * exception occurs. From O on it calls the public getImei(slot); earlier versions use
     * getImeiReflect. A null from getImei is passed through.
     */
    @SuppressLint("MissingPermission")
    public static String getImeiBySlot(Context context, int slot) {
        try {
            String imei;
            if (CommonUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = telephonyManager.getImei(slot);
                } else {
                    imei = getImeiReflect(context, slot);
                }
                return imei;
            }
        } catch (Exception exception) {
            return "";
        }
        return "";
    }

    /**
     * Reads the first line of the wlan0 address file in sysfs. An IO failure keeps the default
     * string, and an empty file makes readLine return null.
     */
    public static String getWifiMac() {
        String str2 = "02:00:00:00:00:00";
        BufferedReader bufferedReader2 = null;
        FileReader fileReader2 = null;
        try {
            fileReader2 = new FileReader(new File("/sys/class/net/wlan0/address"));
            bufferedReader2 = new BufferedReader(fileReader2);
            str2 = bufferedReader2.readLine();
        } catch (IOException iOException) {
            iOException.printStackTrace();
        } finally {
            if (bufferedReader2 != null)
                try {
                    bufferedReader2.close();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
            if (fileReader2 != null)
                try {
                    fileReader2.close();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
        }
        return str2;
    }

    /**
     * Returns the subscriber id for the default data subscription, or an empty string. The
     * subscription id comes from SubscriptionManager on N and later, and from getSubId before
     * that.
     */
    public static String getImsi(Context context) {
        try {
            int l;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                l = SubscriptionManager.getDefaultDataSubscriptionId();
            } else {
                l = getSubId(context);
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            Class clazz = telephonyManager.getClass();
            Method method;
            // the hidden getSubscriberId takes a long subscription id on API 21
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                method = clazz.getMethod("getSubscriberId", new Class[]{long.class});
            } else {
                method = clazz.getMethod("getSubscriberId", new Class[]{int.class});
            }
            // Permission is checked only after the method lookup, so a missing method is logged
            // even without permission. A null result falls through to the empty string.
            if (CommonUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                // On API 21, Method.invoke widens the boxed int argument to the long parameter.
                Object object = method.invoke(telephonyManager, new Object[]{Integer.valueOf(l)});
                if (object != null)
                    return object.toString();
            }
        } catch (Exception exception) {
            CommonUtils.logError("getmi Exception", exception);
        }
        return "";
    }

    /**
     * Calls a getImei(int) method on the TelephonyManager by reflection. Any failure, including
     * the method not existing, gives an empty string.
     */
    public static String getImeiReflect(Context context, int slot) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            Method method = telephonyManager.getClass().getMethod("getImei", int.class);
            return (String) method.invoke(telephonyManager, slot);
        } catch (Exception exception) {
            return "";
        }
    }

    @SuppressLint("NewApi")
    public static String findDownloadDirectory(Context context, String name) {
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    CommonUtils.logInfo("INFO_LOGTAG", "name", bucketName, name);
                    if (CommonUtils.isNotEmpty(bucketName) && bucketName.contains(name)) {
                        return bucketName;
                    }
                }
            }
        } catch (Exception exception) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    @SuppressLint("NewApi")
    public static boolean insertDownloadEntry(Context context, String paramString1, String paramString2) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Download");
        stringBuilder.append(paramString2);
        stringBuilder.append(paramString1);
        contentValues.put("relative_path", stringBuilder.toString());
        Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        return (contentResolver.insert(uri, contentValues) != null);
    }

    /**
     * Finds the interface named wlan0, in any letter case, and formats its hardware address as
     * colon-separated uppercase hex. For example, bytes 0x0A,0xFF give 0A:FF, since %02X prints a
     * negative byte as its unsigned value. A null address gives an empty string; no wlan0 or an
     * exception gives the default string.
     */
    public static String getWifiMacFromInterfaces() {
        try {
            Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (iterator.hasNext()) {
                NetworkInterface networkInterface = iterator.next();
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] arrayOfByte = networkInterface.getHardwareAddress();
                    if (arrayOfByte == null)
                        return "";
                    StringBuilder stringBuilder1 = new StringBuilder();
                    int b = arrayOfByte.length;
                    for (int i = 0; i < b; ) {
                        byte object1 = arrayOfByte[i];
                        Object[] objects = new Object[1];
                        objects[0] = Byte.valueOf(object1);
                        stringBuilder1.append(String.format("%02X:", objects));
                        i++;
                    }
                    // Drops the colon left after the last byte. An empty address array skips this
                    // and yields an empty string.
                    if (stringBuilder1.length() > 0)
                        stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
                    return stringBuilder1.toString();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Once deviceJmid is stored, every later call returns it with no other lookup. Otherwise the
     * first non-empty source wins and is saved as deviceJmid. Because getImei1 writes deviceImei1,
     * calling it first changes which value is chosen here. Any exception returns null.
     */
    public static String getDeviceId(Context context) {
        try {
            // fallback chain: stored id, stored IMEI, provider id, marker directory, stored or new UUID
            String str2 = PrefsUtils.getString2(context, "deviceJmid", null);
            String str1 = str2;
            if (CommonUtils.isEmpty(str2)) {
                str2 = PrefsUtils.getString2(context, "deviceImei1", null);
                str1 = str2;
                if (CommonUtils.isEmpty(str2)) {
                    str2 = DeviceIdProvider.getInstance().getDeviceId(context);
                    str1 = str2;
                    if (CommonUtils.isEmpty(str2)) {
                        str2 = findDirectory(context, ParamKeys.UUID_DIR, ParamKeys.UUID_PREFIX);
                        str1 = str2;
                        if (CommonUtils.isEmpty(str2)) {
                            str2 = PrefsUtils.getString2(context, "deviceUuid", null);
                            str1 = str2;
                            if (CommonUtils.isEmpty(str2)) {
                                StringBuilder stringBuilder1 = new StringBuilder();
                                stringBuilder1.append(ParamKeys.UUID_PREFIX);
                                stringBuilder1.append(randomUuid());
                                str1 = stringBuilder1.toString();
                                PrefsUtils.putString2(context, "deviceUuid", str1);
                                str2 = str1;
                            }
                            // A UUID taken from prefs or newly made is also written as a marker
                            // directory, so a later findDirectory call can find it even when the
                            // stored pref is gone. The result of createDir is ignored.
                            createDir(context, str1, ParamKeys.UUID_DIR);
                        } else {
                            // A name found by findDirectory is copied to deviceUuid. Below Q, that
                            // name is simply the first subdirectory and is not checked against the
                            // prefix.
                            PrefsUtils.putString2(context, "deviceUuid", str1);
                            str2 = str1;
                        }
                    }
                }
                PrefsUtils.putString2(context, "deviceJmid", str2);
                str1 = str2;
            }
            CommonUtils.logInfo("INFO_LOGTAG", "jm", str1);
            return str1;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Returns the SIM serial number, or "1" when permission is missing, the manager or serial is
     * null, the serial is empty, or an exception occurs. The serial is read twice, and the second
     * read is the one returned.
     */
    @SuppressLint("MissingPermission")
    public static String getSimSerial(Context context) {
        String str = "1";
        try {
            boolean bool;
            bool = CommonUtils.hasPermission(context, "android.permission.READ_PHONE_STATE");
            if (bool) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                String serial;
                if (telephonyManager != null) {
                    serial = telephonyManager.getSimSerialNumber();
                } else {
                    serial = null;
                }
                String simSerialNumber = str;
                if (serial != null)
                    simSerialNumber = telephonyManager.getSimSerialNumber();
                if (!CommonUtils.isEmpty(simSerialNumber))
                    return simSerialNumber;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return "1";
        }
        return str;
    }

    /**
     * Turns the SIM slot index from SimSlotHelper into a subscription id through a static
     * getSubId(int) found by reflection. The result is a long array on API 21 and an int array
     * otherwise, and its first element is used. A null result, an empty array or any exception
     * returns the slot index itself; for example, slot 0 gives 0.
     */
    public static int getSubId(Context context) {

        int i = SimSlotHelper.getInstance().getSimSlotIndex(context);
        try {
            Class clazz = Class.forName("android.telephony.SubscriptionManager");
            Method method = clazz.getDeclaredMethod("getSubId", new Class[]{int.class});
            Object object = method.invoke(null, new Object[]{Integer.valueOf(i)});
            if (object != null) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                    long[] arrayOfLong = (long[]) object;
                    // The cast to int drops the high bits of a long id.
                    return (int) arrayOfLong[0];
                }
                int[] arrayOfInt = (int[]) object;
                return arrayOfInt[0];
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return i;
        }
        return i;
    }

    /**
     * Removes the four hyphens from a random UUID, leaving 32 hex characters.
     */
    public static String randomUuid() {
        String str = UUID.randomUUID().toString();
        return str.replace("-", "");
    }

    /**
     * Resolves the slot-0 value in this order: a marker directory, the deviceImei1 pref, then the
     * live IMEI with IMEI1_PREFIX prepended. A directory hit is copied into prefs, and a pref or
     * live value is also written as a marker directory. When all three are empty, no directory is
     * made and the empty pref value is returned. Exceptions return null.
     */
    public static String getImei1(Context context) {
        try {
            String str2 = findDirectory(context, ParamKeys.IMEI1_DIR, ParamKeys.IMEI1_PREFIX);
            String str1 = str2;
            if (CommonUtils.isEmpty(str2)) {
                str2 = PrefsUtils.getString2(context, "deviceImei1", null);
                str1 = str2;
                if (CommonUtils.isEmpty(str2)) {
                    str2 = getImeiBySlot(context, 0);
                    CommonUtils.logInfo("INFO_LOGTAG", "i_getSystem", str2);
                    if (!CommonUtils.isNotEmpty(str2))
                        return str1;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(ParamKeys.IMEI1_PREFIX);
                    stringBuilder2.append(str2);
                    str1 = stringBuilder2.toString();
                    PrefsUtils.putString2(context, "deviceImei1", str1);
                }
                createDir(context, str1, ParamKeys.IMEI1_DIR);
            } else {
                PrefsUtils.putString2(context, "deviceImei1", str1);
            }
            return str1;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Same chain as getImei1 for slot 1, using the IMEI2 directory, the IMEI2 prefix and the
     * deviceImei2 key, so the two slots never share stored values.
     */
    public static String getImei2(Context context) {
        try {
            String str2 = findDirectory(context, ParamKeys.IMEI2_DIR, ParamKeys.IMEI2_PREFIX);
            String str1 = str2;
            if (CommonUtils.isEmpty(str2)) {
                str2 = PrefsUtils.getString2(context, "deviceImei2", null);
                str1 = str2;
                if (CommonUtils.isEmpty(str2)) {
                    str2 = getImeiBySlot(context, 1);
                    CommonUtils.logInfo("INFO_LOGTAG", "i2_getSystem", str2);
                    if (!CommonUtils.isNotEmpty(str2))
                        return str1;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(ParamKeys.IMEI2_PREFIX);
                    stringBuilder2.append(str2);
                    str1 = stringBuilder2.toString();
                    PrefsUtils.putString2(context, "deviceImei2", str1);
                }
                createDir(context, str1, ParamKeys.IMEI2_DIR);
            } else {
                PrefsUtils.putString2(context, "deviceImei2", str1);
            }
            return str1;
        } catch (Exception exception) {
            return null;
        }
    }
}
