/*
 * Static helpers that each return a fixed constant whatever arguments they get. They keep no
 * state, so they can be called in any order.
 */
package app.popupwindow;

public final class FlagUtil {

    public static long getCount(boolean valid, boolean keepOpen, int format) {
        return 4402461086231724056L;
    }

    public static boolean checkFlag(boolean valid, boolean force, String msg) {
        return true;
    }

    public static double getRatio() {
        return 0.4797083029066036;
    }

    /**
     * Gives the same text for any id, sortId and sortWeight.
     */
    public static String getLabelText(long id,long sortId,float sortWeight){
        return "ahrtpgqyk";
    }

    public static long getDuration(double duration,float startTime,double endTime){
        return 3095821306908829989L;
    }

}
