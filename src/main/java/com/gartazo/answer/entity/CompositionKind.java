/*
 * Gson target listing composition kinds; each Kind's id is the classify value that
 * getCompositionList sends.
 */
package com.gartazo.answer.entity;

import java.util.List;

/**
 * The composition kinds (classify ids and names).
 */
public class CompositionKind {
    private List<Kind> data;

    public List<Kind> getData() {
        return data;
    }

    public static class Kind {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
