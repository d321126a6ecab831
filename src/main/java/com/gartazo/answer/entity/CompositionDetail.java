/*
 * Gson target for a composition detail answer; the HTML text sits one level down, under
 * data.content.
 */
package com.gartazo.answer.entity;

/**
 * One composition's body; content is HTML.
 */
public class CompositionDetail {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
