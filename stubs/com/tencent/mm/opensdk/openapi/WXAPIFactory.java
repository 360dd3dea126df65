// Stand-in for the WeChat Open SDK's factory (com.tencent.mm.opensdk.openapi.WXAPIFactory).
// The real SDK hands requests to the installed WeChat app. No WeChat app is installed here, so
// the API it makes says so and refuses every request, as the real one does without the app.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoAppWXAPI(context, appId);
    }

    private static final class NoAppWXAPI implements IWXAPI {
        private String appId;

        NoAppWXAPI(Context context, String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (!isWXAppInstalled()) {
                return false;
            }
            this.appId = appId;
            return true;
        }

        @Override
        public void unregisterApp() {
            appId = null;
        }

        @Override
        public boolean isWXAppInstalled() {
            // There is no WeChat app here to take requests.
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs() || appId == null) {
                return false;
            }
            return isWXAppInstalled();
        }

        @Override
        public void detach() {
            appId = null;
        }
    }
}
