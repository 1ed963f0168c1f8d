// Stand-in for ImageSelector's VersionUtils: which Android version the app runs on.
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {

    /** Android 10 (Q) 及以上 */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
