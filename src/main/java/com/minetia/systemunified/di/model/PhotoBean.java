/*
 * Carries two public string fields that start as empty strings, not null.
 */
package com.minetia.systemunified.di.model;

public class PhotoBean {

    public String file_url="";
    public String serverurl="";
}
