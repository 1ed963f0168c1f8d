/*
 * Empty holder whose DataBean has no fields or methods.
 */
package com.minetia.systemunified.data.bean;

/**
 * Row type of MyorderAdapter.
 */
public class MyorderBean {

    public static class DataBean {
    }
}
