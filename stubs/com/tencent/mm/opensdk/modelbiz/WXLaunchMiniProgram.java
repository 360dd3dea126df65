// Stand-in for the WeChat Open SDK's mini-program launch request
// (com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram): the request fields the app fills in.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {

    public static final class Req extends BaseReq {
        public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
        public static final int MINIPROGRAM_TYPE_TEST = 1;
        public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

        /** Command type of a mini-program launch in the WeChat protocol. */
        public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;

        /** The mini-program's original id (gh_...). */
        public String userName;
        /** Page path inside the mini-program; empty opens its home page. */
        public String path = "";
        public int miniprogramType = MINIPTOGRAM_TYPE_RELEASE;
        public String extData = "";

        @Override
        public int getType() {
            return COMMAND_LAUNCH_WX_MINIPROGRAM;
        }

        @Override
        public boolean checkArgs() {
            return !TextUtils.isEmpty(userName)
                    && miniprogramType >= MINIPTOGRAM_TYPE_RELEASE
                    && miniprogramType <= MINIPROGRAM_TYPE_PREVIEW;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_launch_wxminiprogram_username", userName);
            bundle.putString("_launch_wxminiprogram_path", path);
            bundle.putString("_launch_wxminiprogram_extData", extData);
            bundle.putInt("_launch_wxminiprogram_type", miniprogramType);
        }
    }
}
