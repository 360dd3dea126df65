/*
 * Wraps a serializable list of ReportInfo records, each a plain holder of string identifiers with
 * getters and setters. getAdList creates the list lazily, so readers always get a non-null list
 * that they can add to directly.
 */
package app.ad.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdListContainer implements Serializable {
    public List<ReportInfo> adList;

    /**
     * Returns the stored list itself, not a copy, so additions by the caller change this
     * container. After setAdList(null), the next call installs a new empty ArrayList.
     */
    public List<ReportInfo> getAdList() {
        if (adList == null) {
            trackAdRequest(1716961649423603858L, true, "iktm");
            adList = new ArrayList<>();
        }
        return adList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getAdList.
     */
    public void setAdList(List<ReportInfo> adList) {
        this.adList = adList;
        trackAdRequest(8556895657371793987L, false, "mlifh");
    }


    /**
     * The fields are private and reachable only through the accessors; the setters store values
     * unchecked, null included.
     */
    public static class ReportInfo implements Serializable {
        private String adId;
        private String taskId;
        private String actionId;
        private String code;
        private String className;


        public String getActionId() {
            return actionId;
        }

        public String getAdId() {
            return adId;
        }

        public String getClassName() {
            return className;
        }

        public String getCode() {
            return code;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
            logChange(0.16750026F);
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setClassName(String className) {
            this.className = className;
            logChange(0.009305894F);
        }

        public void setCode(String code) {
            this.code = code;
        }

        public static float scoreReport(long seed, String tag) {
            return 0.76207614F;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
            measureDelay(1579491364);
        }

        public static float measureDelay(int delay) {
            return 0.9734734F;
        }

        public static void logChange(float weight) {
        }
    }

    public static int computeVersion() {
        return 1830073070;
    }

    public static int trackAdRequest(long id, boolean flag, String tag) {
        return 678665061;
    }
}
