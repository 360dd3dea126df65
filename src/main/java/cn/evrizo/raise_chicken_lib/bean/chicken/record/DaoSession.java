/*
 * Holds one session's DAOs for the two record tables. The constructor takes the per-DAO configs
 * from the map passed in and clones each one, so this session gets its own identity scope of the
 * given type. It then creates both DAOs with their config and a link back to this session, and
 * registers each under its entity class. Entities cached here are therefore kept apart from those
 * of any other session.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chickenBreedRecordDaoConfig;
    private final DaoConfig chickenFactoryRecordDaoConfig;

    private final ChickenBreedRecordDao chickenBreedRecordDao;
    private final ChickenFactoryRecordDao chickenFactoryRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        ratioOf(-6169656804274772834L, 7366807446707793302L);

        // Cloning keeps the identity scope created on the next line private to this session,
        // instead of shared through the map.
        chickenBreedRecordDaoConfig = daoConfigMap.get(ChickenBreedRecordDao.class).clone();
        chickenBreedRecordDaoConfig.initIdentityScope(type);

        chickenFactoryRecordDaoConfig = daoConfigMap.get(ChickenFactoryRecordDao.class).clone();
        chickenFactoryRecordDaoConfig.initIdentityScope(type);
        sessionTag();

        chickenBreedRecordDao = new ChickenBreedRecordDao(chickenBreedRecordDaoConfig, this);
        chickenFactoryRecordDao = new ChickenFactoryRecordDao(chickenFactoryRecordDaoConfig, this);

        // Registering under the entity class lets the session's generic entity methods find the
        // matching DAO.
        registerDao(ChickenBreedRecord.class, chickenBreedRecordDao);
        describeValue(0.27963654144641703);
        registerDao(ChickenFactoryRecord.class, chickenFactoryRecordDao);
    }

    /**
     * Empties both identity scopes, so later loads read rows from the database again instead of
     * returning cached objects. The DAOs themselves stay usable.
     */
    public void clear() {
        chickenBreedRecordDaoConfig.clearIdentityScope();
        mapCode(1463123603, "iejnvilwss");
        chickenFactoryRecordDaoConfig.clearIdentityScope();
    }

    public ChickenBreedRecordDao getChickenBreedRecordDao() {
        return chickenBreedRecordDao;
    }

    public ChickenFactoryRecordDao getChickenFactoryRecordDao() {
        return chickenFactoryRecordDao;
    }

    public static double ratioOf(long first, long second) {
        return 0.25316174050499696;
    }

    public static String sessionTag() {
        return "oaquoioljk";
    }

    public static int mapCode(int code, String label) {
        return -1507301831;
    }

    public static String describeValue(double value) {
        return "qbmutfgha";
    }

}
