/*
 * Tests the camera flow of the search tab. A click on the camera button or a category tile needs
 * camera and storage permissions, then starts an image-capture intent whose output file is in the
 * external cache; an OK result crops and compresses that file and opens SearchResultActivity with
 * its path. setUp registers MediaScanner under the media store authority before MainActivity is
 * built, and tests read the started intents in order from the shadow activity. Permissions are
 * either granted on the application before the click or answered afterwards through
 * onRequestPermissionsResult.
 */
package com.gartazo.answer.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.gartazo.answer.R;
import com.gartazo.answer.ui.activity.MainActivity;
import com.gartazo.answer.ui.activity.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * Order matters: answerPermissions compares the requested array to this one element by
     * element.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MainActivity activity;
    private ShadowActivity shadow;

    /**
     * The device's media scanner. Android swaps a file EXTRA_OUTPUT for the uri the scanner gives;
     * this one gives back the file's own uri.
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * Whatever the method, returns the file named by arg as a file uri under EXTRA_STREAM.
         */
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        public boolean onCreate() { return true; }
        /**
         * Nothing else is served: queries give null and changes touch no rows.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Registered before the activity is built, so media store calls made by the app reach this
        // provider.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        // Runs the work queued during setup before a test clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickCamera() {
        activity.findViewById(R.id.iv_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertNoCapture() {
        Intent next = shadow.getNextStartedActivity();
        // Passes when nothing was started or the started intent is not a capture.
        assertTrue(next == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()));
    }

    /** The capture intent that went out; its file is in the external cache. */
    private Intent nextCapture() {
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri must name a file directly in the external cache dir.
        assertEquals(activity.getExternalCacheDir().getPath(), new File(out.getPath()).getParent());
        return capture;
    }

    @Test
    public void capturedPhotoIsCroppedCompressedAndSearched() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        clickCamera();
        Intent capture = nextCapture();
        String path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // A 900 by 600 single-colour PNG is written to the output path before the result, as a
        // camera would.
        Bitmap photo = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with no data makes the fragment work from the file it asked for.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        Intent next = shadow.getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("path"));
        // The crop is a square whose side is the display's shorter dimension, e.g. 480 for a 480
        // by 800 display.
        int side = Math.min(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals(side, cropped.getWidth());
        assertEquals(side, cropped.getHeight());
        // Cropping and compression write back to the capture path itself, which is also the path
        // extra, and end at most 500 KB.
        assertTrue(new File(path).length() <= 500 * 1024);
    }

    @Test
    public void categoryTileStartsCaptureAndCancelOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // A category tile starts the same capture as the camera button.
        RecyclerView tiles = activity.findViewById(R.id.recycleView);
        assertEquals(8, tiles.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition needs the tile laid out; position 5 is one of the
        // eight.
        tiles.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent capture = nextCapture();
        // A cancelled capture starts nothing, so no search screen opens.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
    }

    /** The capture waits for the permissions and goes out only when they are granted. */
    private void answerPermissions(int result) {
        clickCamera();
        assertNoCapture();
        // The click asks for both permissions in PERMS order; the request code is passed back
        // unchanged.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(PERMS, request.requestedPermissions);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // A grant is also applied to the application, so a check the fragment makes after the
            // callback sees it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        }
        // Both results carry the same value, so a denial denies both permissions.
        activity.onRequestPermissionsResult(request.requestCode, PERMS, new int[]{result, result});
    }

    @Test
    public void deniedPermissionsStopTheCapture() {
        answerPermissions(PackageManager.PERMISSION_DENIED);
        // A denial must leave no capture intent behind.
        assertNoCapture();
    }

    @Test
    public void grantedPermissionsResumeTheCapture() {
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        nextCapture();
    }
}
