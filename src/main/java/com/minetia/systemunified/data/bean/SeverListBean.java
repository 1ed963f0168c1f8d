/*
 * Reply listing services, one row each with a display name, a phone, a description, one photo, a
 * count and a distance string.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 服务 list.
 */
public class SeverListBean {

    /**
     * Null when the key is absent.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * A primitive id, 0 when missing. SeverDetailsBean carries a string serverUuid, but rows
         * here carry only this int id.
         */
        private int serverId;
        private String classificationOneName;
        private String serverPhone;
        private String serviceDescription;
        private String photoUrl;
        /**
         * Boxed as in SeverDetailsBean: null when missing, so unboxing it can throw.
         */
        private Integer serverCount;
        /**
         * Text, not a number. Sorting rows by distance needs parsing, and any unit is whatever the
         * server puts in the string.
         */
        private String distance;

        public int getServerId() {
            return serverId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public String getClassificationOneName() {
            return classificationOneName;
        }

        public void setClassificationOneName(String classificationOneName) {
            this.classificationOneName = classificationOneName;
        }

        public String getServerPhone() {
            return serverPhone;
        }

        public void setServerPhone(String serverPhone) {
            this.serverPhone = serverPhone;
        }

        public String getServiceDescription() {
            return serviceDescription;
        }

        public void setServiceDescription(String serviceDescription) {
            this.serviceDescription = serviceDescription;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public Integer getServerCount() {
            return serverCount;
        }

        public void setServerCount(Integer serverCount) {
            this.serverCount = serverCount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
