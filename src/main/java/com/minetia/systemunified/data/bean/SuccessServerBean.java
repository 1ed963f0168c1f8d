/*
 * Bare status reply. Both fields are strings, so code is compared as text with equals, and a code
 * sent as a JSON number is still read into a String by Gson.
 */
package com.minetia.systemunified.data.bean;

/**
 * Reply of obtainScreenSelect and obtainSuccessServerData. code is a String: callers compare it with "500".
 */
public class SuccessServerBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
