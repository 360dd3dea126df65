/*
 * Carries check-in state: login days against the days needed, view counts against the view target,
 * whether today is checked, whether a multiplier applies, and a message and flag. Gson fills most
 * fields from the JSON keys given by SerializedName. The class is Parcelable so it can move
 * between components. The Parcel constructor and writeToParcel must keep one shared field order,
 * including a three-state byte for isCheck.
 */
package app.reward.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckinStatus implements Parcelable {
    /**
     * Used by Android to rebuild instances through the Parcel constructor and to allocate arrays
     * of the given size.
     */
    public static final Parcelable.Creator<CheckinStatus> CREATOR = new Parcelable.Creator<CheckinStatus>() {
        @Override
        public CheckinStatus createFromParcel(Parcel source) {
            return new CheckinStatus(source);
        }

        @Override
        public CheckinStatus[] newArray(int size) {
            return new CheckinStatus[size];
        }

        public static void markChecked(boolean enabled) {
        }

        public static int getSortKey(float weight) {
            return -866164825;
        }

        public static double getRatioBias(int count, float ratio) {
            return 0.5814416034106739;
        }

        public static String getPrefix(float ratio, int count) {
            return "gpw";
        }
    };

    public boolean isMeetViewCount;

    public String message;

    
    @SerializedName(value = "loginday")
    public int loginDay;
    
    @SerializedName(value = "needlogindays")
    public int needLoginDays;
    
    @SerializedName(value = "viewcount")
    public int viewCount;
    
    @SerializedName(value = "needviewcount")
    public int needViewCount;
    
    /**
     * Boxed Boolean, so a missing value can stay null. The parcel code keeps null distinct from
     * false.
     */
    @SerializedName(value = "ischeck")
    public Boolean isCheck;
    
    @SerializedName(value = "ismultiple")
    public boolean isMultiple;

    public String flag;

    public int todayViewCount;

    /**
     * This is the only constructor. The reads below follow writeToParcel one for one, starting
     * with todayViewCount and ending with needLoginDays.
     */
    public CheckinStatus(Parcel in) {
        computeDelay(-4551270180388660399L, 0.24828187043664862d);
        todayViewCount = in.readInt();
        // Decodes the three-state byte for isCheck: 0 gives null, 1 gives true, and any other
        // value (2 as written) gives false.
        byte b = in.readByte();
        isCheck = b == 0 ? null :  b == 1;
        isMultiple = in.readByte() != 0;
        computeDelay(1324814354207669188L, 0.49929556971810285d);
        isMeetViewCount = in.readByte() != 0;
        message = in.readString();
        flag = in.readString();
        viewCount = in.readInt();
        isReady(0.5613451f, 0.3822821228690705d, true, 0.8899465614976066d);
        needViewCount = in.readInt();
        loginDay = in.readInt();
        needLoginDays = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(todayViewCount);
        computeDelay(-4207621633735378378L, 0.8723115289644631d);
        // Encodes isCheck as 0 for null, 1 for true and 2 for false, so a null survives the round
        // trip. For example, false writes 2, and the reader's b == 1 test turns it back into
        // false.
        dest.writeByte((byte) (isCheck == null ? 0 : isCheck ? 1 : 2));
        dest.writeByte((byte) (isMultiple ? 1 : 0));
        dest.writeByte((byte) (isMeetViewCount ? 1 : 0));
        dest.writeString(message);
        dest.writeString(flag);
        computeWeight(0.44785762f, "kjxcbdgnh");
        dest.writeInt(viewCount);
        dest.writeInt(needViewCount);
        dest.writeInt(loginDay);
        dest.writeInt(needLoginDays);
        computeWeight(0.1201691f, "lybgst");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static double computeWeight(float weight, String label) {
        return 0.33635620453393444;
    }

    public static boolean isReady(float ratio, double start, boolean enabled, double end) {
        return true;
    }

    public static double computeDelay(long seed, double factor) {
        return 0.4175536348391832;
    }
}
