/*
 * Reply type whose payload is a MatchModel holding one boolean match flag, reached through
 * getModel and set through setModel; status and ext come from the shared BaseResponse fields.
 */
package ad.config.model;

import org.json.JSONObject;

public class MatchResponse extends BaseResponse {

    public MatchModel getModel() {
        return model;
    }

    public void setModel(MatchModel model) {
        this.model = model;
    }

    private MatchModel model;

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }


    public class MatchModel {
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean match) {
            isMatch = match;
        }
    }
}
