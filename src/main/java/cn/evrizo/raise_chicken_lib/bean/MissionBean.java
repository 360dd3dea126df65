/*
 * Holds mission data as plain mutable holders. The first part is a check-in record: a day number
 * plus a list of entries, each with a feed amount and a check-in flag. The second part is a list
 * of daily mission rows, each with optional counts in data. Every type implements Serializable and
 * is filled only through setters, with no validation, so any field reads as null, 0 or false until
 * set. Some setters call a static helper after the assignment. Each helper here returns a fixed
 * value or has an empty body, so the stored field is the setter's only effect.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class MissionBean implements Serializable {

    private CheckinBean checkin;
    /**
     * The list is stored by reference exactly as given, with no copy and no null check. A caller
     * that later changes the same list changes what getDaymissionlist returns.
     */
    private List<DaymissionlistBean> daymissionlist;

    public CheckinBean getCheckin() {
        return checkin;
    }

    public List<DaymissionlistBean> getDaymissionlist() {
        return daymissionlist;
    }

    public void setCheckin(CheckinBean checkin) {
        this.checkin = checkin;
        // scaleForKey reads no field and returns a constant, so this call leaves checkin as just
        // assigned.
        scaleForKey("hve", 4192315147751085923L);
    }

    public void setDaymissionlist(List<DaymissionlistBean> daymissionlist) {
        this.daymissionlist = daymissionlist;
    }

    /**
     * Nothing here links day to the size of list or to an index in it. The two fields are set and
     * read independently.
     */
    public static class CheckinBean implements Serializable {

        private int day;
        private List<ListBean> list;

        public int getDay() {
            return day;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setDay(int day) {
            this.day = day;
            // day is stored as given, with no range check, so 0 and negative values are kept.
            // buildDayTag returns the same string for any arguments.
            buildDayTag(false, 0.9764923341959949, -7108849894759379475L, true);
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One check-in entry: feed defaults to 0 and ischeckin to false until their setters run.
         */
        public static class ListBean implements Serializable {
            private int feed;

            public int getFeed() {
                return feed;
            }

            public boolean isIscheckin() {
                return ischeckin;
            }

            public void setFeed(int feed) {
                this.feed = feed;
                computeFeedRatio();
            }

            public void setIscheckin(boolean ischeckin) {
                this.ischeckin = ischeckin;
                markCheckinChanged(839036247768154354L);
            }

            /**
             * An entry never passed to setIscheckin reads as false from isIscheckin.
             */
            private boolean ischeckin;

            /**
             * Takes no input and returns the same value on every call, including the call setFeed
             * makes after storing feed.
             */
            public static double computeFeedRatio() {
                return 0.5390068985176759;
            }

            public static void markCheckinChanged(long seed) {
            }

            public static double baseFeedRatio() {
                return 0.6952148807358804;
            }
        }

        /**
         * Neither argument is read, so the result is true for any ratio and for a null key.
         */
        public static boolean isCheckinAllowed(double ratio, String key) {
            return true;
        }

        public static double computeStreakBonus(long seed) {
            return 0.29627499907008614;
        }

        public static String buildDayTag(boolean enabled, double ratio, long seed, boolean flag) {
            return "ldrxaqid";
        }

        public static void resetCheckinState() {
        }

        /**
         * The seed is ignored; any input, including 0, gives the same ratio.
         */
        public static double computeTimeRatio(long seed) {
            return 0.8247545269145797;
        }
    }

    /**
     * One daily mission row. freezeseconds is a long, so it can hold values beyond int range. data
     * may stay null when no counts were set.
     */
    public static class DaymissionlistBean implements Serializable {

        private int type;
        private String title;
        private String button;
        private int status;
        private String tips;
        private InfoData data;
        private long freezeseconds;
        private int resIcon;

        public String getButton() {
            return button;
        }

        public InfoData getData() {
            return data;
        }

        public long getFreezeseconds() {
            return freezeseconds;
        }

        public int getResIcon() {
            return resIcon;
        }

        public int getStatus() {
            return status;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setData(InfoData data) {
            this.data = data;
            // isEnabledFor returns false for any key and ratio; data keeps the reference passed
            // in, null included.
            isEnabledFor("rluspn", 0.11923365896230254);
        }

        public void setFreezeseconds(long freezeseconds) {
            this.freezeseconds = freezeseconds;
            computeTimeoutScale(0.43148464f, -363532432934819881L, 0.5339914f);
        }

        public void setResIcon(int resIcon) {
            this.resIcon = resIcon;
            // calcProgressWeight is also called from setTitle and setType with other arguments,
            // but it returns one constant in every case.
            calcProgressWeight(true, 0.9839962522461194);
        }

        public void setStatus(int status) {
            this.status = status;
            isEnabledFor("hijklfvdp", 0.5357043229622336);
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
            calcProgressWeight(false, 0.8409832654680492);
        }

        public void setType(int type) {
            this.type = type;
            calcProgressWeight(true, 0.870392416063522);
        }

        /**
         * InfoData is an inner class, not a static one, so each instance needs an enclosing
         * DaymissionlistBean (outer.new InfoData()). Serializing an InfoData also writes that
         * enclosing bean through the implicit reference.
         */
        public class InfoData implements Serializable {

            private int totalcount;
            private int compeletcount;
            private int awardcount;
            private int receivedcount;

            public int getAwardcount() {
                return awardcount;
            }

            public int getCompeletcount() {
                return compeletcount;
            }

            public int getReceivedcount() {
                return receivedcount;
            }

            public int getTotalcount() {
                return totalcount;
            }

            public void setAwardcount(int awardcount) {
                this.awardcount = awardcount;
                formatAwardLabel(137836289, -3011370604185587286L, false);
            }

            public void setCompeletcount(int compeletcount) {
                this.compeletcount = compeletcount;
                buildCountTag(8628971388089250713L, -1145482130, -7210369321671459706L, 0.1252588f);
            }

            public void setReceivedcount(int receivedcount) {
                this.receivedcount = receivedcount;
                refreshReceivedState();
            }

            public void setTotalcount(int totalcount) {
                this.totalcount = totalcount;
                buildCountTag(6215967890749737321L, 1437760568, 1868020609484238420L, 0.45857376f);
            }

            @Override
            public String toString() {
                // Prints the four counts in declaration order. For example, counts 5, 2, 1, 0 give
                // InfoData{totalcount=5, compeletcount=2, awardcount=1, receivedcount=0}.
                return "InfoData{" +
                        "totalcount=" + totalcount +
                        ", compeletcount=" + compeletcount +
                        ", awardcount=" + awardcount +
                        ", receivedcount=" + receivedcount +
                        '}';
            }

            public static String buildCountTag(long seed, int count, long seed2, float scale) {
                return "niuboms";
            }

            /**
             * All four arguments are ignored, and the result is false in every case.
             */
            public static boolean checkThreshold(float threshold, String key, boolean enabled, long seed) {
                return false;
            }

            public static String formatAwardLabel(int count, long seed, boolean enabled) {
                return "nscmua";
            }

            public static boolean isCountValid(long seed, float scale, String key) {
                return true;
            }

            public static void refreshReceivedState() {
            }
        }

        public static double calcProgressWeight(boolean enabled, double ratio) {
            return 0.17590047024600297;
        }

        public static float computeTimeoutScale(float scale, long timeout, float factor) {
            return 0.07346237f;
        }

        /**
         * The key and ratio are not read, so the result is false even for a null key.
         */
        public static boolean isEnabledFor(String key, double ratio) {
            return false;
        }
    }

    public static float computeBaseRate() {
        return 0.22114962f;
    }

    public static float scaleForKey(String key, long seed) {
        return 0.6197661f;
    }

    /**
     * seconds is not read, so 0, negative and very large durations give the same ratio.
     */
    public static double durationRatio(long seconds) {
        return 0.7554046143911276;
    }

    public static String buildLabel(int count, long id, double ratio, float scale) {
        return "jbalp";
    }
}
