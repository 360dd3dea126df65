package migration;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps the rows: each listed DAO's table is copied to a temporary table, all
 * tables are dropped and created anew through the listener (the DaoMaster), and the rows are
 * copied back for the columns the old and the new table have in common. Columns new in the schema
 * get their defaults; columns dropped from the schema are left behind.
 */
public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    /** Drops and creates every table of the schema (DaoMaster.dropAllTables / createAllTables). */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        db.beginTransaction();
        try {
            for (String table : tables) {
                copyToTemp(db, table);
            }
            if (listener != null) {
                listener.onDropAllTables(db, true);
                listener.onCreateAllTables(db, false);
            }
            for (String table : tables) {
                restoreFromTemp(db, table);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void copyToTemp(Database db, String table) {
        String temp = table + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
        if (!tableExists(db, table)) {
            return;
        }
        db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
    }

    private static void restoreFromTemp(Database db, String table) {
        String temp = table + TEMP_SUFFIX;
        if (!tableExists(db, temp)) {
            return;
        }
        List<String> newColumns = columns(db, table);
        List<String> oldColumns = columns(db, temp);
        List<String> common = new ArrayList<>();
        for (String column : newColumns) {
            if (oldColumns.contains(column)) {
                common.add(quote(column));
            }
        }
        if (!common.isEmpty()) {
            String list = TextUtils.join(",", common);
            db.execSQL("INSERT INTO " + quote(table) + " (" + list + ") SELECT " + list + " FROM " + quote(temp));
        }
        db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
    }

    /** Whether a table (or temporary table) of that name exists; the name goes in as a parameter. */
    static boolean tableExists(Database db, String table) {
        String[] args = {table};
        for (String master : new String[]{"sqlite_master", "sqlite_temp_master"}) {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?", args);
                if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
                    return true;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return false;
    }

    static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(nameIndex));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columns;
    }

    /** Table and column names come from the DAO classes; quoting keeps them one identifier. */
    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }
}
