/*
 * Menu entry data: an id, title, subtitle, desc and icon string, plus an action number with its
 * ApkInfo setting; the static helpers use none of these fields.
 */
package app.reward.sdk.model;

public class MenuEntry {
    public int action;
    public ApkInfo actionSetting;
    public String desc;
    public String icon;
    public int id;
    public String subtitle;
    public String title;

    public static String buildLabel(float indicator, boolean count) {
        return "pojpmhmafs";
    }

    public static boolean isMatch(String category, long indicator, long count) {
        return true;
    }

    public static double randomRatio() {
        return 0.5428735323287267d;
    }

    public static double scaleByCount(int count) {
        return 0.5324120871934959d;
    }
}
