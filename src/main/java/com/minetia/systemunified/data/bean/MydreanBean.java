/*
 * Holds the user's service order list as a total plus rows. Total is stored apart from rows, so it
 * can differ from rows.size(), for example total 25 with 10 rows in hand, and nothing here
 * reconciles them. Apart from the int grabSingleId, every row field is a String kept as received.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 我的服务单 list.
 */
public class MydreanBean {

    /**
     * 0 when unset, which cannot be told apart from a real empty count.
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
         * Unlike HistoryBean and MyServerBean entries, these rows carry no commonUuid, so
         * grabSingleId is the only id here.
         */
        private int grabSingleId;
        private String title;
        private String classificationTwoName;
        private String content;
        private String phone;
        private String addressInfo;
        /**
         * Spelled needtime, as in HistoryBean, and kept as text with no format check.
         */
        private String needtime;
        /**
         * Single picture slot; it reads as null when unset.
         */
        private String pictureUrl1;
        /**
         * Text, so ordering rows by distance needs a parse step first.
         */
        private String distance;

        public int getGrabSingleId() {
            return grabSingleId;
        }

        public void setGrabSingleId(int grabSingleId) {
            this.grabSingleId = grabSingleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getClassificationTwoName() {
            return classificationTwoName;
        }

        public void setClassificationTwoName(String classificationTwoName) {
            this.classificationTwoName = classificationTwoName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getNeedtime() {
            return needtime;
        }

        public void setNeedtime(String needtime) {
            this.needtime = needtime;
        }

        public String getPictureUrl1() {
            return pictureUrl1;
        }

        public void setPictureUrl1(String pictureUrl1) {
            this.pictureUrl1 = pictureUrl1;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
