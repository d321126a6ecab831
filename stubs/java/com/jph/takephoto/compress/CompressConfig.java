/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), written from the app's calls in
 * SearchFragment: capture with crop, compression and the permission proxy.
 */
package com.jph.takephoto.compress;

/** How far a taken photo is compressed: at most maxSize bytes. */
public class CompressConfig {
    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
