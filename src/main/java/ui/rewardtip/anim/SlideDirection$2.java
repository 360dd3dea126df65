/*
 * Maps SlideDirection.Direction constants to switch case numbers: the array is indexed by ordinal,
 * FORWARD gives 1, REVERSE 2, any other constant 0.
 */
package ui.rewardtip.anim;

public class SlideDirection$2 {
    public static final int[] $SwitchMap$app$ads$sdk$core$widget$anim$SlideDirection$Direction = new int[SlideDirection.Direction.values().length];

    static {
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$app$ads$sdk$core$widget$anim$SlideDirection$Direction[SlideDirection.Direction.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ads$sdk$core$widget$anim$SlideDirection$Direction[SlideDirection.Direction.REVERSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

    /**
     * Returns a fixed value; the arguments are ignored.
     */
    public static long constantStamp(float first, float second, long seed) {
        return -6735653950922783465L;
    }

    public static String constantTag(double ratio, float scale, boolean flag, long seed) {
        return "nukegwa";
    }
}
