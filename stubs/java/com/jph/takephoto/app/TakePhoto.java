/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), written from the app's calls in
 * SearchFragment: capture with crop, compression and the permission proxy.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

/**
 * Takes a photo with the camera, crops and compresses it, and reports through TakeResultListener.
 */
public interface TakePhoto {

    /** Restores the pending capture saved by onSaveInstanceState. */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /** Handles the camera's answer to the capture started by onPickFromCaptureWithCrop. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Photos are compressed to config's max size after cropping. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /** Starts the camera writing to outPutUri; the photo is then cropped as options say. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
