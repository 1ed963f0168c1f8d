/*
 * Holds one reply listing the bounties the user sent: a wrapper with one list, where each entry is
 * a ListBean of strings plus one int id. Gson, which HttpUtils installs as the converter, fills
 * the fields by matching JSON keys to field names. Renaming a field therefore leaves it null
 * without any error.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 我发的赏单 list.
 */
public class SendListBean {

    /**
     * Null when the reply has no list key, so check it before iterating. An empty JSON array gives
     * an empty list instead.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A primitive, so a missing key reads as 0 rather than null, and 0 cannot be told apart
         * from a real id of 0.
         */
        private int grabSingleId;
        private String commonUuid;
        private String title;
        private String classificationTwoName;
        private String content;
        private String phone;
        private String addressInfo;
        /**
         * Kept as the raw text the server sends; nothing here parses it as a time.
         */
        private String needtime;
        private String pictureUrl1;
        /**
         * Also a string, so comparing or sorting entries by distance needs the caller to parse it
         * first.
         */
        private String distance;
        private String type;

        public int getGrabSingleId() {
            return grabSingleId;
        }

        public void setGrabSingleId(int grabSingleId) {
            this.grabSingleId = grabSingleId;
        }

        public String getCommonUuid() {
            return commonUuid;
        }

        public void setCommonUuid(String commonUuid) {
            this.commonUuid = commonUuid;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
