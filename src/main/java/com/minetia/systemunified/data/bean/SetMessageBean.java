package com.minetia.systemunified.data.bean;

/**
 * Passed to the view after a feedback is sent; carries nothing.
 */
public class SetMessageBean {
}
