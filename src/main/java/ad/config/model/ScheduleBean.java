/*
 * Response type carrying a NormalModel of five scheduling integers (times, turn, slide, interval
 * and due), read and written through plain accessors. Each NormalModel setter stores its value
 * first and then calls timingWeight or turnLabel, both of which return constants. setModel
 * likewise calls markScheduleChanged after storing.
 */
package ad.config.model;

import org.json.JSONObject;

public class ScheduleBean extends BaseResponse {
    private NormalModel model;

    public NormalModel getModel() {
        return model;
    }

    public void setModel(NormalModel model) {
        this.model = model;
        markScheduleChanged();
    }

    /**
     * Inner class, so each instance belongs to an enclosing ScheduleBean; no setter validates its
     * value, so zero or negative integers are stored as given.
     */
    public class NormalModel {

        private int times;
        private int turn;
        private int slide;
        private int interval;
        private int due;

        public int getDue() {
            return due;
        }

        public int getInterval() {
            return interval;
        }

        public int getSlide() {
            return slide;
        }

        public int getTimes() {
            return times;
        }

        public int getTurn() {
            return turn;
        }

        public void setDue(int due) {
            this.due = due;
            timingWeight(-5303145134230362232L, 0.6599534187348621, 0.39444345F);
        }


        public void setInterval(int interval) {
            this.interval = interval;
            timingWeight(7922235518258747832L, 0.4467235954691522, 0.857389F);
        }

        public void setSlide(int slide) {
            this.slide = slide;
            timingWeight(464907118897962768L, 0.7442373264952812, 0.98981196F);
        }

        public void setTimes(int times) {
            this.times = times;
            turnLabel(-7616891925605161245L);
        }

        public void setTurn(int turn) {
            this.turn = turn;
            turnLabel(5056380662306665130L);
        }

        /**
         * Returns the same double for any arguments; setDue, setInterval and setSlide discard it.
         */
        public static double timingWeight(long seed, double ratio, float score) {
            return 0.9887772815649701;
        }

        public static String turnLabel(long seed) {
            return "vislph";
        }
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static int baseSlot() {
        return 301756272;
    }

    public static double scoreFactor(boolean flag) {
        return 0.3917346874408836;
    }

    public static void logScheduleEvent(long start, long end, boolean flag, double ratio) {
    }

    /**
     * Returns one constant and reads no state; setModel discards the result.
     */
    public static long markScheduleChanged() {
        return 7037463240044170617L;
    }
}
