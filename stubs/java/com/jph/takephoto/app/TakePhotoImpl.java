/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), written from the app's calls in
 * SearchFragment: capture with crop, compression and the permission proxy.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Starts the capture from the fragment; on RESULT_OK crops the photo at the output file to a
 * centre square of outputX x outputY, compresses it as JPEG to the max size, writes it back and
 * reports it through takeSuccess.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1003;

    private final Fragment fragment;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        fragment.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String path = outPutUri.getPath();
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(path));
        Bitmap photo = BitmapFactory.decodeFile(path);
        if (photo == null) {
            listener.takeFail(new TResult(images), "照片读取失败");
            return;
        }
        int side = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2,
                (photo.getHeight() - side) / 2, side, side);
        Bitmap out = Bitmap.createScaledBitmap(square, cropOptions.getOutputX(), cropOptions.getOutputY(), true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        out.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Lowers the quality in steps until the photo fits the max size.
        while (compressConfig != null && bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            out.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (FileOutputStream file = new FileOutputStream(path)) {
            bytes.writeTo(file);
        } catch (IOException e) {
            listener.takeFail(new TResult(images), e.getMessage());
            return;
        }
        listener.takeSuccess(new TResult(images));
    }
}
