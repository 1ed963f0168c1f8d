/*
 * Wraps the one msg string of a clear-history reply, null until set.
 */
package com.minetia.systemunified.data.bean;

/**
 * 清空历史 reply.
 */
public class DeleteHistory {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
