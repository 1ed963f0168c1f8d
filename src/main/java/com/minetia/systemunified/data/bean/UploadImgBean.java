/*
 * Reply to a single upload: code and msg give the status, and url is the address of the stored
 * file, null when the reply lacks that key.
 */
package com.minetia.systemunified.data.bean;

/**
 * 单图上传 reply: the URL of the stored file.
 */
public class UploadImgBean {

    /**
     * Unlike SuccessServerBean, code here is an int and reads 0 when missing.
     */
    private int code;
    private String msg;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
