/*
 * Stand-in for GroMore's (com.bytedance.msdk) legacy TTVideoOption: video playback options
 * (muted, volume) of a v1 slot.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {
    private boolean muted;
    private float admobAppVolume;

    public boolean isMuted() {
        return muted;
    }

    public float getAdmobAppVolume() {
        return admobAppVolume;
    }

    public static class Builder {
        private final TTVideoOption option = new TTVideoOption();

        public Builder setMuted(boolean muted) {
            option.muted = muted;
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            option.admobAppVolume = volume;
            return this;
        }

        public TTVideoOption build() {
            return option;
        }
    }
}
