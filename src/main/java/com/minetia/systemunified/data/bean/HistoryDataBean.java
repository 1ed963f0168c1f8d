/*
 * Holds a score history as a total plus rows. The two are stored independently, so total need not
 * equal rows.size(), and nothing here checks one against the other.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 贡献积分 history list.
 */
public class HistoryDataBean {

    /**
     * Defaults to 0 when never set, which a reader cannot tell apart from a real empty result.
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

    public static class RowsBean {

        private String type;
        /**
         * A String, not a number, so any arithmetic or sign handling on the score must parse it
         * first.
         */
        private String scoreShow;
        private String phone;
        private String createTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getScoreShow() {
            return scoreShow;
        }

        public void setScoreShow(String scoreShow) {
            this.scoreShow = scoreShow;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
