// Stand-in for Baidu Mobads SDK's content-feed request parameters
// (com.baidu.mobads.sdk.api.CPUWebAdRequestParam): the builder members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUWebAdRequestParam {

    private final Map<String, Object> parameters;

    private CPUWebAdRequestParam(Builder builder) {
        this.parameters = new HashMap<>(builder.parameters);
    }

    /** The request's parameters as they would be sent to the content server. */
    public Map<String, Object> getParameters() {
        return new HashMap<>(parameters);
    }

    public static class Builder {
        private final Map<String, Object> parameters = new HashMap<>();

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            if (fontSize != null) {
                parameters.put("prefersFontSize", fontSize.getValue());
            }
            return this;
        }

        /** A per-user id, at most 16 characters (the SDK's limit). */
        public Builder setCustomUserId(String customUserId) {
            if (customUserId != null) {
                parameters.put("outerId", customUserId.length() > 16 ? customUserId.substring(0, 16) : customUserId);
            }
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
