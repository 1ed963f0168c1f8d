// Stand-in for the SenseID FaceOcclusion: which face parts are covered (status 2 = covered).
package com.sensetime.senseid.sdk.liveness.interactive;

public class FaceOcclusion {

    private static final int COVERED = 2;

    /**
     * Nothing here assigns these statuses, so they stay 0 and isOcclusion is always false.
     */
    private int browOcclusionStatus;
    private int eyeOcclusionStatus;
    private int noseOcclusionStatus;
    private int mouthOcclusionStatus;

    public boolean isOcclusion() {
        return browOcclusionStatus == COVERED || eyeOcclusionStatus == COVERED
                || noseOcclusionStatus == COVERED || mouthOcclusionStatus == COVERED;
    }

    public int getBrowOcclusionStatus() {
        return browOcclusionStatus;
    }

    public int getEyeOcclusionStatus() {
        return eyeOcclusionStatus;
    }

    public int getNoseOcclusionStatus() {
        return noseOcclusionStatus;
    }

    public int getMouthOcclusionStatus() {
        return mouthOcclusionStatus;
    }
}
