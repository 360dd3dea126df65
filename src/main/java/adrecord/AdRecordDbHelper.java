/*
 * Opens the on-device ad_record.db database that holds the single record table of ad events. It
 * also declares the action and ad type codes that AdRecordDao stores and queries. Schema version 2
 * has the ad_channel column, and databases from older versions are rebuilt into that shape.
 */
package adrecord;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class AdRecordDbHelper extends SQLiteOpenHelper {
    /**
     * 广告展示
     */
    public static final int ACTION_DISPLAY = 0;
    /**
     * 点击广告
     */
    public static final int ACTION_CLICK = 1;
    public static final int AD_TYPE_2 = 2;
    public static final int AD_TYPE_3 = 3;
    public static final int AD_TYPE_4 = 4;
    public static final int AD_TYPE_5 = 5;
    /**
     * 记录表名
     */
    public static final String TABLE_RECORD = "record";
    /**
     * 数据库文件名
     */
    private static final String DATABASE_NAME = "ad_record.db";
    /**
     * 数据库版本
     */
    private static final int SCHEMA_VERSION_2 = 2;
    /**
     * 删除临时表
     */
    private static final String SQL_DROP_TEMP_TABLE = "DROP TABLE TEMP_record";
    /**
     * 记录表重命名为临时表
     */
    private static final String SQL_RENAME_RECORD_TO_TEMP = "ALTER TABLE record RENAME TO TEMP_record";
    /**
     * 记录表创建
     */
    private static final String SQL_CREATE_RECORD_TABLE = "CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, ad_request_id TEXT NOT NULL, ad_type INTEGER NOT NULL, ecpm INTEGER, action_type INTEGER NOT NULL, created_at INTEGER NOT NULL, ad_channel TEXT);";
    /**
     * 从临时表恢复数据，新增的 ad_channel 列填 NULL
     */
    private static final String SQL_COPY_FROM_TEMP = "INSERT INTO record SELECT *, NULL FROM TEMP_record";

    public AdRecordDbHelper(@Nullable Context context) {
        // Passing version 2 makes SQLiteOpenHelper call onUpgrade when an existing file carries a
        // lower version, and onCreate when no file exists yet.
        super(context, DATABASE_NAME, null, SCHEMA_VERSION_2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only for a new database, which gets the version 2 layout with ad_channel directly.
        db.execSQL(SQL_CREATE_RECORD_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The copy step uses SELECT *, NULL, so it needs the old table to hold exactly the six
        // earlier columns in this order; the rename, create, copy and drop must run in that
        // sequence. Any other version pair does nothing.
        if (oldVersion < SCHEMA_VERSION_2 && newVersion == SCHEMA_VERSION_2) {
            // 迁移数据到临时表中
            db.execSQL(SQL_RENAME_RECORD_TO_TEMP);
            // 创建新表
            db.execSQL(SQL_CREATE_RECORD_TABLE);
            // 恢复数据
            db.execSQL(SQL_COPY_FROM_TEMP);
            // 删除临时表
            db.execSQL(SQL_DROP_TEMP_TABLE);
        }
    }
}
