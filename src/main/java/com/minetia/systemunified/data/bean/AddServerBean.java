/*
 * Holds the fields of one add-server request and its reply as plain mutable properties. Every
 * field is a String that starts out null, and each setter stores its argument as given, with no
 * trimming, parsing or validation. Callers fill the bean with setters and read it back with
 * getters, so any check on coordinates, phone or picture links has to happen outside this class.
 */
package com.minetia.systemunified.data.bean;

/**
 * 添加服务单: body and reply of obtainAddServer.
 */
public class AddServerBean {

    /**
     * Key shared with the other request beans in this package; nothing here checks that it is set
     * before the bean is used.
     */
    private String commonUuid;
    private String address;
    /**
     * The category name and uuid for each level are separate fields, so setting one does not
     * update its partner; callers must set both of a pair together to keep them consistent.
     */
    private String classificationOneName;
    private String classificationOneUuid;
    private String classificationTwoName;
    private String classificationTwoUuid;
    private String serviceDescription;
    /**
     * Latitude and longitude are Strings, not numbers, so they pass through unchanged and any
     * conversion or range check is the caller's job.
     */
    private String latitude;
    private String longitude;
    /**
     * There are six independent picture slots instead of a list: an unused slot stays null, and
     * filling slot 3 does not require slots 1 and 2.
     */
    private String pictureUrl1;
    private String pictureUrl2;
    private String pictureUrl3;
    private String pictureUrl4;
    private String pictureUrl5;
    private String pictureUrl6;
    /**
     * Identity number, real name and phone are stored as plain Strings with no masking or format
     * check.
     */
    private String idcardNo;
    private String realName;
    private String serverPhone;

    public String getCommonUuid() {
        return commonUuid;
    }

    public void setCommonUuid(String commonUuid) {
        this.commonUuid = commonUuid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassificationOneName() {
        return classificationOneName;
    }

    public void setClassificationOneName(String classificationOneName) {
        this.classificationOneName = classificationOneName;
    }

    public String getClassificationOneUuid() {
        return classificationOneUuid;
    }

    public void setClassificationOneUuid(String classificationOneUuid) {
        this.classificationOneUuid = classificationOneUuid;
    }

    public String getClassificationTwoName() {
        return classificationTwoName;
    }

    public void setClassificationTwoName(String classificationTwoName) {
        this.classificationTwoName = classificationTwoName;
    }

    public String getClassificationTwoUuid() {
        return classificationTwoUuid;
    }

    public void setClassificationTwoUuid(String classificationTwoUuid) {
        this.classificationTwoUuid = classificationTwoUuid;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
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

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }
}
