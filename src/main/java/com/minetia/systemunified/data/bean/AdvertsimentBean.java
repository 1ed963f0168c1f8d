/*
 * Holds one add-order request together with the code and msg of its reply, so the same type serves
 * both directions. Every property is a plain field whose getter and setter store and return values
 * unchanged; nothing is validated or derived. A bean that has only been filled for sending carries
 * code 0 and msg null.
 */
package com.minetia.systemunified.data.bean;

/**
 * 添加赏单: body and reply of obtainAdvertiment.
 */
public class AdvertsimentBean {

    /**
     * Because code is a primitive int it can never be null, so an absent reply value and a real 0
     * look the same.
     */
    private int code;
    private String msg;
    private String commonUuid;
    private String title;
    /**
     * The address is named addressInfo here, while AddServerBean calls it address, so code that
     * copies between the two beans must map the names by hand.
     */
    private String addressInfo;
    private String classificationOneName;
    private String classificationOneUuid;
    private String classificationTwoName;
    private String classificationTwoUuid;
    private String content;
    /**
     * The One suffix matches latitudeOne and longitudeOne in BiddingBean and GrabModelBean; both
     * are Strings and are never parsed here.
     */
    private String latitudeOne;
    private String longitudeOne;
    private String phone;
    /**
     * These are six separate picture slots, each null until set. There is no count field, so a
     * reader must test every slot.
     */
    private String pictureUrl1;
    private String pictureUrl2;
    private String pictureUrl3;
    private String pictureUrl4;
    private String pictureUrl5;
    private String pictureUrl6;
    /**
     * photoUrl sits beside the six picture slots and is not derived from them; setting a picture
     * slot leaves it untouched.
     */
    private String photoUrl;
    /**
     * type is a free String; this class defines no allowed values for it.
     */
    private String type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
