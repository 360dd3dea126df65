/*
 * Serializable holder for one question and its candidate answers, where each AnswerData records an
 * answer text and whether it is correct. Each setter stores its value and then calls a static
 * helper that ignores its arguments and returns a constant. That result is discarded, so it never
 * affects the stored fields.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class CustomAnswerBean implements Serializable {

    public static long recordDataChange(double time) {
        return -1367287677555208727L;
    }

    public static int updateQuestionState(double question, long state, long level, String ref) {
        return -571383023;
    }

    public static double scoreCustomAnswer(String content, boolean level, float seed) {
        return 0.6209077696721189;
    }

    private List<AnswerData> data;
    private String question;

    public List<AnswerData> getData() {
        return data;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Stores the caller's list by reference, and a null list is accepted and returned as-is by
     * getData.
     */
    public void setData(List<AnswerData> data) {
        this.data = data;
        recordDataChange(0.5680734172027297);
    }

    public void setQuestion(String question) {
        this.question = question;
        updateQuestionState(0.8154156837953566, 6027206341370720193L, 803465755223590753L, "qeqt");
    }

    public static class AnswerData implements Serializable {

        public static double scoreCorrectness(boolean statusExtra, int num) {
            return 0.7771415216819764;
        }

        public static String formatAnswerContent(float seed, String str) {
            return "nmj";
        }

        private String answerContent;
        private boolean isCorrect;

        public String getAnswerContent() {
            return answerContent;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
            formatAnswerContent(0.44633317F, "oibliefxnb");
        }

        /**
         * The accessors isCorrect and setCorrect follow the JavaBean form for a boolean property
         * named correct. scoreCorrectness returns a constant that is dropped.
         */
        public void setCorrect(boolean correct) {
            isCorrect = correct;
            scoreCorrectness(true, 10646010);
        }
    }
}
