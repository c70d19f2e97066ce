/*
 * Holds a list of responses to a feedback item, each an AdviceRespondsBean with ids, reply text,
 * an admin name, a time string, a sort value and a reply flag. The list has a getter but no
 * setter, and it is null until assigned, so callers must check before iterating. The class keeps
 * the list in whatever order it was given, and nothing here sorts by the sort field.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class ProblemFeedbackResponse {

    private List<AdviceRespondsBean> adviceResponds;

    public List<AdviceRespondsBean> getAdviceResponds() {
        return adviceResponds;
    }

    public static class AdviceRespondsBean {

        private long adviceRespondId;
        private String adviceRespond;
        /**
         * A String, not a long like the ids around it, so ordering replies by time needs parsing;
         * its accessors are spelled getCTime and setCTime.
         */
        private String cTime;
        private String adminName;
        private long sort;
        private long adviceId;
        private long isReply;

        public long getAdviceRespondId() {
            return adviceRespondId;
        }

        public void setAdviceRespondId(long adviceRespondId) {
            this.adviceRespondId = adviceRespondId;
        }

        public String getAdviceRespond() {
            return adviceRespond;
        }

        public void setAdviceRespond(String adviceRespond) {
            this.adviceRespond = adviceRespond;
        }

        public String getCTime() {
            return cTime;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public long getSort() {
            return sort;
        }

        public void setSort(long sort) {
            this.sort = sort;
        }

        public long getAdviceId() {
            return adviceId;
        }

        public void setAdviceId(long adviceId) {
            this.adviceId = adviceId;
        }

        public long getIsReply() {
            return isReply;
        }

        public void setIsReply(long isReply) {
            this.isReply = isReply;
        }
    }
}
