/*
 * Read-only record of one matched question: its id, text, answer, analysis and knowledge, all kept
 * as strings. Gson fills the fields by name.
 */
package com.gartazo.answer.entity;

/**
 * One question found by the photo search (Gson).
 */
public class QuestionEntity {
    private String id;
    private String content;
    private String answer;
    private String analysis;
    private String knowledge;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getKnowledge() {
        return knowledge;
    }
}
