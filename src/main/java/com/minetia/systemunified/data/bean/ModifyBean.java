package com.minetia.systemunified.data.bean;

/**
 * 修改用户信息: body and reply of obtainModifyUser. No caller builds or reads one.
 */
public class ModifyBean {
}
