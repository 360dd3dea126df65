/*
 * Serializable holder for an update-check result, filled field by field by UpdateResponse from the
 * model JSON object: two int values (must and ignore), a version, an APK link and a content text.
 */
package app.update.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    public static int computeCode(String input, double multiplier) {
        return 902306201;
    }

    public static String getDefaultTag() {
        return "ueqb";
    }

    public static boolean checkFlag(float threshold, boolean fallback) {
        return false;
    }

    /**
     * Set from optInt, so a missing key leaves 0.
     */
    private int must;

    private String version;

    /**
     * Never empty in an instance that UpdateResponse keeps, because an empty value makes it
     * discard the whole object.
     */
    private String apk;
    private int ignore;

    private String content;

    public int getMust() {
        return must;
    }

    public void setMust(int must) {
        this.must = must;
        computeCode("lnjfwbe", 0.6956585680614661);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        computeCode("glgalp", 0.25201585743222654);
    }

    public int getIgnore() {
        return ignore;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
        getDefaultTag();
    }
}
