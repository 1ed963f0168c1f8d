/*
 * Resolves BASE_Url once, in the static initializer when the class loads, by comparing the fixed
 * SERVER_TYPE string; PRICY is a separate public page address.
 */
package com.minetia.systemunified.data.utils;

public class Api {

    public static String PRICY = "http://www.app-server.example:8090/text.html";//隐私

    private static String SERVER_TYPE = "gray";
    public static String BASE_Url;

    static {
        if ("debug".equals(SERVER_TYPE)) {
            BASE_Url = "https://203.0.113.10:8080/";//测试环境
        } else if ("gray".equals(SERVER_TYPE)) {
            BASE_Url = "https://www.app-server.example:8080/";//灰度环境
        } else {
            BASE_Url = "https://www.app-server.example:8080/";//真实环境
        }
    }

}
