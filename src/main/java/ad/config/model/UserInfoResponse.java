/*
 * Reply type whose payload is a QfqUserInfoModel with a user id, a time kept as a string and a
 * new-member flag; only a getter is exposed for the model itself.
 */
package ad.config.model;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfoResponse extends BaseResponse {

    public QfqUserInfoModel getModel() {
        return model;
    }

    private QfqUserInfoModel model;

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }


    /**
     * Inner non-static class, so each instance needs an enclosing UserInfoResponse to be created.
     */
    public class QfqUserInfoModel implements Serializable {


        private String id;
        private String time;
        private boolean isNewMember;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNewMember(boolean newMember) {
            isNewMember = newMember;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
