package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's ad request: size of the ad view in dp (height 0 = as high as it needs)
 * and how many ads to load.
 */
public class AdSlot {
    float widthDp;
    float heightDp;
    int adCount = 1;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.widthDp = widthDp;
            slot.heightDp = heightDp;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
