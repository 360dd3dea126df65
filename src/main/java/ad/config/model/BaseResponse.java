/*
 * Base for server replies decoded from org.json objects: each subclass supplies jsonObjToJavaBean,
 * and commonJsonObjToJavaBean fills the fields every reply shares, which are status, msg and an
 * ext block held in the inner ResExt. The decoded values live in this object, so a caller reads
 * status and ext only after the common step has run on the reply's JSONObject.
 */
package ad.config.model;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class BaseResponse   implements Serializable {

    private int status;

    public String getMsg() {
        return msg;
    }

    private String msg;

    public ResExt getExt() {
        return ext;
    }

    private ResExt ext;

    public abstract BaseResponse jsonObjToJavaBean(JSONObject object);

    /**
     * Missing keys fall back to org.json defaults, 0 for status and an empty string for msg; an
     * absent or non-object "ext" is swapped for an empty JSONObject, so ResExt is still built and
     * ext is never left null by this method.
     */
    public void commonJsonObjToJavaBean(JSONObject resObj) {
        this.status = resObj.optInt("status");
        this.msg = resObj.optString("msg");
        ResExt resExt = new ResExt();

        JSONObject extObj = resObj.optJSONObject("ext");
        if (extObj == null) {
            extObj = new JSONObject();
        }
        resExt.systime = extObj.optString("systime");
        resExt.ts = extObj.optString("ts");
        resExt.token = extObj.optString("token");
        resExt.ltype = extObj.optInt("ltype");
        resExt.coin = extObj.optInt("coin");
        // optDouble yields NaN, not 0, when "bonusCash" is missing, so code comparing this value
        // needs Double.isNaN.
        resExt.bonusCash = extObj.optDouble("bonusCash");
        this.ext = resExt;

    }

    public int getStatus() {
        return status;
    }

    public void setExt(ResExt ext) {
        this.ext = ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public class ResExt implements Serializable {

        public double getBonusCash() {
            return bonusCash;
        }

        public int getCoin() {
            return coin;
        }

        public int getLtype() {
            return ltype;
        }

        public String getSystime() {
            return systime;
        }

        public String getToken() {
            return token;
        }

        public String getTs() {
            return ts;
        }

        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
        }

        public void setSystime(String systime) {
            this.systime = systime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        private int coin;
        private double bonusCash;
        private int ltype;
        private String systime;
        private String ts;
        private String token;


    }
}
