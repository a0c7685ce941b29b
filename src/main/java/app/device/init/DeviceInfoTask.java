/*
 * Collects one snapshot of device identifiers, build fields, screen size and data-partition
 * capacity into a DeviceRecord. It stores that record through the manager's DbHelper and then asks
 * the manager to upload pending rows. It needs ReportManager.context to be set beforehand. The
 * DbHelper is created lazily on the first run and kept on the manager. Each size probe catches its
 * own exceptions, so a failing probe leaves only its field at a fallback value. Any other
 * exception aborts the run, which skips both the insert and the upload.
 */
package app.device.init;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.common.CommonUtils;
import app.device.db.DbHelper;
import app.device.identifier.DeviceIdProvider;
import app.device.model.DeviceRecord;
import app.util.DeviceInfo;

import java.util.Objects;

public final class DeviceInfoTask implements Runnable {
    public final ReportManager manager;
    public DeviceInfoTask(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ReportManager manager = this.manager;
        Objects.requireNonNull(manager);
        try {
            // 数据库操作
            if (manager.dbHelper == null) {
                manager.dbHelper = new DbHelper(manager.context);
            }

            // 信息采集
            DeviceRecord record = new DeviceRecord();
            record.packageName = CommonUtils.getPackageName(manager.context);
            Context context = manager.context;
            DeviceIdProvider provider = DeviceIdProvider.getInstance();
            Objects.requireNonNull(provider);
            String memorySize = null;
            String oaid = null;
            try {
                oaid = provider.getOaid(context);
                if (CommonUtils.isNotEmpty(oaid)) {
                    // Drops the first two characters of a non-empty OAID, so "abcd" becomes "cd".
                    // The trimmed value is what gets logged, stored and hashed.
                    oaid = oaid.substring(2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonUtils.logValue("INFO_LOGTAG", "o", oaid);
            record.oaid = oaid;
            record.imei = DeviceInfo.getDeviceImei(manager.context);
            record.imsi = DeviceInfo.getImsi(manager.context);
            record.iccid = DeviceInfo.getSimSerial(manager.context);
            record.macAddress = DeviceInfo.getMacAddress(manager.context);
            record.appPlatform = "2";
            record.model = Build.MODEL;
            record.brand = Build.BRAND;
            record.device = Build.DEVICE;
            record.osVersion = Build.VERSION.RELEASE;
            record.romVersion = CommonUtils.getRomVersion();

            // 屏幕高度（真实尺寸）
            Context heightContext = manager.context;
            // Stays -1 if the width probe fails, matching the height fallback.
            int deviceWidth = -1;
            int deviceHeight;
            try {
                WindowManager windowManager = (WindowManager) heightContext.getSystemService("window");
                DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics counts the full physical screen including system decorations. The
                // width below uses getMetrics, which may leave those out.
                windowManager.getDefaultDisplay().getRealMetrics(metrics);
                deviceHeight = metrics.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
                deviceHeight = -1;
            }
            record.deviceHeight = deviceHeight;

            // 屏幕宽度
            Context widthContext = manager.context;
            try {
                WindowManager windowManager = (WindowManager) widthContext.getSystemService("window");
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                deviceWidth = metrics.widthPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            record.deviceWidth = deviceWidth;

            // 数据分区总容量
            Context memoryContext = manager.context;
            try {
                String dataPath = Environment.getDataDirectory().getPath();
                StatFs statFs = new StatFs(dataPath);
                long blockSize = statFs.getBlockSize();
                // Total capacity, not free space: block count times block size, so 1,000 blocks of
                // 4096 bytes give 4,096,000 bytes. The platform formatter turns this into readable
                // text, and memorySize stays null on failure.
                memorySize = Formatter.formatFileSize(memoryContext, statFs.getBlockCount() * blockSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
            record.memorySize = memorySize;
            // The digest covers the collected fields concatenated in a fixed order. Changing any
            // field or the order changes the stored value.
            record.digest = CommonUtils.hashString(record.packageName + record.oaid + record.imei + record.imsi
                    + record.iccid + record.macAddress + record.appPlatform + record.model + record.brand
                    + record.device + record.osVersion + record.romVersion + record.romVersion
                    + record.deviceHeight + record.deviceWidth + record.memorySize);

            // 入库
            manager.dbHelper.insert(record);

            // 上报
            manager.uploadReports();

        } catch (Exception e) {
            // Reached by failures outside the guarded probes, including DbHelper creation, the
            // insert or the upload. Nothing is stored or sent in that case.
            e.printStackTrace();
        }
    }
}
