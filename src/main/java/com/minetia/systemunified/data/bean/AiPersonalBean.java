/*
 * Carries only the message text of a face-verification reply, null until set.
 */
package com.minetia.systemunified.data.bean;

/**
 * 人脸认证 reply (chinadatapay).
 */
public class AiPersonalBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
