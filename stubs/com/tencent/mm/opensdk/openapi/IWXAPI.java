// Stand-in for the WeChat Open SDK's API interface (com.tencent.mm.opensdk.openapi.IWXAPI).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    void unregisterApp();

    boolean isWXAppInstalled();

    /** Sends a request to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    void detach();
}
