// Stand-in for XXPermissions (before 10) Permission: names of the dangerous permissions the app asks for.
package com.hjq.permissions;

import android.Manifest;

/**
 * Only three of the library's permission names exist here.
 */
public final class Permission {

    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;

    private Permission() {
    }
}
