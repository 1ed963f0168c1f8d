package com.minetia.systemunified.data.bean;

/**
 * 删除订单 reply. Nothing reads it.
 */
public class HistoryItemBean {
}
