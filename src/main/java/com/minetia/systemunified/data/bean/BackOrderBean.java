/*
 * Mutable carrier for a refund request and its reply: commonUuid, state and phone are filled for
 * sending, and code and msg hold the answer in the same object.
 */
package com.minetia.systemunified.data.bean;

/**
 * 赏单退钱: body and reply of obtainBackOrder.
 */
public class BackOrderBean {

    /**
     * code is a primitive int, so it reads 0 until set. state is a String whose allowed values are
     * not defined here.
     */
    private int code;
    private String msg;
    private String commonUuid;
    private String state;
    private String phone;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
