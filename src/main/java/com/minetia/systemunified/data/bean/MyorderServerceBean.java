/*
 * Carries the detail of one skill order inside a data object, so readers go through getData() and
 * must expect null until setData runs. DataBean combines the order identifiers, contact and
 * address text, a serverState, a distance and six numbered picture slots. Apart from grabSingleId,
 * every field is a String stored unchanged. No field is derived from another, and the setters do
 * no checks.
 */
package com.minetia.systemunified.data.bean;

/**
 * 技能类下单详情.
 */
public class MyorderServerceBean {

    /**
     * The wrapper field is named data here, whereas HistoryDetailsBean wraps its detail in info,
     * so readers must use the matching getter for each.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * int, so an unset id reads as 0.
         */
        private int grabSingleId;
        /**
         * Text id kept next to the numeric grabSingleId; nothing here ties the two together.
         */
        private String commonUuid;
        private String phone;
        private String classificationTwoName;
        private String addressInfo;
        private String content;
        private String updateTime;
        /**
         * The state is kept as raw text with no set of allowed values enforced, so any check for a
         * given state must match the exact string.
         */
        private String serverState;
        /**
         * Text rather than a number, so sorting or comparing by distance needs parsing first.
         */
        private String distance;
        /**
         * Six fixed slots instead of a list, so a reader collecting pictures must test each slot;
         * for example, with slots 1 to 3 set, getPictureUrl4 through getPictureUrl6 return null.
         */
        private String pictureUrl1;
        private String pictureUrl2;
        private String pictureUrl3;
        private String pictureUrl4;
        private String pictureUrl5;
        private String pictureUrl6;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getClassificationTwoName() {
            return classificationTwoName;
        }

        public void setClassificationTwoName(String classificationTwoName) {
            this.classificationTwoName = classificationTwoName;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getServerState() {
            return serverState;
        }

        public void setServerState(String serverState) {
            this.serverState = serverState;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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
