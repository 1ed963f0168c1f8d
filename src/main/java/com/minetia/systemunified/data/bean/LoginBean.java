/*
 * Plain holder of a code, a message and the token string. The setters store values unchanged, and
 * an unset token reads as null.
 */
package com.minetia.systemunified.data.bean;

/**
 * 登录 reply: the token of the user, LoginActivity stores it.
 */
public class LoginBean {

    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String msg;
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
