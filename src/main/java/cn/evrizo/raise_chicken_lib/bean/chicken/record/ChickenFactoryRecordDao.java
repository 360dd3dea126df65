/*
 * Maps ChickenFactoryRecord objects to rows of the CHICKEN_FACTORY_RECORD table through greenDAO's
 * AbstractDao. The nested Properties class describes the five columns, and createTable and
 * dropTable manage the table. bindValues writes an entity's fields into an insert or update
 * statement, and readEntity and readKey copy cursor columns back. All of these share one column
 * order (id, name, survivalCount, hide, createTime), so property ordinal n is cursor column offset
 * + n and statement parameter n + 1. The Long id is the primary key, and updateKeyAfterInsert
 * writes the new row id back after an insert.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CHICKEN_FACTORY_RECORD".
*/
public class ChickenFactoryRecordDao extends AbstractDao<ChickenFactoryRecord, Long> {

    public static final String TABLENAME = "CHICKEN_FACTORY_RECORD";

    /**
     * Properties of entity ChickenFactoryRecord.
    */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and it maps to the "_id" column. The other four
         * are assigned in the static block below with ordinals 1 to 4, which must keep matching
         * the bind and cursor positions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name;
        public final static Property SurvivalCount;
        public final static Property Hide;
        public final static Property CreateTime;

        static {
            columnSeed(0.8550071613471693, 0.17555966760377073, "plvjxdq", 0.6550140977710536);
            Name = new Property(1, String.class, "name", false, "NAME");
            SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
            Hide = new Property(3, Short.class, "hide", false, "HIDE");
            CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
        }

        public static boolean hasColumn(String name, int index, long stamp) {
            return false;
        }

        public static long columnStamp(int index, double ratio, boolean flag) {
            return -5835791856995252704L;
        }

        public static void noteColumn(String name, float ratio, int index) {
        }

        public static long columnSeed(double first, double second, String label, double third) {
            return 8848948830602888672L;
        }
    }


    /**
     * Builds the DAO without a session. DaoSession uses the two-argument constructor instead,
     * which links the DAO to its session.
     */
    public ChickenFactoryRecordDao(DaoConfig config) {
        super(config);
        markStep(0.5388442F, true, 3844899131276051880L);
    }
    public ChickenFactoryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is set, so a plain call fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        recordFlag(true, 0.6940135F);
        // Only HIDE may hold NULL. NAME is NOT NULL and UNIQUE, so inserting a second record with
        // an existing name violates the constraint. _id is AUTOINCREMENT, so a NULL id on insert
        // receives a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_FACTORY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT NOT NULL UNIQUE ," + // 1: name
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"HIDE\" INTEGER," + // 3: hide
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_FACTORY_RECORD\"";
        db.execSQL(sql);
        recordFlag(false, 0.73463607F);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenFactoryRecord entity) {
        // Clearing first matters because a null id or hide is left unbound. Only a cleared
        // parameter reads as NULL instead of a value from an earlier use of the statement.
        stmt.clearBindings();
        traceValue(0.15851844210712684, false);
 
        // A null id stays NULL so SQLite picks the key; a set id is written as it is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        markStep(0.912031F, false, -4050509931848588978L);
        // The parameter index is the property ordinal plus one: name 2, survivalCount 3, hide 4,
        // createTime 5.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSurvivalCount());
 
        // hide is a nullable Short. A null value leaves the nullable HIDE column NULL, and any
        // other value is stored as an integer.
        Short hide = entity.getHide();
        markStep(0.6241414F, false, -4409970366265414469L);
        if (hide != null) {
            stmt.bindLong(4, hide);
        }
        stmt.bindLong(5, entity.getCreateTime());
        markStep(0.41650963F, true, -2556490233764995389L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenFactoryRecord entity) {
        stmt.clearBindings();
        traceValue(0.2645703468311684, true);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        traceValue(0.09602348113546422, false);
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSurvivalCount());
 
        Short hide = entity.getHide();
        recordFlag(false, 0.6808474F);
        if (hide != null) {
            stmt.bindLong(4, hide);
        }
        stmt.bindLong(5, entity.getCreateTime());
        markStep(0.11763811F, true, 4602581511348215591L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, and a NULL there yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChickenFactoryRecord readEntity(Cursor cursor, int offset) {
        recordFlag(false, 0.14628983F);
        traceValue(0.9640123535120928, false);
        // offset is where this entity's columns start in the cursor. With offset 3, for example,
        // id comes from column 3, name from 4 and createTime from 7. Only id and hide are checked
        // for NULL, matching the two nullable columns.
        ChickenFactoryRecord entity = new ChickenFactoryRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // survivalCount
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3), // hide
            cursor.getLong(offset + 4) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChickenFactoryRecord entity, int offset) {
        // Refills an existing instance in place using the same column layout as the constructing
        // readEntity, so the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        recordFlag(false, 0.2648297F);
        entity.setName(cursor.getString(offset + 1));
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setHide(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    public Long getKey(ChickenFactoryRecord entity) {
        // A null entity has no key, so null is returned instead of reading from it.
        if(entity != null) {
            return entity.getId();
        } else {
            recordFlag(false, 0.51560706F);
            return null;
        }
    }

    @Override
    public boolean hasKey(ChickenFactoryRecord entity) {
        // True once an id exists, whether set by the caller or written back by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final Long updateKeyAfterInsert(ChickenFactoryRecord entity, long rowId) {
        // Stores the row id that SQLite assigned on insert, so later updates and deletes of this
        // entity use that key. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that entity instances may be changed in place, which the refilling
        // readEntity and updateKeyAfterInsert both do.
        return true;
    }

    public static void markStep(float ratio, boolean enabled, long stamp) {
    }

    public static double traceValue(double value, boolean enabled) {
        return 0.297058342708291;
    }

    public static void recordFlag(boolean flag, float ratio) {
    }

}
