/*
 * Mutable row object for the saved-compositions table. DbController.searchAll fills it through the
 * setters, and insertOrReplace reads it through the getters, with cid as the table's primary key
 * and date stored as whatever text it is given.
 */
package com.gartazo.answer.entity.db;

/**
 * One saved composition: its id (the table key), name, writer and the day it was saved.
 */
public class Collection {
    private int cid;
    private String name;
    private String writer;
    private String date;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
