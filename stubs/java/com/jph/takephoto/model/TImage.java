/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), written from the app's calls in
 * SearchFragment: capture with crop, compression and the permission proxy.
 */
package com.jph.takephoto.model;

/** One taken photo: the file it was written to. */
public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
