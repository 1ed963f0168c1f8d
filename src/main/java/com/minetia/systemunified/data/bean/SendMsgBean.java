/*
 * Reply to a request for an SMS code: a message and the code itself, both strings matched to JSON
 * keys of the same names and null when absent.
 */
package com.minetia.systemunified.data.bean;

/**
 * 短信验证码 reply.
 */
public class SendMsgBean {

    private String msg;
    private String verificationCode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
