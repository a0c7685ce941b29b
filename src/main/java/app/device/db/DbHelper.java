package app.device.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.device.model.DeviceRecord;

/**
 * Local store of device snapshots waiting to be reported (table device_info). Rows get an
 * increasing id; ReportManager uploads the rows after the last reported id.
 */
public class DbHelper {
    public static final String TABLE = "device_info";

    public final SQLiteOpenHelper openHelper;

    /** Id of the last row read for the upload in progress; stored as report_id once it succeeds. */
    public int lastReportId;

    public DbHelper(Context context) {
        this.openHelper = new OpenHelper(context.getApplicationContext());
    }

    /**
     * Stores the snapshot unless one with the same digest is already stored. DID is the digest,
     * tableId the time of insertion.
     */
    public synchronized void insert(DeviceRecord record) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openHelper.getWritableDatabase();
            cursor = database.query(TABLE, new String[]{"id"}, "DID = ?", new String[]{String.valueOf(record.digest)},
                    null, null, null, "1");
            if (cursor.moveToFirst()) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("DID", record.digest);
            values.put("OAID", record.oaid);
            values.put("IMEI", record.imei);
            values.put("IMSI", record.imsi);
            values.put("ICCID", record.iccid);
            values.put("appPlatform", record.appPlatform);
            values.put("device", record.device);
            values.put("deviceName", record.model);
            values.put("phoneName", record.brand);
            values.put("osVersion", record.osVersion);
            values.put("romVersion", record.romVersion);
            values.put("deviceHight", String.valueOf(record.deviceHeight));
            values.put("deviceWidth", String.valueOf(record.deviceWidth));
            values.put("memorySize", record.memorySize);
            values.put("tableId", String.valueOf(System.currentTimeMillis()));
            database.insert(TABLE, null, values);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase(database);
        }
    }

    /** Closes a database handed out by openHelper; null is ignored. */
    public void closeDatabase(SQLiteDatabase database) {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    public static final class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            super(context, "device_report.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "DID TEXT, OAID TEXT, IMEI TEXT, IMSI TEXT, ICCID TEXT, appPlatform TEXT, device TEXT, "
                    + "deviceName TEXT, phoneName TEXT, osVersion TEXT, romVersion TEXT, deviceHight TEXT, "
                    + "deviceWidth TEXT, memorySize TEXT, tableId TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
