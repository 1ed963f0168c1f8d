/*
 * Leaderboard reply: a list of rows, each with a phone, a photo and a score.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 排行榜 list. index is the rank the client writes.
 */
public class UserListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * If the JSON has no index key, it stays 0 until set. Writing position plus one gives
         * ranks 1, 2 and 3 for the first three rows.
         */
        private int index;
        private String userPhone;
        private String userPhotoUrl;
        /**
         * Boxed, unlike the rank, so it is null when missing.
         */
        private Integer userIntegralScore;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserPhotoUrl() {
            return userPhotoUrl;
        }

        public void setUserPhotoUrl(String userPhotoUrl) {
            this.userPhotoUrl = userPhotoUrl;
        }

        public Integer getUserIntegralScore() {
            return userIntegralScore;
        }

        public void setUserIntegralScore(Integer userIntegralScore) {
            this.userIntegralScore = userIntegralScore;
        }
    }
}
