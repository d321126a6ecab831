package com.youdao.ocr.question;

/**
 * Stand-in for the Youdao photo-question search SDK: why a search failed. Code 0 means no question
 * was found.
 */
public class OcrErrorCode {
    private final int code;
    private final String message;

    public OcrErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return message;
    }
}
