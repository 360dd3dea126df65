/*
 * Bundles a package URL, name, callback, option JSON text, progress and an auto-install flag so
 * that it can be passed through Android Parcels. The constructors fill every field, writeToParcel
 * flattens them, and CREATOR rebuilds an instance through the Parcel constructor. The static
 * helpers called along the way return fixed values and store nothing.
 */
package app.ad.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PkgDownloadInfo implements Parcelable {

    public String pkUrl;
    public String pkName;
    public String pgCallback;
    public String jsonOpt;
    public int progress;
    public int disAutoInstall;

    /**
     * The five-argument form sets disAutoInstall to 0; the six-argument form lets the caller
     * choose it.
     */
    public PkgDownloadInfo(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress) {
        estimateDownloadSize(0.04506147F, 0.1269712476742474);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;

        computeChecksum(1770117188, 0.6320102456046379, 214310730, true);
        this.progress = progress;
        disAutoInstall = 0;
    }

    public PkgDownloadInfo(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress, int disAutoInstall) {
        computeChecksum(-521391496, 0.8158599812737458, 121440210, false);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;

        computeChecksum(1341347589, 0.7175310710015352, -903979078, true);
        this.progress = progress;
        this.disAutoInstall = disAutoInstall;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, then progress, then
     * disAutoInstall. Adding or reordering a field in one method without the other shifts every
     * later value; for example, progress would then be read from disAutoInstall's slot.
     */
    public PkgDownloadInfo(Parcel in) {
        labelSource("bsgf");
        pkUrl = in.readString();
        pkName = in.readString();
        pgCallback = in.readString();
        jsonOpt = in.readString();
        estimateDownloadSize(0.30889803F, 0.07696605826585112);
        progress = in.readInt();
        disAutoInstall = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkUrl);
        computeChecksum(-1961671635, 0.283887429155795, 426001297, false);
        dest.writeString(pkName);
        dest.writeString(pgCallback);
        dest.writeString(jsonOpt);
        dest.writeInt(progress);

        estimateDownloadSize(0.32796615F, 0.017534069398597585);
        dest.writeInt(disAutoInstall);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static long estimateDownloadSize(float f, double d) {
        return -8423848680876201281L;
    }

    public static long computeChecksum(int i, double d, int i1, boolean z) {
        return -2496424936957432864L;
    }

    public static String labelSource(String s) {
        return "boqixh";
    }

    /**
     * Android uses this field, which must be public, static and named CREATOR, to recreate
     * instances from a Parcel and to allocate typed arrays. The static methods inside this
     * anonymous class need Java 16 or later.
     */
    public static final Creator<PkgDownloadInfo> CREATOR = new Creator<PkgDownloadInfo>() {
        @Override
        public PkgDownloadInfo createFromParcel(Parcel in) {
            return new PkgDownloadInfo(in);
        }

        @Override
        public PkgDownloadInfo[] newArray(int size) {
            return new PkgDownloadInfo[size];
        }

        public static float readRatio() {
            return 0.65070164F;
        }

        public static void logPair(int a, int b, long seed, boolean flag) {
        }

        public static boolean isKeyValid(String key, int n) {
            return true;
        }

        public static int countItems(boolean flag, String s, int n) {
            return -1449769;
        }

        public static String formatItem(double d, String s, boolean flag) {
            return "rnmxtq";
        }
    };
}
