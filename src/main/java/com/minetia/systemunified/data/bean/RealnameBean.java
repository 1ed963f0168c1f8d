/*
 * Holds only the message text of the reply; with no code field, any result must be judged from
 * message.
 */
package com.minetia.systemunified.data.bean;

/**
 * 实名认证 reply (chinadatapay).
 */
public class RealnameBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
