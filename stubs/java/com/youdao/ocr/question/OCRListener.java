package com.youdao.ocr.question;

/**
 * Stand-in for the Youdao photo-question search SDK: the answer to one search. Called off the main
 * thread.
 */
public interface OCRListener {
    void onError(OcrErrorCode error);

    /** result is the questions JSON: {"questions":[...]}. */
    void onResult(String result);
}
