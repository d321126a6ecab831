package com.youdao.ocr.question;

/**
 * Stand-in for the Youdao photo-question search SDK: the settings of a search (timeout in ms, the
 * calling app's package). The stand-in keeps them but needs neither.
 */
public class OCRParameters {
    private final int timeout;
    private final String packageName;

    private OCRParameters(Builder builder) {
        timeout = builder.timeout;
        packageName = builder.packageName;
    }

    public static class Builder {
        private int timeout;
        private String packageName;

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public OCRParameters build() {
            return new OCRParameters(this);
        }
    }
}
