/*
 * Wraps the list of matched questions; the list stays null if the answer has no questions key.
 */
package com.gartazo.answer.entity;

import java.util.List;

/**
 * The photo search's answer (Gson): the questions found, best match first.
 */
public class SearchQuestionResult {
    private List<QuestionEntity> questions;

    public List<QuestionEntity> getQuestions() {
        return questions;
    }
}
