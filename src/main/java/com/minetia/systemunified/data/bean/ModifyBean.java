/*
 * Because one class serves both directions, a single object may carry request fields (userPhone,
 * userPhotoUrl) and reply fields (code, msg) at once. Nothing clears one group when the other is
 * filled.
 */
package com.minetia.systemunified.data.bean;

/**
 * 修改用户信息: body and reply of obtainModifyUser (MyFragment's avatar change).
 */
public class ModifyBean {

    /**
     * Stays 0 on an object built only as a request body.
     */
    private int code;
    private String msg;
    private String userPhone;
    private String userPhotoUrl;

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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }
}
