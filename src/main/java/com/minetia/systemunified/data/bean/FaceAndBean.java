/*
 * Has two String fields with plain accessors. Because code is a String, checking it needs equals
 * rather than ==, since == compares references, not text.
 */
package com.minetia.systemunified.data.bean;

/**
 * 面对面推广 reply. code is a String: callers compare it with "200".
 */
public class FaceAndBean {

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
