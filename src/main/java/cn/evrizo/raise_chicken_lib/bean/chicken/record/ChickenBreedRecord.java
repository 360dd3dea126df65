/*
 * Holds one breeding entry (id, owning factory id, survival, dead and egg counts, feed amount,
 * record time and a hide flag) and passes it between Android components as a Parcelable.
 * writeToParcel writes each nullable number as a presence byte followed by its value. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order, so the two must always
 * change together. The hide flag is written as a plain int with no presence byte, so a null hide
 * comes back as 0 after a round trip.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every numeric field is boxed, so a value that was never set stays null instead of defaulting to
 * zero.
 */
public class ChickenBreedRecord implements Parcelable {

    private Long id;

    private Long factoryId;

    private Long survivalCount;

    private Long deadCount;

    private Long eggCount;

    private Double feedAmount;

    private Long recordTime;

    /**
     * Defaults to 0, but the full constructor and setHide(Short) can store null. getHide and
     * writeToParcel both treat a null value as 0.
     */
    private Short hide = 0;

    /**
     * Full constructor that sets every field at once; passing null for hide replaces the default
     * 0.
     */
    public ChickenBreedRecord(Long id, Long factoryId, Long survivalCount, Long deadCount, Long eggCount, Double feedAmount, Long recordTime, Short hide) {
        this.id = id;
        this.factoryId = factoryId;
        this.survivalCount = survivalCount;
        this.deadCount = deadCount;
        this.eggCount = eggCount;
        this.feedAmount = feedAmount;
        this.recordTime = recordTime;
        this.hide = hide;
    }

    public ChickenBreedRecord() {
    }

    /**
     * Rebuilds a record from a parcel written by writeToParcel. A presence byte of 0 leaves the
     * field null; any other byte is followed by the value. Reading one field out of order would
     * shift every later value.
     */
    public ChickenBreedRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            factoryId = null;
        } else {
            factoryId = in.readLong();
        }
        if (in.readByte() == 0) {
            survivalCount = null;
        } else {
            survivalCount = in.readLong();
        }
        if (in.readByte() == 0) {
            deadCount = null;
        } else {
            deadCount = in.readLong();
        }
        if (in.readByte() == 0) {
            eggCount = null;
        } else {
            eggCount = in.readLong();
        }
        if (in.readByte() == 0) {
            feedAmount = null;
        } else {
            feedAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            recordTime = null;
        } else {
            recordTime = in.readLong();
        }
        // hide has no presence byte and arrives as an int, so a record whose hide was null is
        // rebuilt with 0.
        hide = (short) in.readInt();
    }

    /**
     * Lets Android rebuild single records and arrays of records from parcels; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<ChickenBreedRecord> CREATOR = new Parcelable.Creator<ChickenBreedRecord>() {
        @Override
        public ChickenBreedRecord createFromParcel(Parcel in) {
            return new ChickenBreedRecord(in);
        }

        @Override
        public ChickenBreedRecord[] newArray(int size) {
            return new ChickenBreedRecord[size];
        }
    };

    public Long getDeadCount() {
        return deadCount;
    }

    public Long getEggCount() {
        return eggCount;
    }

    public Long getFactoryId() {
        return factoryId;
    }

    public Double getFeedAmount() {
        return feedAmount;
    }

    /**
     * Unboxes to a primitive, so callers never see null; a stored null reads as 0.
     */
    public short getHide() {
        return hide == null ? (short) 0 : hide;
    }

    public Long getId() {
        return id;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public Long getSurvivalCount() {
        return survivalCount;
    }

    public void setDeadCount(Long deadCount) {
        this.deadCount = deadCount;
    }

    public void setEggCount(Long eggCount) {
        this.eggCount = eggCount;
    }

    public void setFactoryId(Long factoryId) {
        this.factoryId = factoryId;
    }

    public void setFeedAmount(Double feedAmount) {
        this.feedAmount = feedAmount;
    }

    /**
     * The primitive overload is chosen for short arguments, while the boxed overload below is the
     * one that accepts null.
     */
    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setHide(Short hide) {
        this.hide = hide;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setSurvivalCount(Long survivalCount) {
        this.survivalCount = survivalCount;
    }

    @Override
    public String toString() {
        return "ChickenBreedRecord{" +
                "id=" + id +
                ", factoryId=" + factoryId +
                ", survivalCount=" + survivalCount +
                ", deadCount=" + deadCount +
                ", eggCount=" + eggCount +
                ", feedAmount=" + feedAmount +
                ", recordTime=" + recordTime +
                ", hide=" + hide +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nullable value is preceded by a byte telling whether it is present.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        if (factoryId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(factoryId);
        }
        if (survivalCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(survivalCount);
        }
        if (deadCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(deadCount);
        }
        if (eggCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(eggCount);
        }
        if (feedAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(feedAmount);
        }
        if (recordTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(recordTime);
        }
        // Written through getHide, so a null hide becomes 0, matching the int read in the Parcel
        // constructor.
        parcel.writeInt(getHide());
    }
}
