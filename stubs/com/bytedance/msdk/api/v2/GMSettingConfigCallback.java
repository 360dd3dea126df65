/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMSettingConfigCallback: told once the mediation
 * config has arrived.
 */
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
