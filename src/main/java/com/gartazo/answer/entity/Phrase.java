/*
 * Gson target for one idiom lookup. Gson fills each field from the JSON key of the same name, so
 * the field names must match the answer's keys or those fields stay null. Every field is a string
 * with a getter only.
 */
package com.gartazo.answer.entity;

/**
 * An idiom: pinyin, explanation (jieshi), radical (bushou), first letter (kaitou), example (juli),
 * source (chuchu), citation (yinzheng), synonyms (tongyi), antonyms (fanyi), usage (yufa).
 */
public class Phrase {
    /**
     * Any key that is absent from the answer leaves its field null.
     */
    private String phrase, pinyin, jieshi, bushou, kaitou, juli, chuchu, yinzheng, tongyi, fanyi, yufa;

    public String getPhrase() {
        return phrase;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getJieshi() {
        return jieshi;
    }

    public String getBushou() {
        return bushou;
    }

    public String getKaitou() {
        return kaitou;
    }

    public String getJuli() {
        return juli;
    }

    public String getChuchu() {
        return chuchu;
    }

    public String getYinzheng() {
        return yinzheng;
    }

    public String getTongyi() {
        return tongyi;
    }

    public String getFanyi() {
        return fanyi;
    }

    public String getYufa() {
        return yufa;
    }
}
