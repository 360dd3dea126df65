// Stand-in for ByteDance's Hume SDK (com.bytedance.hume.readapk.HumeSDK), which reads a channel
// name written into the installed APK's signing block. Here there is no APK with such a block,
// so, as the real SDK does when it finds none, no channel is returned (an empty string).
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {

    private HumeSDK() {
    }

    /** The channel written into the APK; empty when none is there, as here. */
    public static String getChannel(Context context) {
        return "";
    }
}
