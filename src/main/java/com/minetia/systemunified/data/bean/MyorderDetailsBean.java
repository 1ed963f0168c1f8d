/*
 * Holds one record as plain mutable state: the outer class carries an int code, a String msg and
 * one nested InfoBean, and the nested class carries the record's own fields. No method computes,
 * validates or converts anything. Each getter returns its field exactly as last stored, and each
 * setter overwrites that one field with no checks. Nothing requires calls in any order, so a field
 * that was never set reads as null, or as 0 for the int fields. The class has no synchronization,
 * so sharing one instance across threads needs outside coordination.
 */
package com.minetia.systemunified.data.bean;

/**
 * Response wrapper holding a status code, a message and a single InfoBean.
 */
public class MyorderDetailsBean {

    /**
     * Stays null until setMsg is called; no default text is supplied.
     */
    private String msg;
    /**
     * A primitive int, so it reads 0 before setCode runs, and a caller cannot tell an unset code
     * from an explicit 0: a fresh bean returns 0, and after setCode(5) it returns 5.
     */
    private int code;
    /**
     * Stays null until setInfo is called, so callers of getInfo must null-check it before calling
     * any InfoBean getter, or they get a NullPointerException.
     */
    private InfoBean info;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored InfoBean instance itself, so changes made through the returned object are
     * seen by every later getInfo call on this bean.
     */
    public InfoBean getInfo() {
        return info;
    }

    /**
     * Replaces the reference without copying; passing null clears it, and the previous InfoBean is
     * no longer reachable from this bean.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Declared static, so an instance can be created without an outer MyorderDetailsBean and can
     * be held by several outer beans at once; nothing links its contents to the outer code or msg.
     */
    public static class InfoBean {

        private String addressInfo;
        private String classificationOneName;
        private String classificationOneUuid;
        private String classificationTwoName;
        private String classificationTwoUuid;
        private String commonUuid;
        private String content;
        private String createBy;
        private String createTime;
        private String delFlag;
        /**
         * Both distance fields are typed Object, so a caller must check the runtime type before
         * casting; whatever value setDistance or setDistance_to receives comes back unchanged.
         */
        private Object distance;
        private Object distance_to;
        /**
         * grabSingleId is a primitive int that defaults to 0, while grabSingleName and
         * grabSinglePhone are Object and default to null, so an unset record reports id 0 together
         * with a null name and a null phone.
         */
        private int grabSingleId;
        private Object grabSingleName;
        private Object grabSinglePhone;
        private String ispublish;
        /**
         * The first coordinate pair is held as Strings and the second pair as Object, and no
         * parsing happens here, so code comparing the two points must convert each side itself.
         */
        private String latitudeOne;
        private Object latitudeTwo;
        private String longitudeOne;
        private Object longitudeTwo;
        /**
         * Held as Object here, while PayBean.InfoBean keeps money as a String, so a value copied
         * from one to the other needs an explicit conversion.
         */
        private Object money;
        private String needtime;
        private String ourMainMode;
        private String phone;
        private Object photoUrl;
        /**
         * pictureUrl1 and pictureUrl2 are Strings but pictureUrl3 to pictureUrl6 are Object, so a
         * loop over all six slots has to handle both types and null in any slot.
         */
        private String pictureUrl1;
        private String pictureUrl2;
        private Object pictureUrl3;
        private Object pictureUrl4;
        private Object pictureUrl5;
        private Object pictureUrl6;
        private Object remark;
        private Object searchValue;
        private String serveType;
        private Object showDistance;
        /**
         * state, type, ispublish and delFlag are free Strings: no accepted-value list is checked
         * here, and empty or null values are stored as given.
         */
        private String state;
        private String title;
        private String type;
        private String updateBy;
        private String updateTime;

        /**
         * The accessors below follow a different order from the field list above, but each pair
         * reads or writes only its own field, so no setter changes any other field.
         */
        public Object getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(Object searchValue) {
            this.searchValue = searchValue;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * Returns 0 both when the id was never set and when it was set to 0.
         */
        public int getGrabSingleId() {
            return grabSingleId;
        }

        /**
         * Accepts any int, including 0 and negatives; no range check is made.
         */
        public void setGrabSingleId(int grabSingleId) {
            this.grabSingleId = grabSingleId;
        }

        public String getCommonUuid() {
            return commonUuid;
        }

        public void setCommonUuid(String commonUuid) {
            this.commonUuid = commonUuid;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public Object getPictureUrl3() {
            return pictureUrl3;
        }

        public void setPictureUrl3(Object pictureUrl3) {
            this.pictureUrl3 = pictureUrl3;
        }

        public Object getPictureUrl4() {
            return pictureUrl4;
        }

        public void setPictureUrl4(Object pictureUrl4) {
            this.pictureUrl4 = pictureUrl4;
        }

        public String getNeedtime() {
            return needtime;
        }

        public void setNeedtime(String needtime) {
            this.needtime = needtime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Returns the stored String unchanged; null if setAddressInfo was never called.
         */
        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public String getLatitudeOne() {
            return latitudeOne;
        }

        public void setLatitudeOne(String latitudeOne) {
            this.latitudeOne = latitudeOne;
        }

        public String getLongitudeOne() {
            return longitudeOne;
        }

        public void setLongitudeOne(String longitudeOne) {
            this.longitudeOne = longitudeOne;
        }

        public Object getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(Object photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * Returns whatever object was stored, so a caller doing arithmetic must first check
         * whether it is a Number, a String or null.
         */
        public Object getMoney() {
            return money;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getServeType() {
            return serveType;
        }

        public void setServeType(String serveType) {
            this.serveType = serveType;
        }

        public String getOurMainMode() {
            return ourMainMode;
        }

        public void setOurMainMode(String ourMainMode) {
            this.ourMainMode = ourMainMode;
        }

        public Object getPictureUrl5() {
            return pictureUrl5;
        }

        public void setPictureUrl5(Object pictureUrl5) {
            this.pictureUrl5 = pictureUrl5;
        }

        public Object getPictureUrl6() {
            return pictureUrl6;
        }

        public void setPictureUrl6(Object pictureUrl6) {
            this.pictureUrl6 = pictureUrl6;
        }

        public Object getLatitudeTwo() {
            return latitudeTwo;
        }

        public void setLatitudeTwo(Object latitudeTwo) {
            this.latitudeTwo = latitudeTwo;
        }

        public Object getLongitudeTwo() {
            return longitudeTwo;
        }

        public void setLongitudeTwo(Object longitudeTwo) {
            this.longitudeTwo = longitudeTwo;
        }

        /**
         * The accessor names copy the field name with its underscore, unlike their camelCase
         * neighbours; renaming them changes the public method names that callers use.
         */
        public Object getDistance_to() {
            return distance_to;
        }

        public void setDistance_to(Object distance_to) {
            this.distance_to = distance_to;
        }

        public Object getShowDistance() {
            return showDistance;
        }

        public void setShowDistance(Object showDistance) {
            this.showDistance = showDistance;
        }

        public String getIspublish() {
            return ispublish;
        }

        public void setIspublish(String ispublish) {
            this.ispublish = ispublish;
        }

        public Object getGrabSinglePhone() {
            return grabSinglePhone;
        }

        public void setGrabSinglePhone(Object grabSinglePhone) {
            this.grabSinglePhone = grabSinglePhone;
        }

        /**
         * Last accessor pair; setGrabSingleName(null) simply clears the field, with no effect on
         * grabSingleId or grabSinglePhone.
         */
        public Object getGrabSingleName() {
            return grabSingleName;
        }

        public void setGrabSingleName(Object grabSingleName) {
            this.grabSingleName = grabSingleName;
        }
    }
}
