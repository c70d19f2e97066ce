/*
 * Wraps one page of the user's feedback: advice holds the entries and pages, and each entry
 * carries its id, int type codes, the complainant text, time, content and reply status.
 */
package com.peldetec.shop.Bean;

import java.util.List;

/**
 * A page of the user's feedback.
 */
public class ProblemFeedbackHistory {
    private AdviceBean advice;

    public AdviceBean getAdvice() {
        return advice;
    }

    public static class AdviceBean {
        private List<ListBean> list;
        /**
         * pages reads 0 when absent, as does every int field below.
         */
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {
            private int adviceId;
            private int type;
            private int problemType;
            private String complaintPersonnel;
            /**
             * The getter for cTime is getCTime, with a capital C; the field keeps the reply's
             * spelling.
             */
            private String cTime;
            private String content;
            /**
             * responsStatus keeps the reply's spelling; renaming it stops the field being filled.
             */
            private int responsStatus;

            public int getAdviceId() {
                return adviceId;
            }

            public int getType() {
                return type;
            }

            public int getProblemType() {
                return problemType;
            }

            public String getComplaintPersonnel() {
                return complaintPersonnel;
            }

            public String getCTime() {
                return cTime;
            }

            public String getContent() {
                return content;
            }

            public int getResponsStatus() {
                return responsStatus;
            }
        }
    }
}
