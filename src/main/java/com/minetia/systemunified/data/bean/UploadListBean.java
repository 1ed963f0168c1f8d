/*
 * Reply to a multi-file upload. It has no code field, so msg and whether urlList is null or empty
 * are the only signs of the outcome.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 多图上传 reply: the urls of the stored files.
 */
public class UploadListBean {

    private String msg;
    private List<String> urlList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
