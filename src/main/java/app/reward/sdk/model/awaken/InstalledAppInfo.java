/*
 * Record for one app: numeric id, app id, name, package, channel, member id, file address, an
 * installed flag and several date and time values. The date and time values are stored as strings,
 * so callers must parse them. None of the static helpers use the fields.
 */
package app.reward.sdk.model.awaken;

public class InstalledAppInfo {
    public String AppId;
    public String Channel;
    public String ClickTime;
    public String Date;
    public String DownloadTime;
    public String File_Address;
    public int Id;
    public String InstalledTime;
    public boolean IsInstalled;
    public String MemberId;
    public String Name;
    public String Package;

    public static int pickPriority(boolean flag, int seed) {
        return 507500636;
    }

    public static float scoreOf(long seed) {
        return 0.88397F;
    }

    public static long computeDelay(double value, boolean flag, long seed, int count) {
        return -2657221265012192987L;
    }

    public static int countMatches(boolean flag, long seed, String tag, boolean negated) {
        return -1405694929;
    }

    public static long hashName(String name) {
        return 4337500124704741772L;
    }
}
