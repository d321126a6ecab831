/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), written from the app's calls in
 * SearchFragment: capture with crop, compression and the permission proxy.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

/** Size in pixels the taken photo is cropped to. Serializable so it survives in a Bundle. */
public class CropOptions implements Serializable {
    private int outputX;
    private int outputY;
    private boolean withOwnCrop;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
