// Stand-in for the SenseTime motion module's AbstractCommonMotionLivingActivity: the base of a motion
// liveness screen, with the state its subclass drives (views, steps, motions, camera) and the texts
// for motions and errors. The camera and the model are plain stand-ins; see InteractiveLivenessApi.
package com.sensetime.liveness.motion;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sensetime.liveness.motion.fragment.MotionStepControlFragment;
import com.sensetime.liveness.motion.type.StepBean;
import com.sensetime.liveness.motion.ui.camera.SenseCamera;
import com.sensetime.liveness.motion.view.OverlayView;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCommonMotionLivingActivity extends AppCompatActivity {

    // 动作：眨眼、张嘴、点头、摇头
    protected static final int MOTION_BLINK = 0;
    protected static final int MOTION_MOUTH = 1;
    protected static final int MOTION_NOD = 2;
    protected static final int MOTION_YAW = 3;

    protected boolean mIsVoiceOn = true;
    protected int mDifficulty = 2;
    protected int[] mSequences = new int[]{MOTION_BLINK, MOTION_MOUTH, MOTION_NOD, MOTION_YAW};
    protected List<StepBean> mCurrentStepBeans = new ArrayList<>();
    protected OverlayView mOverlayView;
    protected TextView mTipsView;
    protected View mLoadingView;
    protected View mCameraPreviewView;
    protected MotionStepControlFragment mMotionStepControlFragment;
    protected SenseCamera mSenseCamera;
    protected boolean mStartInputData;
    protected boolean mMotionDetecting;
    protected int mCurrentMotionIndex = -1;
    protected boolean mIsCanceled = true;

    /** 检测中途出错时重新开始 */
    public abstract void rebegin(ResultCode errorCode);

    protected boolean checkPermission(String... permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected String getMotionName(int motion) {
        switch (motion) {
            case MOTION_BLINK:
                return "眨眼";
            case MOTION_MOUTH:
                return "张嘴";
            case MOTION_NOD:
                return "点头";
            case MOTION_YAW:
                return "摇头";
            default:
                return "";
        }
    }

    protected String getMotionDescription(int motion) {
        switch (motion) {
            case MOTION_BLINK:
                return "请眨眨眼";
            case MOTION_MOUTH:
                return "请张张嘴";
            case MOTION_NOD:
                return "请上下点头";
            case MOTION_YAW:
                return "请左右摇头";
            default:
                return "";
        }
    }

    protected String getErrorNotice(ResultCode resultCode) {
        switch (resultCode) {
            case STID_E_LICENSE_FILE_NOT_FOUND:
                return "授权文件不存在，无法进行活体检测";
            case STID_E_LICENSE_INVALID:
                return "授权文件无效，无法进行活体检测";
            default:
                return "检测出错：" + resultCode.name();
        }
    }
}
