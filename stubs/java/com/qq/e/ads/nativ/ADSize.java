package com.qq.e.ads.nativ;

/**
 * Stand-in for the native express ad SDK's ad size: width and height of the ad views, in the
 * terms of ViewGroup.LayoutParams.
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
