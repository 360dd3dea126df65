package ad.config.model;

import org.json.JSONObject;

/**
 * Reply of RewardDo / RewardDoubleDo: the envelope plus model{coin}, the coins granted (0 when
 * nothing was granted; msg then says why).
 */
public class CoinResultResponse extends BaseResponse {
    private CoinModel model;

    public CoinModel getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject object) {
        commonJsonObjToJavaBean(object);
        JSONObject m = object == null ? null : object.optJSONObject("model");
        if (m != null) {
            model = new CoinModel();
            model.coin = m.optInt("coin");
        }
        return this;
    }

    public static class CoinModel {
        private int coin;

        public int getCoin() {
            return coin;
        }
    }
}
