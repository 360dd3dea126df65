/*
 * Holds one tab's badge and red-dot state, and TabManager saves and loads it as JSON under a
 * per-tab preference key. Both constructors start a tab as visible, with a dot shown and a zero
 * badge count. The three-argument form also fills in the keys that TabManager uses to find the
 * entry.
 */
package app.tabs;

public class TabConfig {
    public boolean visible;//是否显示该tab
    public String dotKey;//小红点key
    public String dotId;//小红点id
    /**
     * TabManager never reads this field; findTabConfig derives its lookup key from a page URL
     * passed in by the caller.
     */
    public String pageUrl;
    public int badgeCount;
    public boolean showDot;

    public TabConfig() {
        this.visible = true;
        this.badgeCount = 0;
        this.showDot = true;

    }

    public TabConfig(String dotKey, String dotId, String pageUrl) {
        this.visible = true;
        this.badgeCount = 0;
        this.showDot = true;
        this.dotKey = dotKey;
        this.dotId = dotId;
        this.pageUrl = pageUrl;
    }

    /**
     * These static helpers return constants and ignore their parameters.
     */
    public static long fixedLong(int x) {
        return 4251079679634065396L;
    }

    public static int fixedInt(int n, boolean k, float p) {
        return 688371599;
    }

    public static void noOp(float i, int k, int q, double a) {
        // NO-OP
    }

    public static boolean alwaysFalse(boolean n, int r) {
        return false;
    }

    public static boolean alwaysTrue(int h, String r, float n) {
        return true;
    }
}
