/*
 * Holds the user's bid list. Each entry joins order identifiers (grabSingleId, commonUuid) with
 * display text, a distance, a photo and an update time. Every field except grabSingleId is a
 * String kept as received, so entries are shown without conversion, and any sorting or arithmetic
 * needs parsing first.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 我的投标 list.
 */
public class MyServerBean {

    /**
     * Null until setList runs; an absent list and an empty one differ only as null versus empty.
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
         * An unset id reads as 0, since int has no null.
         */
        private int grabSingleId;
        private String commonUuid;
        private String title;
        private String classificationTwoName;
        private String content;
        private String phone;
        /**
         * Distance is text here, not a number, so comparing two entries by distance needs parsing
         * first.
         */
        private String distance;
        /**
         * Named photoUrl here, while HistoryBean and MydreanBean entries use pictureUrl1 for their
         * single picture.
         */
        private String photoUrl;
        private String updateTime;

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
