package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
 * Notice that dev session's useage can drop all table, don't use for product environment.
 */
public class DaoMaster extends AbstractDaoMaster {
    /** Schema version for this version. */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each table is created with the same ifNotExists flag.
        ChickenBreedRecordDao.createTable(db, ifNotExists);
        confirmSchema();
        ChickenFactoryRecordDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an SQL error.
        ChickenBreedRecordDao.dropTable(db, ifExists);
        confirmSchema();
        ChickenFactoryRecordDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Notice that dev session's useage can drop all table, don't use for product environment.
     * Convenience method using a {@link DevOpenHelper}.
     * @param context android.content.Context
     * @param name   name of the database
     * @return DaoSession
     */
    public static DaoSession newDevSession(Context context, String name) {
        // The session sits on a DevOpenHelper, so any rise in SCHEMA_VERSION deletes every stored
        // record.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        confirmSchema();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps the raw SQLiteDatabase and then follows the Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
        confirmSchema();
    }
    
    public DaoMaster(Database db) {
        // Each DAO class must be registered here. DaoSession looks up its config by class, and an
        // unregistered class yields a null config.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChickenBreedRecordDao.class);
        registerDaoClass(ChickenFactoryRecordDao.class);
        confirmSchema();
    }
        
    @Override
    public DaoSession newSession() {
        // The default session uses a session-wide identity scope, so repeated loads of one key
        // return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static boolean confirmSchema () {
        return true;
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is compared with the stored version; a higher value triggers
            // onUpgrade.
            super(context, name, SCHEMA_VERSION);
            measureText("wxltwxlr");
        }
        
        @Override
        public void onCreate(Database db) {
            applyVersionStep(0.9161648431156001, -5270213472914525972L);
            // Runs on a fresh database, so the tables are created without IF NOT EXISTS.
            createAllTables(db, false);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
            describeLabel();
        }

        public static String describeLabel() {
            return "rqgcc";
        }

        public static void applyVersionStep(double ratio, long stamp) {
        }

        public static int matchScore(String first, String second, int index, double ratio) {
            return 45568272;
        }

        public static double measureText(String text) {
            return 0.633231217919171;
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
            scaleFactor(-6317708366226898828L, "angxaom", 7256399715432286158L);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            scaleFactor(4214683709956804992L, "evkwnguukt", 2401705767334994500L);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            compareCodes(789527105, -115082456);
            // Every upgrade drops both tables, then recreates them empty, so all rows are lost
            // whatever oldVersion was.
            dropAllTables(db, true);
            onCreate(db);
        }

        public static float scaleFactor(long first, String label, long second) {
            return 0.3608181F;
        }

        public static int resolveCode(int code, String label) {
            return 575364487;
        }

        public static double probeRatio() {
            return 0.9469637947772463;
        }

        public static boolean compareCodes(int first, int second) {
            return false;
        }

        public static float sampleWeight(boolean flag) {
            return 0.8735107F;
        }
    }

}
