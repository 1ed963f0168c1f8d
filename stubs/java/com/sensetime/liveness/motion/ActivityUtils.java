// Stand-in for the SenseTime motion module's ActivityUtils: the activity result code for a ResultCode.
package com.sensetime.liveness.motion;

import android.app.Activity;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** 每个 ResultCode 一个结果码（101 起），不与 RESULT_OK、RESULT_CANCELED 及界面自用的 2、22 相撞 */
    public static int convertResultCode(ResultCode resultCode) {
        return Activity.RESULT_FIRST_USER + 100 + resultCode.ordinal();
    }
}
