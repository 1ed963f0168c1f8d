/*
 * Holds bids as a total plus rows. Total is stored apart from rows and can exceed rows.size(), for
 * example total 30 against 10 rows, so only total shows whether more bids remain beyond the rows
 * in hand.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 投标 list of one order, paged.
 */
public class ScreenBean {

    /**
     * 0 when unset.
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

        /**
         * int id of the bid, so an unset id reads as 0.
         */
        private int biddingId;
        private String phone;
        private String userUrl;
        /**
         * money and serviceCount are Strings, so an amount such as "12.50" is kept exactly as
         * received and must be parsed before any sum or comparison.
         */
        private String money;
        private String serviceCount;
        /**
         * Text, so ranking bids by distance needs parsing first.
         */
        private String distance;

        public int getBiddingId() {
            return biddingId;
        }

        public void setBiddingId(int biddingId) {
            this.biddingId = biddingId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(String serviceCount) {
            this.serviceCount = serviceCount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
