/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMDislikeCallback: the "not interested" dialog of
 * an express ad.
 */
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
