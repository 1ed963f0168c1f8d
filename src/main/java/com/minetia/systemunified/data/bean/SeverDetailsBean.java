/*
 * Reply with the details of one service, wrapped in a data object. Latitude and longitude arrive
 * as strings, so placing the service on a map or measuring distance needs them parsed to numbers
 * first. A null or empty value must be handled before that parse. Up to six picture URLs come as
 * separate fields rather than a list, and any of them can be null.
 */
package com.minetia.systemunified.data.bean;

/**
 * 服务详情.
 */
public class SeverDetailsBean {

    /**
     * Null when the reply has no data key, as in an error reply, so check it before reading any
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String serverUuid;
        private String classificationOneName;
        private String classificationTwoName;
        private String serverPhone;
        private String serviceDescription;
        private String serverComment;
        private String address;
        /**
         * Double.parseDouble throws on null or an empty string, so guard against both before
         * converting.
         */
        private String latitude;
        private String longitude;
        /**
         * Boxed, so a missing count stays null instead of 0. Assigning it to an int or doing
         * arithmetic on it then throws NullPointerException, while string concatenation prints
         * "null".
         */
        private Integer serverCount;
        /**
         * The numbered fields are picture slots one to six. To show them as a gallery, collect the
         * non-null, non-empty ones in order; for example, slots 1, 2 and 5 set gives three images.
         */
        private String pictureUrl1;
        private String pictureUrl2;
        private String pictureUrl3;
        private String pictureUrl4;
        private String pictureUrl5;
        private String pictureUrl6;

        public String getServerUuid() {
            return serverUuid;
        }

        public void setServerUuid(String serverUuid) {
            this.serverUuid = serverUuid;
        }

        public String getClassificationOneName() {
            return classificationOneName;
        }

        public void setClassificationOneName(String classificationOneName) {
            this.classificationOneName = classificationOneName;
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

        public String getServiceDescription() {
            return serviceDescription;
        }

        public void setServiceDescription(String serviceDescription) {
            this.serviceDescription = serviceDescription;
        }

        public String getServerComment() {
            return serverComment;
        }

        public void setServerComment(String serverComment) {
            this.serverComment = serverComment;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public Integer getServerCount() {
            return serverCount;
        }

        public void setServerCount(Integer serverCount) {
            this.serverCount = serverCount;
        }

        public String getPictureUrl1() {
            return pictureUrl1;
        }

        public void setPictureUrl1(String pictureUrl1) {
            this.pictureUrl1 = pictureUrl1;
        }

        public String getPictureUrl2() {
            return pictureUrl2;
        }

        public void setPictureUrl2(String pictureUrl2) {
            this.pictureUrl2 = pictureUrl2;
        }

        public String getPictureUrl3() {
            return pictureUrl3;
        }

        public void setPictureUrl3(String pictureUrl3) {
            this.pictureUrl3 = pictureUrl3;
        }

        public String getPictureUrl4() {
            return pictureUrl4;
        }

        public void setPictureUrl4(String pictureUrl4) {
            this.pictureUrl4 = pictureUrl4;
        }

        public String getPictureUrl5() {
            return pictureUrl5;
        }

        public void setPictureUrl5(String pictureUrl5) {
            this.pictureUrl5 = pictureUrl5;
        }

        public String getPictureUrl6() {
            return pictureUrl6;
        }

        public void setPictureUrl6(String pictureUrl6) {
            this.pictureUrl6 = pictureUrl6;
        }
    }
}
