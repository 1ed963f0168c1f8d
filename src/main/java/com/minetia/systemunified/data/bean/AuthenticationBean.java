/*
 * Wraps the single msg string of a user-authentication reply; msg stays null until set.
 */
package com.minetia.systemunified.data.bean;

/**
 * 用户认证 reply.
 */
public class AuthenticationBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
