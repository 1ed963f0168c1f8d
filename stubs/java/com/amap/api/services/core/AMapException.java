// Stand-in for AMap search AMapException: a search could not be set up (here: the place list cannot be read).
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
