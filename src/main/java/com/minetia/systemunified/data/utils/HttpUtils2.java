/*
 * Points the shared HttpUtils request code at a different base URL by handing it to the parent
 * constructor, so relative paths resolve against that host.
 */
package com.minetia.systemunified.data.utils;

/**
 * The same as HttpUtils, on the chinadatapay API host (relative paths such as
 * communication/personal/2061).
 */
public class HttpUtils2 extends HttpUtils {

    public HttpUtils2() {
        super("https://api.chinadatapay.com/");
    }
}
