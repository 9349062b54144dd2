/*
 * Holds one question-and-answer entry with its question id, entry id, an index and an isBg flag,
 * all stored as given.
 */
package com.velvifen.commonlibrary.network.bean;

public class ToMeBean {
    private String answer;
    private int id;
    private int index;
    /**
     * isBg is read through isBg() and written through setBg(). index and isBg are the two fields
     * that AnswerBean in UserDetailsBean lacks.
     */
    private boolean isBg;
    private String question;
    private int questionId;

    public int getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isBg() {
        return this.isBg;
    }

    public void setBg(boolean isBg) {
        this.isBg = isBg;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
