/*
 * Holds a named record with an id, survival count, hide flag and creation time, plus an isChange
 * flag kept only in memory, and passes it between Android components as a Parcelable.
 * writeToParcel writes id, name, survivalCount, hide and createTime in that order, putting a
 * presence byte before each nullable number and writing hide as a plain int. The Parcel
 * constructor, used by CREATOR, must read them in exactly that order. isChange is neither
 * parcelled nor printed by toString, so a rebuilt copy always starts with it false.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

public class ChickenFactoryRecord implements Parcelable {

    private Long id;

    private String name;

    private Long survivalCount;

    /**
     * Defaults to 0, but the full constructor and setHide(Short) can store null. getHide and
     * writeToParcel treat null as 0.
     */
    private Short hide = 0;

    private Long createTime;

    /**
     * Not set by any constructor or included in the parcel or toString; it starts false and
     * changes only through setChange.
     */
    private boolean isChange;

    /**
     * The argument order differs from the field order: hide comes before createTime. A null hide
     * replaces the default 0.
     */
    public ChickenFactoryRecord(Long id, String name, Long survivalCount, Short hide, Long createTime) {
        this.id = id;
        this.name = name;
        this.survivalCount = survivalCount;
        this.hide = hide;
        this.createTime = createTime;
    }

    public ChickenFactoryRecord() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; name is read straight as a string, so a
     * null name comes back as null.
     */
    public ChickenFactoryRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        if (in.readByte() == 0) {
            survivalCount = null;
        } else {
            survivalCount = in.readLong();
        }
        // hide has no presence byte, so a null hide that was written as 0 comes back as 0.
        hide = (short) in.readInt();
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
    }

    public static final Parcelable.Creator<ChickenFactoryRecord> CREATOR = new Parcelable.Creator<ChickenFactoryRecord>() {
        @Override
        public ChickenFactoryRecord createFromParcel(Parcel in) {
            return new ChickenFactoryRecord(in);
        }

        @Override
        public ChickenFactoryRecord[] newArray(int size) {
            return new ChickenFactoryRecord[size];
        }
    };

    public Long getCreateTime() {
        return createTime;
    }

    public short getHide() {
        // Unboxes with a null check, so callers get 0 when hide is unset.
        return hide != null ? hide : 0;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getSurvivalCount() {
        return survivalCount;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setHide(Short hide) {
        this.hide = hide;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurvivalCount(Long count) {
        this.survivalCount = count;
    }

    @Override
    public String toString() {
        return "ChickenFactoryRecord{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", survivalCount=" + survivalCount +
                ", hide=" + hide +
                ", createTime=" + createTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nullable number is preceded by a byte telling whether it is present.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(name);
        if (survivalCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(survivalCount);
        }
        // Mirrors getHide: null is written as 0, and the int read back is narrowed to a short.
        parcel.writeInt(hide != null ? hide : 0);
        if (createTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(createTime);
        }
    }
}
