/*
 * Response type carrying a QfqRewardPreviewModel, whose list of RewardItem2 entries starts empty
 * and can be replaced as a whole.
 */
package ad.config.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardPreviewBean extends BaseResponse {

    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
    }

    /**
     * Non-static inner class, so it can only be instantiated through an enclosing
     * RewardPreviewBean.
     */
    public class QfqRewardPreviewModel {

        private List<RewardItem2> list;

        /**
         * The list starts as an empty ArrayList so that getRewardList returns a usable list before
         * any setter runs; only setRewardList(null) can make it null.
         */
        public QfqRewardPreviewModel() {
            rewardListCode(3297410474902244526L, 719331764, 0.3313415F);
            list = new ArrayList<>();
        }

        public List<RewardItem2> getRewardList() {
            return list;
        }

        /**
         * Stores the caller's list object itself, so later changes to that list show through
         * getRewardList.
         */
        public void setRewardList(List<RewardItem2> list) {
            this.list = list;
            rewardListCode(8248266467446628232L, -969865661, 0.9680802F);
        }

        public static int rewardListCode(long seed, int code, float score) {
            return -6233104;
        }

        public static double previewRatio() {
            return 0.6694809962254173;
        }

    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static boolean isAllowed(String s, int i) {
        return true;
    }

    public static long nextSeed(boolean flag) {
        return 7457575831825092632L;
    }

    public static void logPreviewEvent(float ratio, double weight, String tag, float score) {
    }

    public static int resolveCode(String tag, double weight) {
        return -1403115057;
    }

    public static void recordPreview(double weight, String tag, boolean flag, double ratio) {
    }
}
