/*
 * Data shape of a news answer. ResultBean holds the list of items, and each Data carries a title,
 * an author, up to three thumbnail URLs and the article URL. Fields have only getters, so
 * instances are filled by a reflective parser. AdTest, for example, builds Data objects with Gson.
 */
package com.gartazo.answer.ui.fragment.news.entity;

import java.util.List;

/**
 * News of one type; the answer's result is a ResultBean.
 */
public class News {

    public static class ResultBean {
        /**
         * Gson maps JSON keys to field names as written, which is why the fields keep their
         * underscores.
         */
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        /**
         * One item. The second and third pictures may be null.
         */
        public static class Data {
            private String title;
            private String author_name;
            private String thumbnail_pic_s;
            /**
             * The test data leaves this and the third thumbnail null on some items, so users of
             * these getters must handle null.
             */
            private String thumbnail_pic_s02;
            private String thumbnail_pic_s03;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public String getThumbnail_pic_s02() {
                return thumbnail_pic_s02;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
