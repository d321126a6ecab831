/*
 * Tests the search result screen, which reads a photo path extra, sends the image as base64 to the
 * OCR search and shows the found question in a bridged web page. The first test runs without
 * HeldSearch on a small PNG and drives the page's bridge interface by hand. The second shadows the
 * search class with HeldSearch, answers it with errors or an empty result, and checks the back-key
 * lock, the error toasts and the size of what is sent.
 */
package com.gartazo.answer.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.gartazo.answer.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.youdao.ocr.question.OCRListener;
import com.youdao.ocr.question.OcrErrorCode;
import com.youdao.ocr.question.SearchingImageQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static android.os.Looper.getMainLooper;
import static com.gartazo.answer.ApiTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /** Holds the search so the test answers it when it chooses. */
    @Implements(SearchingImageQuestion.class)
    public static class HeldSearch {
        /**
         * Static, so each start() overwrites the previous request's data and listener; read them
         * right after the activity they belong to.
         */
        static String data;
        static OCRListener listener;

        @Implementation
        protected void startSearching(String base64, OCRListener l) {
            data = base64;
            listener = l;
        }
    }

    /**
     * A null path goes in as a null extra, and the activity then uses its bundled image, as the
     * second test shows.
     */
    private static SearchResultActivity start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        return Robolectric.buildActivity(SearchResultActivity.class, intent.putExtra("path", path)).setup().get();
    }

    private static String hint(SearchResultActivity a) {
        return ((TextView) a.findViewById(R.id.tv_hint)).getText().toString();
    }

    @Test
    public void photoFindsQuestionShownInPageAndVideoRevealsAnswer() throws Exception {
        // A 60 by 30 PNG in the cache dir serves as the photo; its content does not matter here.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "q.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SearchResultActivity a = start(png.getPath());
        Dialog loading = ShadowDialog.getLatestDialog();
        // Polls until the hint leaves the scanning text, that is, until the search has answered.
        await(() -> !hint(a).equals(a.getString(R.string.scan)));
        BridgeWebView web = a.findViewById(R.id.web_view);
        ShadowWebView shadowWeb = shadowOf(web);
        BridgeWebView.Page page = (BridgeWebView.Page) shadowWeb.getJavascriptInterface("AndroidBridge");
        // Nothing is evaluated yet, although the search has already answered.
        assertNull(shadowWeb.getLastEvaluatedJavascript());
        page.ready(); // the page's script has run: the waiting call goes in
        shadowOf(getMainLooper()).idle();

        assertEquals(a.getString(R.string.scan_sucess), hint(a));
        assertFalse(loading.isShowing());
        View iv = a.findViewById(R.id.iv);
        assertEquals(View.VISIBLE, iv.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("file:///android_asset/dist/index.html", shadowWeb.getLastLoadedUrl());
        String js = shadowWeb.getLastEvaluatedJavascript();
        // The call is JsBridge._call with the method name, the question JSON escaped as a string,
        // and a call id; the object's id starts with q and it has analysis and knowledge keys.
        assertTrue(js, js.startsWith("JsBridge._call(\"getQuestionData\",\"{\\\"id\\\":\\\"q"));
        assertTrue(js, js.contains("\\\"analysis\\\":\\\"") && js.contains("\\\"knowledge\\\":\\\""));

        // the page's answer to call 1
        page.reply("1", "已显示题目");
        shadowOf(getMainLooper()).idle();
        // The page's reply to call 1 is shown as a toast.
        assertEquals("已显示题目", ShadowToast.getTextOfLatestToast());

        // Clicking the video cover reveals the rl answer area and hides the cover.
        iv.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl).getVisibility());
        assertEquals(View.GONE, iv.getVisibility());

        a.findViewById(R.id.tool_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(shadows = HeldSearch.class, instrumentedPackages = "com.youdao.ocr.question")
    public void backWaitsForAnswerAndErrorsAreToasted() throws Exception {
        SearchResultActivity a = start(null);
        // no path: the bundled ocr_question image, as JPEG
        assertTrue(HeldSearch.data.startsWith("/9j/"));
        // While the search is pending, both back and the toolbar arrow are ignored, so the
        // activity keeps running.
        a.onBackPressed();
        a.findViewById(R.id.tool_back).performClick();
        assertFalse(a.isFinishing());

        // Code 0 gets a fixed not-found toast and the scan_fail hint; after that, back finishes
        // the activity.
        HeldSearch.listener.onError(new OcrErrorCode(0, "没有搜到题目"));
        shadowOf(getMainLooper()).idle();
        assertEquals("对不起，没有搜到这道题", ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.scan_fail), hint(a));
        a.onBackPressed();
        assertTrue(a.isFinishing());

        start(null);
        // Other codes are toasted as the code followed by the message, here 3 joined to it.
        HeldSearch.listener.onError(new OcrErrorCode(3, "网络错误"));
        shadowOf(getMainLooper()).idle();
        assertEquals("3网络错误", ShadowToast.getTextOfLatestToast());

        // an empty list still ends the wait, and the page gets an empty object
        SearchResultActivity b = start(null);
        BridgeWebView web = b.findViewById(R.id.web_view);
        ((BridgeWebView.Page) shadowOf(web).getJavascriptInterface("AndroidBridge")).ready();
        // ready() came first here, so the page call goes in as soon as the result arrives; an
        // empty questions list sends {} with call id 1.
        HeldSearch.listener.onResult("{\"questions\":[]}");
        shadowOf(getMainLooper()).idle();
        assertEquals(b.getString(R.string.scan_sucess), hint(b));
        assertEquals(View.VISIBLE, b.findViewById(R.id.iv).getVisibility());
        assertEquals("JsBridge._call(\"getQuestionData\",\"{}\",\"1\")", shadowOf(web).getLastEvaluatedJavascript());

        // a photo over the limit even at the lowest quality is still sent
        int[] noise = new int[2000 * 2000];
        // Random pixels compress badly, and the fixed seed keeps the resulting size the same on
        // every run.
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = random.nextBoolean() ? Color.WHITE : Color.BLACK;
        }
        File big = new File(b.getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(noise, 2000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start(big.getPath());
        // 512 * 1024 is 524288 characters; longer base64 here shows an oversized image is still
        // sent, not dropped.
        assertTrue(HeldSearch.data.length() > 512 * 1024);
    }
}
