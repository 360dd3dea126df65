// Stand-in for Kuaishou's com.kwad.sdk.api.KsScene: the position a request is for.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class KsScene {
    private final long posId;
    private int adNum = 1;
    private final Map<String, String> rewardCallbackExtraData = new HashMap<>();

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = Math.max(1, adNum);
    }

    public void setRewardCallbackExtraData(Map<String, String> data) {
        rewardCallbackExtraData.clear();
        if (data != null) {
            rewardCallbackExtraData.putAll(data);
        }
    }

    public Map<String, String> getRewardCallbackExtraData() {
        return rewardCallbackExtraData;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
