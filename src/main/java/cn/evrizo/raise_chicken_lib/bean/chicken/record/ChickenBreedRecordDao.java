/*
 * Maps ChickenBreedRecord to the CHICKEN_BREED_RECORD SQLite table for the greenDAO framework.
 * Each column's Properties ordinal is its cursor offset from the start of the entity's columns and
 * one less than its bind index. createTable, both bindValues methods and both readEntity methods
 * must keep that same order. On insert the framework binds the entity through bindValues, then
 * updateKeyAfterInsert copies the generated row id back into it; reads go through readKey and
 * readEntity. Every column except _id and HIDE is NOT NULL, so those record fields must be set
 * before saving.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

public class ChickenBreedRecordDao extends AbstractDao<ChickenBreedRecord, Long> {

    public static final String TABLENAME = "CHICKEN_BREED_RECORD";

    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is the key, and it maps to the _id column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FactoryId = new Property(1, Long.class, "factoryId", false, "FACTORY_ID");
        public final static Property SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
        public final static Property DeadCount = new Property(3, Long.class, "deadCount", false, "DEAD_COUNT");
        public final static Property EggCount = new Property(4, Long.class, "eggCount", false, "EGG_COUNT");
        public final static Property FeedAmount = new Property(5, Double.class, "feedAmount", false, "FEED_AMOUNT");
        public final static Property RecordTime = new Property(6, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Hide = new Property(7, Short.class, "hide", false, "HIDE");
    }


    public ChickenBreedRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ChickenBreedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_BREED_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FACTORY_ID\" INTEGER NOT NULL ," + // 1: factoryId
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"DEAD_COUNT\" INTEGER NOT NULL ," + // 3: deadCount
                "\"EGG_COUNT\" INTEGER NOT NULL ," + // 4: eggCount
                "\"FEED_AMOUNT\" REAL NOT NULL ," + // 5: feedAmount
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 6: recordTime
                "\"HIDE\" INTEGER);"); // 7: hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_BREED_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenBreedRecord entity) {
        // Clears values left by the previous entity; without this, a reused statement would keep
        // an old id whenever this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite receives NULL for the INTEGER PRIMARY KEY column and
        // assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These getters return boxed values that are unboxed here, so any null field throws
        // NullPointerException, matching the NOT NULL columns.
        stmt.bindLong(2, entity.getFactoryId());
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        stmt.bindLong(7, entity.getRecordTime());
 
        // getHide returns a primitive short, so the boxed value is never null; HIDE is therefore
        // always bound, with a null field stored as 0.
        Short hide = entity.getHide();
        if (hide != null) {
            stmt.bindLong(8, hide);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenBreedRecord entity) {
        // Same binding for the platform SQLiteStatement; keep it identical to the
        // DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFactoryId());
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        stmt.bindLong(7, entity.getRecordTime());
 
        Short hide = entity.getHide();
        if (hide != null) {
            stmt.bindLong(8, hide);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice of the cursor, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public ChickenBreedRecord readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their ordinal. Only id and hide are checked for NULL,
        // because the other columns are declared NOT NULL.
        ChickenBreedRecord entity = new ChickenBreedRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // factoryId
            cursor.getLong(offset + 2), // survivalCount
            cursor.getLong(offset + 3), // deadCount
            cursor.getLong(offset + 4), // eggCount
            cursor.getDouble(offset + 5), // feedAmount
            cursor.getLong(offset + 6), // recordTime
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) // hide
        );
       return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChickenBreedRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFactoryId(cursor.getLong(offset + 1));
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setDeadCount(cursor.getLong(offset + 3));
        entity.setEggCount(cursor.getLong(offset + 4));
        entity.setFeedAmount(cursor.getDouble(offset + 5));
        entity.setRecordTime(cursor.getLong(offset + 6));
        entity.setHide(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ChickenBreedRecord entity, long rowId) {
        // Copies the row id generated by the insert into the entity, so later updates and deletes
        // can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChickenBreedRecord entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChickenBreedRecord entity) {
        // An entity without an id counts as not yet inserted; the entity itself must not be null
        // here.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
