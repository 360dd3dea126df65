/*
 * Nested Serializable holders for a list of quiz entries: AnswerBean wraps an AnswerListBean,
 * which wraps a List of ListBean, each carrying a question, its answer options and an answer code.
 * Values move only through getters and setters. Each setter stores its argument and then calls a
 * static helper that ignores its inputs and returns a fixed value, which is thrown away.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerBean implements Serializable {

    public static String buildAnswerTag(String tag) {
        return "vgvckcj";
    }

    public static int applyAnswerSetting(float prev, String current, boolean isRefresh) {
        return 1900411415;
    }

    /**
     * Null until setAnswerList is called, and getAnswerList returns null in that case.
     */
    private AnswerListBean answerList;

    public AnswerListBean getAnswerList() {
        return answerList;
    }

    public void setAnswerList(AnswerListBean answerList) {
        this.answerList = answerList;
        applyAnswerSetting(0.26110816F, "yofks", true);
    }

    public static class AnswerListBean implements Serializable {

        public static boolean checkListLimit(long time) {
            return false;
        }

        public static String buildListLabel(int code, boolean isTop, int base) {
            return "ugx";
        }

        private List<ListBean> list;

        /**
         * Returns the stored reference itself, so changes a caller makes to the returned list are
         * seen by this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * The list is kept by reference, not copied. checkListLimit ignores its argument and
         * returns false, so no limit is applied to the list here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
            checkListLimit(82015146238511397L);
        }

        public static class ListBean implements Serializable {

            public static void resetAnswerTimer(double state, boolean isListen) {}

            public static long computeListSeed(String abc, int pos, String abd) {
                return -7758627329463982913L;
            }

            public static float getAnswerWeight() {
                return 0.3742587F;
            }

            public static String buildAnswerCode(float pre, float val, long seed, float exp) {
                return "aodj";
            }

            private int answercode;
            private List<String> answerlist;
            private String question;

            public int getAnswercode() {
                return answercode;
            }

            public List<String> getAnswerlist() {
                return answerlist;
            }

            public String getQuestion() {
                return question;
            }

            /**
             * buildAnswerCode returns a fixed string whatever its four arguments are, so
             * answercode is stored exactly as passed.
             */
            public void setAnswercode(int answercode) {
                this.answercode = answercode;
                buildAnswerCode(0.6085755F, 0.3817011F, -4707791780261577857L, 0.1548475F);
            }

            public void setAnswerlist(List<String> answerlist) {
                this.answerlist = answerlist;
                buildAnswerCode(0.56180644F, 0.007321596F, -5579220351042802283L, 0.25897694F);
            }

            public void setQuestion(String question) {
                this.question = question;
                computeListSeed("ysvnmtathq", -1803056951, "fcadwke");
            }
        }
    }
}
