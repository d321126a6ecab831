/*
 * Two static helpers that decode a Bitmap, either from a drawable resource id or from a file path.
 * Both pass straight to BitmapFactory, and BitmapFactory returns null when it cannot decode the
 * input.
 */
package com.gartazo.answer.ui.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /**
     * Decodes a bundled image resource (e.g. R.drawable.ocr_question) as a bitmap.
     */
    public static Bitmap readBitmapFromAsset(Resources resources, int drawableId) {
        // The drawable is looked up by resource id through the given Resources.
        return BitmapFactory.decodeResource(resources, drawableId);
    }

    /**
     * Decodes the image file at path; null when it is not an image.
     */
    public static Bitmap readBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
