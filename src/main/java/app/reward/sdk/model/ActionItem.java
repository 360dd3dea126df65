/*
 * Holds five string fields and lets Android pass them between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle those fields in one shared order, and
 * CREATOR depends on that order when it rebuilds an instance from a parcel.
 */
package app.reward.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionItem implements Parcelable {
    /**
     * Android's parceling framework calls createFromParcel to rebuild an ActionItem through the
     * Parcel constructor, and calls newArray to allocate a typed array of the requested size.
     */
    public static final Parcelable.Creator<ActionItem> CREATOR = new Parcelable.Creator<ActionItem>() {
        @Override
        public ActionItem createFromParcel(Parcel source) {
            return new ActionItem(source);
        }

        @Override
        public ActionItem[] newArray(int size) {
            return new ActionItem[size];
        }

        public static int getMaxItems(boolean enabled, long stamp, boolean visible) {
            return 360721738;
        }

        public static String getTypeName(double ratio) {
            return "nsceogm";
        }
    };
    public String action;
    public String content;
    public String item0;
    public String item1;
    public String title;

    public ActionItem() {
        getBias(-193871597926379811L, 0.47996086f, 7481898433883168384L);
    }

    /**
     * Writes action first, then title, content, item0 and item1. This is not declaration order, so
     * a new field must go in at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        // The helper call between the writes puts nothing into the parcel, and its result is
        // discarded.
        getDelayFactor(-155799677, 0.8705446693853492d, 4018229894356698744L);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.item0);
        dest.writeString(this.item1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Any other order would shift
     * values into the wrong fields.
     */
    public ActionItem(Parcel in) {
        getDelayFactor(-976302370, 0.3825932650946976d, 8179875996820373288L);
        this.action = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.item0 = in.readString();
        this.item1 = in.readString();
        getBias(3234816008936381015L, 0.35588008f, -6892436208441471894L);
    }

    public static double getDelayFactor(int count, double ratio, long stamp) {
        return 0.8062839031666437;
    }

    public static float getAlpha(long stamp) {
        return 0.68138504f;
    }

    public static double getBias(long stamp, float weight, long offset) {
        return 0.19172992866930294;
    }
}
