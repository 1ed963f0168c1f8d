/*
 * A single-field holder: getData returns the stored string unchanged, or null before it is set.
 */
package com.minetia.systemunified.data.bean;

/**
 * chinadatapay 文件上传 reply: data is the uploaded image id.
 */
public class ChinaDataUploadBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
