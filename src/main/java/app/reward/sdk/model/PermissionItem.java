/*
 * A title and description pair for one permission entry. PermissionActivity lists these entries
 * and shows getTitle and getDesc in each row.
 */
package app.reward.sdk.model;

/**
 * 权限
 *
 */
public class PermissionItem {

    private String title;
    private String desc;

    /**
     * Stores both values as given. Null is accepted and is later passed straight to
     * TextView.setText.
     */
    public PermissionItem(String title, String desc) {
        checkValid("aejuoyqywu", -299465807, 0.313833f, 0.17419761f);
        this.title = title;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        resetState(0.7234036f, -7117687700254102448L, "ctcr");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        checkValid("prcbysi", 290651464, 0.9488492f, 0.4115615f);
    }

    /**
     * The no-argument form leaves title and desc null until the setters run.
     */
    public PermissionItem() {
    }

    public static boolean checkValid(String label, int count, float weight, float ratio) {
        return true;
    }

    public static float getDefaultWeight() {
        return 0.90486294f;
    }

    public static void resetState(float weight, long stamp, String label) {
    }
}
