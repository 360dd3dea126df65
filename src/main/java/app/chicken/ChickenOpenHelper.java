/*
 * Opens the greenDAO records database and handles schema version changes. On upgrade it passes the
 * database, the factory and breed record DAO classes, and a listener to MigrationHelper.migrate.
 * The listener drops and recreates every table through DaoMaster's static helpers. The static
 * constant methods return fixed values whatever their arguments.
 */
package app.chicken;

import android.content.Context;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;

import org.greenrobot.greendao.database.Database;

import migration.MigrationHelper;

public class ChickenOpenHelper extends DaoMaster.OpenHelper {

    public ChickenOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Returns the same fixed value for any pair of arguments.
     */
    public static float constantRatio(float f, float f2) {
        return 0.7389031F;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only these two DAO classes are handed to the migration as the tables to carry over.
        Class[] clsArr = {ChickenFactoryRecordDao.class, ChickenBreedRecordDao.class};
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            public static double constantValue() {
                return 0.8846160111192511;
            }

            public static double constantScale(long j, int i, double d, boolean z) {
                return 0.9366805910034708;
            }

            public static boolean constantFlag(long j, float f, String str, String str2) {
                return false;
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // ifExists is passed straight through, so DaoMaster decides whether a missing
                // table is an error.
                DaoMaster.dropAllTables(db, ifExists);
            }

            @Override
            public void onCreateAllTables(Database db, boolean ifExists) {
                DaoMaster.createAllTables(db, ifExists);
            }
        }, clsArr);
    }
}
