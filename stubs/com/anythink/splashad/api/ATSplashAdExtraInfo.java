// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAdExtraInfo: why a splash was dismissed.
package com.anythink.splashad.api;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAdExtraInfo {
    public static final int DISMISS_TYPE_SKIP = 2;
    public static final int DISMISS_TYPE_TIMEOVER = 3;

    private final int dismissType;
    private final Map<String, Object> extras = new HashMap<>();

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }

    public void put(String key, Object value) {
        extras.put(key, value);
    }

    public Object get(String key) {
        return extras.get(key);
    }
}
