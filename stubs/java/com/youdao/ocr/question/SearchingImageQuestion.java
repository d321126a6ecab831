package com.youdao.ocr.question;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the Youdao photo-question search SDK (a cloud service that reads the photo and finds
 * the question in its bank). This one cannot read a photo: it answers from question_bank.json on
 * the class path, picking the question by the hash of the image data, so the same photo always
 * finds the same question. Empty data finds nothing (error code 0). Answers on its own thread.
 */
public class SearchingImageQuestion {

    private SearchingImageQuestion() {
    }

    public static SearchingImageQuestion getInstance(OCRParameters parameters) {
        return new SearchingImageQuestion();
    }

    /** base64 is the Base64 of a JPEG photo. */
    public void startSearching(final String base64, final OCRListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (base64 == null || base64.isEmpty()) {
                    listener.onError(new OcrErrorCode(0, "没有搜到题目"));
                    return;
                }
                try {
                    JSONArray bank = new JSONArray(readBank());
                    int i = Math.floorMod(base64.hashCode(), bank.length());
                    listener.onResult("{\"questions\":[" + bank.getJSONObject(i) + "]}");
                } catch (Exception e) {
                    listener.onError(new OcrErrorCode(1, "服务出错：" + e));
                }
            }
        }).start();
    }

    private static String readBank() throws Exception {
        InputStream in = SearchingImageQuestion.class.getResourceAsStream("/question_bank.json");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
