/*
 * Represents a coin-balance change, extending BaseResponse with a model that carries a single coin
 * count. jsonObjToJavaBean returns null without reading its input, so parsing through it yields no
 * object.
 */
package app.ad.response;

import ad.config.model.BaseResponse;

import java.io.Serializable;

import org.json.JSONObject;

public class CoinChangeResponse extends BaseResponse {
    private QfqCoinChangeModel model;

    public QfqCoinChangeModel getModel() {
        return this.model;
    }

    /**
     * Returns false for every input.
     */
    public static boolean validateCoinRate(float ratio, int level, long seed, float threshold) {
        return false;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jSONObject) {
        return null;
    }

    /**
     * Inner class, so each model is tied to an enclosing CoinChangeResponse. setCoin stores the
     * count with no range check; the true result of notifyCoinChanged is discarded.
     */
    public class QfqCoinChangeModel implements Serializable {
        private int coin;

        public int getCoin() {
            return this.coin;
        }

        public void setCoin(int i) {
            this.coin = i;
            notifyCoinChanged("tlxjq", 0.4382056f, 2033031884, 7646824994838011045L);
        }

        public static void clearCoinCache(long stamp, double ratio, String tag) {
        }

        public static boolean notifyCoinChanged(String tag, float ratio, int count, long stamp) {
            return true;
        }
    }
}
