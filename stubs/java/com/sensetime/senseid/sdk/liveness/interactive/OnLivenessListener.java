// Stand-in for the SenseID OnLivenessListener: the events of an interactive liveness detection.
package com.sensetime.senseid.sdk.liveness.interactive;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.util.List;

public interface OnLivenessListener {

    void onInitialized();

    void onStatusUpdate(int trackingStatus, FaceOcclusion faceOcclusion, int distanceStatus, int lightNessStatus);

    void onFailure(ResultCode errorCode, int screenStatus, int cloudInternalCode, String deltaInfo,
                   byte[] imageAction, List<byte[]> images);

    void onSuccess(int screenStatus, int cloudInternalCode, String deltaInfo, byte[] imageFlash, List<byte[]> images);

    void onOnlineCheckBegin();

    void onAligned();

    void onMotionSet(int actionIndex, int actionId);
}
