/*
 * OrmLite-based SQLite helper kept as a lazily created singleton. It creates tables, runs equality
 * queries and runs equality deletes by entity class. The static context, dbName and dbVersion must
 * be set before the first getInstance, because the constructor reads them and later changes do not
 * reach the existing instance. onCreate creates no tables; tables come from count, and schema
 * upgrades go to every listener in upgradeListeners. The data methods are synchronized on the
 * helper, and they turn SQL failures into -1 or null after logging.
 */
package app.util2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * 数据库版本号
     */
    public static int dbVersion = 1;

    /**
     * 数据库文件名
     */
    public static String dbName;

    public static DatabaseHelper instance;

    public static Context context;

    /**
     * Keyed by any object the caller chooses, so putting an existing key again replaces that
     * listener; HashMap iteration gives the listeners no fixed order.
     */
    public Map<Object, UpgradeListener> upgradeListeners = new HashMap<>();

    public static synchronized DatabaseHelper getInstance() {
        if (context == null) {
            throw new RuntimeException("Context == null !!!  请检查是否初始化DBhelper!  ");
        }

        // getInstance is synchronized, so two threads cannot build two helpers here.
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    public DatabaseHelper(Context context) {
        super(context, dbName, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        Log.e("DBHelper", "数据库被创建");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        for (UpgradeListener u : upgradeListeners.values()) {
            u.onUpgrade(sqLiteDatabase, connectionSource, oldVersion, newVersion);
        }
    }


    /**
     * Returns what createTableIfNotExists returns, or -1 after reporting a SQLException, so
     * callers can tell a failure from the normal result.
     */
    public synchronized int count(final Class clazz) {
        try {
            return TableUtils.createTableIfNotExists(this.getConnectionSource(), clazz);
        } catch (SQLException e) {
            Logger.reportError(e);
        }
        return -1;
    }

    public synchronized <T> List<T> query(final Class<T> clazz, final String column, Object value) {
        try {
            // Returns the rows whose column equals value; on a SQLException the error is reported
            // through Logger and the result is null, not an empty list.
            return DaoManager.createDao(this.getConnectionSource(), clazz).queryForEq(column, value);
        } catch (SQLException e) {
            Logger.reportError(e);
        }
        return null;
    }

    /**
     * Builds a statement limited to rows where column equals value, then returns the count from
     * delete().
     */
    public synchronized <T> int insert(final Class<T> clazz, String column, Object value) {
        try {
            DeleteBuilder deleteBuilder = DaoManager.createDao(this.getConnectionSource(), clazz).deleteBuilder();
            Where where = deleteBuilder.where();
            where.eq(column, value);
            deleteBuilder.setWhere(where);
            return deleteBuilder.delete();
        } catch (Exception e) {
            // Every exception, not only SQLException, is logged and becomes -1 here.
            Log.e("DBHelper", "delete failed", e);
            return -1;
        }

    }

    public interface UpgradeListener {
        void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);
    }

}
