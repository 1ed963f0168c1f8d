/*
 * Reply listing the user's own services, as a count plus rows. total is a separate number from the
 * server and is not derived from rows, so the two need not agree.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 我的服务 list.
 */
public class ServiceListBean {

    /**
     * 0 when missing; use rows.size() for how many entries are actually on hand.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each row links to a top-level and a second-level category by uuid but carries only the
     * second-level name. Showing the top-level name needs a lookup elsewhere, such as matching
     * classificationOneUuid against ServeiceBean rows.
     */
    public static class RowsBean {

        private String serverUuid;
        private String classificationOneUuid;
        private String classificationTwoUuid;
        private String classificationTwoName;
        private String serverPhone;
        private String serverComment;
        /**
         * Raw text from the server; any expiry check must parse it first.
         */
        private String expirestime;

        public String getServerUuid() {
            return serverUuid;
        }

        public void setServerUuid(String serverUuid) {
            this.serverUuid = serverUuid;
        }

        public String getClassificationOneUuid() {
            return classificationOneUuid;
        }

        public void setClassificationOneUuid(String classificationOneUuid) {
            this.classificationOneUuid = classificationOneUuid;
        }

        public String getClassificationTwoUuid() {
            return classificationTwoUuid;
        }

        public void setClassificationTwoUuid(String classificationTwoUuid) {
            this.classificationTwoUuid = classificationTwoUuid;
        }

        public String getClassificationTwoName() {
            return classificationTwoName;
        }

        public void setClassificationTwoName(String classificationTwoName) {
            this.classificationTwoName = classificationTwoName;
        }

        public String getServerPhone() {
            return serverPhone;
        }

        public void setServerPhone(String serverPhone) {
            this.serverPhone = serverPhone;
        }

        public String getServerComment() {
            return serverComment;
        }

        public void setServerComment(String serverComment) {
            this.serverComment = serverComment;
        }

        public String getExpirestime() {
            return expirestime;
        }

        public void setExpirestime(String expirestime) {
            this.expirestime = expirestime;
        }
    }
}
