package app.util2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends c.j.a.a.e.b {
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
     * Keyed, so registering again under the same key replaces the earlier listener.
     */
    public Map<Object, UpgradeListener> upgradeListeners = new HashMap<>();

    /**
     * context and dbName must be set before the first call. The single instance takes dbName and
     * dbVersion as they are at that moment, and later changes are ignored.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (context == null) {
            throw new RuntimeException("Context == null !!!  请检查是否初始化DBhelper!  ");
        }

        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    public DatabaseHelper(Context context) {
        super(context, dbName, null, dbVersion);
    }

    @Override
    public void b(SQLiteDatabase sqLiteDatabase, c.j.a.h.c_2 connectionSource) {
        Log.e("DBHelper", "数据库被创建");
    }

    /**
     * Hands the version change to every registered listener. HashMap order is undefined, so
     * listeners must not depend on running after one another.
     */
    @Override
    public void c(SQLiteDatabase sqLiteDatabase, c.j.a.h.c_2 connectionSource, int oldVersion, int newVersion) {
        for (UpgradeListener u : upgradeListeners.values()) {
            u.onUpgrade(sqLiteDatabase, connectionSource, oldVersion, newVersion);
        }
    }


    public synchronized int count(final Class clazz) {
        try {
            return c.j.a.i.d.b(this.a(), clazz);
        } catch (SQLException e) {
            Logger.reportError(e);
        }
        // -1 marks a failed count, distinct from 0 for an empty table.
        return -1;
    }

    public synchronized <T> List<T> query(final Class<T> clazz, final String column, Object value) {
        try {
            return c.j.a.b.j_2.a(this.a(), clazz).d(column, value);
        } catch (SQLException e) {
            Logger.reportError(e);
        }
        // null means the query failed.
        return null;
    }

    /**
     * Builds a statement limited to rows where column equals value, then returns the count from
     * d_3.o.
     */
    public synchronized <T> int insert(final Class<T> clazz, String column, Object value) {
        try {
            c.j.a.g.k_2 deleteBuilder = c.j.a.b.j_2.a(this.a(), clazz).n();
            c.j.a.g.m_2 where = deleteBuilder.g();
            where.a(column, value);
            deleteBuilder.g = where;
            return deleteBuilder.d_3.o(deleteBuilder.f(null, false));
        } catch (Exception e) {
            // Every exception, not only SQLException, becomes -1 here and is not reported.
            return -1;
        }

    }

    public interface UpgradeListener {
        void onUpgrade(SQLiteDatabase database, c.j.a.h.c_2 connectionSource, int oldVersion, int newVersion);
    }

}
