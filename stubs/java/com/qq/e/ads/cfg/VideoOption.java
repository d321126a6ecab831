package com.qq.e.ads.cfg;

/**
 * Stand-in for the native express ad SDK's video options: the placeholder ads play no video, so
 * the options are only taken.
 */
public class VideoOption {

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
