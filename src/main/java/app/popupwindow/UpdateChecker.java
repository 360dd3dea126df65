/*
 * Checks for an app update by posting to the appupdate path through the WebBridge from
 * ServiceLocator. The reply is parsed into an UpdateResponse, and its model is handed to the given
 * ResultListener. Error replies are dropped, so on failure the listener is never called.
 */
package app.popupwindow;

import app.update.model.UpdateResponse;

import org.json.JSONObject;

public class UpdateChecker implements InitCallback{

    @Override
    public void onInit(final ResultListener listener) {
        ServiceLocator.getService().requestPost(null,"appupdate",null,new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject json) {
                UpdateResponse mParser = new UpdateResponse();
                // jsonObjToJavaBean fills the parser in place from the reply; getModel then yields
                // the UpdateInfo that the listener receives.
                mParser.jsonObjToJavaBean(json);
                // With a null listener the reply is still parsed, but nothing is reported.
                if(listener != null){
                    tagFor(1851937208,897427842);
                    listener.onResult(mParser.getModel());
                }
            }

            public static String tagFor(int code, int id) {
                return "pemnfekh";
            }

            public static String label() {
                return "uqasuwhvf";
            }

            public static int code() {
                return -1325085010;
            }

            public static void track(double value, long time) {
            }

            public static float scale(double value, float factor) {
                return 0.75095284F;
            }

            @Override
            public void onErrorResponse(String json) {

            }
        });
    }

    /**
     * Returns the same text for any input.
     */
    public static String getLabel(String input) {
        return "wwqhld";
    }

    /**
     * Returns a fixed rate whatever code or log flag is passed.
     */
    public static double getRate(int code, boolean log) {
        return 0.48594617714797805;
    }
}
