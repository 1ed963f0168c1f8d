/*
 * Holds one img string from the captcha reply, returned exactly as stored.
 */
package com.minetia.systemunified.data.bean;

/**
 * 验证码图片 reply.
 */
public class CaptchChaImageBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
