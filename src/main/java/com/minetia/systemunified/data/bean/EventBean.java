/*
 * Carries one message string, set in the constructor and reachable both as a public field and
 * through accessors; toString quotes it.
 */
package com.minetia.systemunified.data.bean;

public class EventBean {

    public EventBean(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "EventBean{" +
                "msg='" + msg + '\'' +
                '}';
    }

    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
