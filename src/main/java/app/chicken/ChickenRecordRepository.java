/*
 * Stores and reads flock data through a greenDAO session: factory records, each with a survival
 * count and a hide flag, and daily breed records linked to them by factory id. One instance lives
 * in InstanceHolder and keeps a volatile session. setSession must be called, usually with the
 * result of createSession, before any DAO method runs, since both DAO getters read that session
 * directly. Summary methods combine the basic queries: syncSurvivalCount copies the newest visible
 * breed count onto its factory, getRecordItems builds list rows with recent records, and
 * buildVerifyIndex totals today's visible records.
 */
package app.chicken;

import android.content.Context;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoSession;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import vch.qfq.raise_chicken_lib.R;

public class ChickenRecordRepository {
    private static final String TAG = "ChickenDatabaseHelper";
    /**
     * Null until setSession runs; volatile so a session set on one thread is seen by the others.
     */
    private volatile DaoSession session;

    private ChickenRecordRepository() {
    }

    /**
     * Always returns the single instance held by InstanceHolder.
     */
    public static ChickenRecordRepository getInstance() {
        return InstanceHolder.getHolderInstance();
    }

    public void setSession(DaoSession session) {
        this.session = session;
    }

    /** Name of the records database file. */
    public static final String DB_NAME = "chicken_record.db";

    /**
     * Opens the records database (creating or migrating it through ChickenOpenHelper) and builds
     * the session every DAO call uses; the Application calls this at start.
     */
    public static DaoSession createSession(Context context) {
        ChickenOpenHelper helper = new ChickenOpenHelper(context, DB_NAME);
        return new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Throws NullPointerException if setSession has not been called yet; getFactoryDao below
     * behaves the same way.
     */
    private ChickenBreedRecordDao getBreedDao() {
        return session.getChickenBreedRecordDao();
    }

    private ChickenFactoryRecordDao getFactoryDao() {
        return session.getChickenFactoryRecordDao();
    }

    // Seeds a sample factory with six days of breed records, only once per install.
    public void initDefaultData(Context context) {
        // The flag lives in the default MMKV store; once it is true, this method returns without
        // touching the database.
        boolean isInit = MMKV.defaultMMKV().decodeBool("INIT_DB_DATA", false);
        if (isInit) {
            return;
        }
        try {
            ChickenFactoryRecord factoryRecord = new ChickenFactoryRecord();
            factoryRecord.setCreateTime(TimeUtils.string2Millis("2022/07/01", "yyyy/MM/dd"));
            factoryRecord.setName(context == null ? "参考模板1" : context.getResources().getString(R.string.reference_template));
            factoryRecord.setSurvivalCount(50L);
            // The returned row id is set on the bean and used below as the factory id of every
            // seeded breed record.
            long factoryId = insertFactoryRecord(factoryRecord);
            factoryRecord.setId(factoryId);

            // Feed per seeded day: days 0 to 3 get 4.5, day 4 gets 5.0 and day 5 gets 5.75.
            double[] feedAmount = new double[6];
            feedAmount[5] = 5.75d;
            feedAmount[0] = feedAmount[1] = feedAmount[2] = feedAmount[3] = 4.5d;
            feedAmount[4] = 5d;

            for (int i = 0; i < 6; i++) {
                ChickenBreedRecord breedRecord = new ChickenBreedRecord();
                breedRecord.setFactoryId(factoryId);
                // Int arithmetic stays in range: the largest offset, at i = 5, is 432,000,000 ms,
                // and i = 2 gives 172,800,000 ms, two days after the base date.
                breedRecord.setRecordTime(TimeUtils.string2Millis("2022/07/01", "yyyy/MM/dd") + i * 24 * 60 * 60 * 1000);
                breedRecord.setFeedAmount(feedAmount[i]);
                breedRecord.setSurvivalCount(50L);
                breedRecord.setEggCount(100L);
                breedRecord.setDeadCount(0L);
                // The second seeded day is hidden, so queries that filter on Hide = 0 leave it
                // out.
                if (i == 1) {
                    breedRecord.setHide((short) 1);
                }
                insertBreedRecord(breedRecord);
            }
        } catch (Exception e) {
            String msg = "catchMessage--->" + e.getMessage();
            e.printStackTrace();
        } finally {
            // The flag is set even after a failure, so a partial seed is never retried.
            MMKV.defaultMMKV().encode("INIT_DB_DATA", true);
        }
    }

    /**
     * Pages start at 1: pageNo 3 with pageSize 10 skips 20 rows and returns rows 21 to 30, newest
     * first. Hidden factories are included. Clearing the session drops cached entities, so rows
     * are read fresh from the database.
     */
    public List<ChickenFactoryRecord> getFactoryRecordPage(int pageNo, int pageSize) {
        if (session != null) {
            session.clear();
        }
        QueryBuilder<ChickenFactoryRecord> builder = getFactoryDao().queryBuilder()
                .offset((pageNo - 1) * pageSize)
                .limit(pageSize)
                .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime);
        return builder.build().forCurrentThread().list();
    }

    /**
     * Same paging as above, but only rows with Hide = 0 are returned. The session is not cleared
     * here; getRecordItems clears it before calling.
     */
    public List<ChickenFactoryRecord> getVisibleFactoryRecordPage(int pageNo, int pageSize) {
        QueryBuilder<ChickenFactoryRecord> builder = getFactoryDao().queryBuilder()
                .where(ChickenFactoryRecordDao.Properties.Hide.eq(0))
                .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
                .offset((pageNo - 1) * pageSize)
                .limit(pageSize);
        return builder.build().forCurrentThread().list();
    }

    public long insertFactoryRecord(ChickenFactoryRecord factoryRecord) {
        return getFactoryDao().insert(factoryRecord);
    }

    public List<ChickenFactoryRecord> getAllFactoryRecords() {
        return getFactoryDao().queryBuilder()
                .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
                .build()
                .forCurrentThread()
                .list();
    }

    public void updateFactoryRecord(ChickenFactoryRecord factoryRecord) {
        getFactoryDao().update(factoryRecord);
    }

    /**
     * Adds the survival counts of all visible factories and skips null entries. The result is 0
     * when none exist.
     */
    public long getTotalAliveCount() {
        long count = 0;
        List<ChickenFactoryRecord> list = getFactoryDao().queryBuilder()
                .where(ChickenFactoryRecordDao.Properties.Hide.eq(0))
                .build().forCurrentThread()
                .list();
        if (list != null) {
            for (ChickenFactoryRecord record : list) {
                if (record != null && record.getSurvivalCount() != null) {
                    count += record.getSurvivalCount();
                }
            }
        }
        return count;
    }

    /**
     * With no visible breed record, the factory's count is reset to 0 and 0 is returned. Otherwise
     * the newest count is copied onto the factory when it differs, with null handled on both
     * sides. For example, newest 48 and factory 50 sets the factory to 48 and returns 48. If the
     * factory is missing, nothing is written, but the record's count is still returned.
     */
    public long syncSurvivalCount(long factoryId) {
        ChickenBreedRecord latestBreedRecord = getLatestBreedRecord(factoryId);
        ChickenFactoryRecord factoryRecord = getFactoryRecord(factoryId);
        if (latestBreedRecord == null) {
            if (factoryRecord != null) {
                factoryRecord.setSurvivalCount(0L);
                updateFactoryRecord(factoryRecord);
            }
            return 0;
        } else if (latestBreedRecord != null && factoryRecord != null && (latestBreedRecord.getSurvivalCount() == null ? factoryRecord.getSurvivalCount() != null : !latestBreedRecord.getSurvivalCount().equals(factoryRecord.getSurvivalCount()))) {
            factoryRecord.setSurvivalCount(latestBreedRecord.getSurvivalCount());
            updateFactoryRecord(factoryRecord);
        }
        return latestBreedRecord != null && latestBreedRecord.getSurvivalCount() != null ? latestBreedRecord.getSurvivalCount() : 0;
    }

    public long insertBreedRecord(ChickenBreedRecord breedRecord) {
        return getBreedDao().insert(breedRecord);
    }

    /**
     * Returns null rather than an empty list when no visible factory has a record today. Hidden
     * breed records are not filtered here.
     */
    public List<ChickenBreedRecord> getTodayBreedRecords() {
        List<ChickenFactoryRecord> factoryRecords = getFactoryDao().queryBuilder()
                .where(ChickenFactoryRecordDao.Properties.Hide.eq(0))
                .build()
                .forCurrentThread()
                .list();
        List<ChickenBreedRecord> result = null;
        if (factoryRecords != null) {
            for (ChickenFactoryRecord factoryRecord : factoryRecords) {
                if (factoryRecord != null && factoryRecord.getId() != null) {
                    // Formatting now as yyyy/MM/dd and parsing it back gives the start of the
                    // current day, which is the lower bound of the day window.
                    String date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
                    long todayBegin = TimeUtils.string2Millis(date, "yyyy/MM/dd");
                    // The day query uses unique(), so it expects at most one record per factory
                    // per day.
                    ChickenBreedRecord breedRecord = getBreedRecordOnDay(factoryRecord.getId(), todayBegin);
                    if (breedRecord != null) {
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        result.add(breedRecord);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the page query gives null or when the page holds no rows, because the list
     * is only created for the first non-null factory.
     */
    public List<RecordItemBean> getRecordItems(int pageNo, int pageSize) {
        if (session != null) {
            session.clear();
        }
        List<ChickenFactoryRecord> list = getVisibleFactoryRecordPage(pageNo, pageSize);
        if (list != null) {
            List<RecordItemBean> result = null;
            for (ChickenFactoryRecord factoryRecord : list) {
                if (factoryRecord != null) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    RecordItemBean item = new RecordItemBean();
                    item.setFactoryId(factoryRecord.getId());
                    item.setName(factoryRecord.getName());
                    item.setSurvivalCount(factoryRecord.getSurvivalCount());
                    item.setHide(factoryRecord.getHide() == 1);
                    item.setCreateTime(factoryRecord.getCreateTime());
                    // Each row carries up to ten visible breed records for its factory, newest
                    // first, not only today's.
                    List<ChickenBreedRecord> todayBreedRecords = getRecentBreedRecords(factoryRecord.getId());
                    item.setRecordList(todayBreedRecords);
                    result.add(item);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Filters on factory id and Hide = 0, orders by record time descending and keeps at most ten
     * rows.
     */
    public List<ChickenBreedRecord> getRecentBreedRecords(long id) {
        QueryBuilder<ChickenBreedRecord> builder1 = getBreedDao().queryBuilder();
        builder1.where(ChickenBreedRecordDao.Properties.FactoryId.eq(id));
        builder1.where(ChickenBreedRecordDao.Properties.Hide.eq((short) 0));
        builder1.limit(10).orderDesc(ChickenBreedRecordDao.Properties.RecordTime);
        List<ChickenBreedRecord> results = builder1.build().forCurrentThread().list();
        if (results != null) {
            for (ChickenBreedRecord record : results) {
                record.toString();
            }
        }
        return results;
    }

    /**
     * The total alive count is always set. The three today values are set only when
     * getTodayBreedRecords returns a list; otherwise they keep the bean's defaults.
     */
    public VerifyIndexBean buildVerifyIndex() {
        VerifyIndexBean bean = new VerifyIndexBean();
        long totalAliveCount = getTotalAliveCount();
        List<ChickenBreedRecord> breedRecords = getTodayBreedRecords();
        bean.setTotalAliveCount(totalAliveCount);
        long deadCount = 0;
        long eggCount = 0;
        if (breedRecords != null) {
            double feedAmount = 0;
            BigDecimal bdFeed = new BigDecimal(0);
            for (ChickenBreedRecord breedRecord : breedRecords) {
                // Hidden records are skipped here because getTodayBreedRecords does not filter
                // them.
                if (breedRecord.getHide() == 1) {
                    continue;
                }
                if (breedRecord.getFeedAmount() != null) {
                    feedAmount = breedRecord.getFeedAmount();
                    // The sum is rounded to two decimals HALF_UP after each addition. For example,
                    // 4.5 + 5.75 gives 10.25, and a feed of 0.1, whose exact binary value is
                    // slightly above 0.1, becomes 0.10.
                    bdFeed = bdFeed.add(new BigDecimal(feedAmount)).setScale(2, RoundingMode.HALF_UP);
                }
                if (breedRecord.getEggCount() != null) {
                    eggCount += breedRecord.getEggCount();
                }
                if (breedRecord.getDeadCount() != null) {
                    deadCount += breedRecord.getDeadCount();
                }
            }
            bean.setTodayEggCount(eggCount);
            bean.setTodayDeadCount(deadCount);
            // The BigDecimal is turned back into a double through its plain string form.
            bean.setTodayConsumeFeed(Double.parseDouble(bdFeed.toPlainString()));
        }
        return bean;
    }

    public void updateBreedRecord(ChickenBreedRecord breedRecord) {
        getBreedDao().update(breedRecord);
    }

    // Record of the given factory inside [startTime, startTime + one day).
    public ChickenBreedRecord getBreedRecordOnDay(long id, long startTime) {
        // The window is half-open and 86,400,000 ms wide; the int product fits without overflow.
        long endTime = startTime + 24 * 60 * 60 * 1000;
        ChickenBreedRecord result = getBreedDao().queryBuilder()
                .where(ChickenBreedRecordDao.Properties.FactoryId.eq(id))
                .where(ChickenBreedRecordDao.Properties.RecordTime.ge(startTime))
                .where(ChickenBreedRecordDao.Properties.RecordTime.lt(endTime))
                .build()
                .unique();
        return result;
    }

    public DaoSession getSession() {
        return session;
    }

    /**
     * Returns null when no factory has this id.
     */
    public ChickenFactoryRecord getFactoryRecord(long id) {
        ChickenFactoryRecord result = getFactoryDao()
                .queryBuilder()
                .where(ChickenFactoryRecordDao.Properties.Id.eq(id))
                .unique();
        return result;
    }

    /**
     * Ordered newest first and limited to one row, so unique() yields the newest visible record,
     * or null when there is none.
     */
    public ChickenBreedRecord getLatestBreedRecord(long factoryId) {
        ChickenBreedRecord result = getBreedDao()
                .queryBuilder()
                .where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId))
                .where(ChickenBreedRecordDao.Properties.Hide.eq(0))
                .orderDesc(ChickenBreedRecordDao.Properties.RecordTime)
                .limit(1)
                .unique();
        return result;
    }

    /**
     * Returns true whatever the argument.
     */
    public static boolean alwaysTrue(boolean flag) {
        return true;
    }

    /**
     * INSTANCE is created once, when this holder class is first initialized by the JVM.
     */
    public static class InstanceHolder {
        private static ChickenRecordRepository INSTANCE = new ChickenRecordRepository();

        public static ChickenRecordRepository getHolderInstance() {
            return INSTANCE;
        }

        /**
         * The three static methods here return fixed values and ignore their arguments.
         */
        public static int constantCode(int i, int i1, String s) {
            return -2115202690;
        }

        public static float constantScale(boolean z) {
            return 0.3358267F;
        }

        public static int constantValue(int i) {
            return -230172031;
        }
    }

}
