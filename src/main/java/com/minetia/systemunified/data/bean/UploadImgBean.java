package com.minetia.systemunified.data.bean;

/**
 * 单图上传 reply. Nothing reads it.
 */
public class UploadImgBean {
}
