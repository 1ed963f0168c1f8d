package com.minetia.systemunified.data.bean;

/**
 * 登录 reply. Nothing reads it.
 */
public class LoginBean {
}
