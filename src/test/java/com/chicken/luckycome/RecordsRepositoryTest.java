package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.TimeUtils;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chicken.ChickenOpenHelper;
import app.chicken.ChickenRecordRepository;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;

/** The records' storage rules in app.chicken.ChickenRecordRepository on the session the Application opens. */
@RunWith(RobolectricTestRunner.class)
public class RecordsRepositoryTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final ChickenRecordRepository repo = ChickenRecordRepository.getInstance();
    private long today;

    @Before
    public void setUp() {
        today = TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), "yyyy/MM/dd");
    }

    private long shack(String name, long alive, int hide, long created) {
        ChickenFactoryRecord f = new ChickenFactoryRecord();
        f.setName(name);
        f.setSurvivalCount(alive);
        f.setHide((short) hide);
        f.setCreateTime(created);
        return repo.insertFactoryRecord(f);
    }

    private ChickenBreedRecord record(long shackId, long time, long alive, double feed, long eggs, long dead, int hide) {
        ChickenBreedRecord r = new ChickenBreedRecord();
        r.setFactoryId(shackId);
        r.setRecordTime(time);
        r.setSurvivalCount(alive);
        r.setFeedAmount(feed);
        r.setEggCount(eggs);
        r.setDeadCount(dead);
        r.setHide((short) hide);
        r.setId(repo.insertBreedRecord(r));
        return r;
    }

    @Test
    public void cardsArePagedNewestFirstWithoutHiddenShacks() {
        for (int i = 1; i <= 12; i++) shack("棚" + i, 10, 0, 1000L * i);
        shack("藏", 99, 1, 5000L);
        for (int d = 0; d < 12; d++) record(1, today - d * DAY, 10, 1, 1, 0, 0);

        List<RecordItemBean> first = repo.getRecordItems(1, 10);
        assertEquals(10, first.size());
        assertEquals("棚12", first.get(0).getName());
        assertEquals("棚3", first.get(9).getName());
        List<RecordItemBean> second = repo.getRecordItems(2, 10);
        assertEquals(2, second.size());
        assertEquals("棚1", second.get(1).getName());
        assertEquals("at most ten recent records a card", 10, second.get(1).getRecordList().size());
        assertEquals(today, (long) second.get(1).getRecordList().get(0).getRecordTime());
        assertNull("past the last page", repo.getRecordItems(3, 10));
    }

    @Test
    public void totalsCountTodaysVisibleRecordsOfVisibleShacksOnly() {
        long a = shack("甲", 30, 0, 1);
        long b = shack("乙", 40, 0, 2);
        long hidden = shack("丙", 500, 1, 3);
        VerifyIndexBean none = repo.buildVerifyIndex();
        assertEquals(70, none.getTotalAliveCount());
        assertNull("no record today", repo.getTodayBreedRecords());

        record(a, today + 3600_000L, 30, 4.5, 20, 1, 0);
        record(a, today - DAY, 31, 9, 100, 9, 0);           // yesterday
        record(b, today + 7200_000L, 40, 5.75, 30, 2, 1);   // hidden record
        record(hidden, today + 60_000L, 500, 50, 400, 40, 0);
        VerifyIndexBean bean = repo.buildVerifyIndex();
        assertEquals(70, bean.getTotalAliveCount());
        assertEquals(20, bean.getTodayEggCount());
        assertEquals(1, bean.getTodayDeadCount());
        assertEquals(4.5, bean.getTodayConsumeFeed(), 1e-9);
    }

    @Test
    public void survivalSyncFollowsTheNewestVisibleRecord() {
        long id = shack("丁", 50, 0, 1);
        record(id, today - DAY, 45, 1, 1, 5, 0);
        ChickenBreedRecord latest = record(id, today, 42, 1, 1, 3, 0);
        assertEquals(42, repo.syncSurvivalCount(id));
        assertEquals(Long.valueOf(42), repo.getFactoryRecord(id).getSurvivalCount());

        latest.setHide((short) 1);
        repo.updateBreedRecord(latest);
        assertEquals("a hidden record no longer counts", 45, repo.syncSurvivalCount(id));
        assertEquals(Long.valueOf(45), repo.getFactoryRecord(id).getSurvivalCount());

        long empty = shack("戊", 12, 0, 2);
        assertEquals(0, repo.syncSurvivalCount(empty));
        assertEquals(Long.valueOf(0), repo.getFactoryRecord(empty).getSurvivalCount());
    }

    @Test
    public void upgradeKeepsTheRowsAndDropsOldColumns() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("old_records.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        raw.execSQL("CREATE TABLE \"CHICKEN_FACTORY_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"NAME\" TEXT NOT NULL UNIQUE,"
                + " \"SURVIVAL_COUNT\" INTEGER NOT NULL, \"HIDE\" INTEGER, \"CREATE_TIME\" INTEGER NOT NULL, \"OLD_NOTE\" TEXT)");
        raw.execSQL("INSERT INTO CHICKEN_FACTORY_RECORD (NAME, SURVIVAL_COUNT, HIDE, CREATE_TIME, OLD_NOTE) VALUES ('老棚', 77, 0, 5, 'x')");
        raw.execSQL("CREATE TABLE \"CHICKEN_BREED_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"FACTORY_ID\" INTEGER NOT NULL,"
                + " \"SURVIVAL_COUNT\" INTEGER NOT NULL, \"DEAD_COUNT\" INTEGER NOT NULL, \"EGG_COUNT\" INTEGER NOT NULL,"
                + " \"FEED_AMOUNT\" REAL NOT NULL, \"RECORD_TIME\" INTEGER NOT NULL, \"HIDE\" INTEGER)");
        raw.execSQL("INSERT INTO CHICKEN_BREED_RECORD (FACTORY_ID, SURVIVAL_COUNT, DEAD_COUNT, EGG_COUNT, FEED_AMOUNT, RECORD_TIME, HIDE)"
                + " VALUES (1, 77, 0, 60, 3.5, " + today + ", 0)");

        StandardDatabase db = new StandardDatabase(raw);
        new ChickenOpenHelper(RuntimeEnvironment.getApplication(), "old_records.db").onUpgrade(db, 1, 2);

        List<String> columns = new ArrayList<>();
        try (Cursor c = raw.rawQuery("PRAGMA table_info(CHICKEN_FACTORY_RECORD)", null)) {
            while (c.moveToNext()) columns.add(c.getString(c.getColumnIndex("name")));
        }
        assertTrue(!columns.contains("OLD_NOTE") && columns.contains("HIDE"));
        ChickenRecordRepository moved = ChickenRecordRepository.getInstance();
        try {
            moved.setSession(new DaoMaster(db).newSession());
            assertEquals(77, moved.getTotalAliveCount());
            assertEquals(60, moved.buildVerifyIndex().getTodayEggCount());
        } finally {
            moved.setSession(ChickenRecordRepository.createSession(RuntimeEnvironment.getApplication()));
            raw.close();
        }
    }
}
