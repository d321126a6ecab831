/*
 * Gson target for the compositions of one kind. Each Item carries an id, name, writer and date,
 * and Gson fills the fields by name, so renaming one stops that key from being parsed.
 */
package com.gartazo.answer.entity;

import java.util.List;

/**
 * The compositions of one kind.
 */
public class CompostionList {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private int id;
        private String name;
        private String writer;
        private String date;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWriter() {
            return writer;
        }

        public String getDate() {
            return date;
        }
    }
}
