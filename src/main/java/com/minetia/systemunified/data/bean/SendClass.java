/*
 * One flat class serves as both request and reply, so an object can carry the reply fields code
 * and msg next to request fields such as leaveMessage. Nothing clears one group when the other is
 * set.
 */
package com.minetia.systemunified.data.bean;

/**
 * 设置公告 (留言): body and reply of obtianAddSend.
 */
public class SendClass {

    /**
     * Primitive int, so a request object built by a caller keeps 0 here until a reply sets it.
     */
    private int code;
    private String msg;
    /**
     * Text id stored as given; this class does not check that it is set before sending.
     */
    private String commonUuid;
    private String advertisingName;
    private String leaveMessage;
    private String phone;
    private String userUrl;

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

    public String getAdvertisingName() {
        return advertisingName;
    }

    public void setAdvertisingName(String advertisingName) {
        this.advertisingName = advertisingName;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }
}
