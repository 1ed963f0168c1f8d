/*
 * Mutable holder for an order-grab request: phone, record and grab ids, message, state and one
 * coordinate pair. Each field has a plain getter and setter, and nothing validates the values.
 */
package com.minetia.systemunified.data.bean;

public class EditGrabBean {
    private String phone; //抢单的手机号码
    private String commonUuid;// 需求id
    private String msg;   //输入的错误和拒绝原因
    private String grabSingleId;//抢单id
    private String state; //状态
    /**
     * Coordinates are kept as strings, so any parsing to numbers and any range checks happen
     * outside this class.
     */
    private String longitudeOne; //经度
    private String latitudeOne;  //纬度

    public String getCommonUuid() {
        return commonUuid;
    }

    public void setCommonUuid(String commonUuid) {
        this.commonUuid = commonUuid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGrabSingleId() {
        return grabSingleId;
    }

    public void setGrabSingleId(String grabSingleId) {
        this.grabSingleId = grabSingleId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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
}
