// Stand-in for the SenseID interactive liveness ResultCode: why a detection ended. The names the app
// switches on, and the two licence answers this stand-in gives.
package com.sensetime.senseid.sdk.liveness.interactive.common.type;

public enum ResultCode {
    STID_E_API_KEY_INVALID,
    STID_E_SERVER_DETECT_FAIL,
    STID_E_SERVER_TIMEOUT,
    STID_E_SERVER_ACCESS,
    STID_E_DETECT_FAIL,
    STID_E_HACK,
    /** 授权文件不存在或读不出 */
    STID_E_LICENSE_FILE_NOT_FOUND,
    /** 授权文件无效 */
    STID_E_LICENSE_INVALID
}
