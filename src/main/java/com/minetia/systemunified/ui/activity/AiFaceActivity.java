/*
 * Runs an interactive face-liveness check and reports the outcome to the calling activity through
 * setResult. onCreate refuses to start without camera permission or a network connection. It then
 * reads voice, difficulty and motion-sequence extras and builds the step list for the step
 * fragment. It copies model and license assets to internal storage, initialises the liveness API
 * and starts it with no motion sequence. After that the listener drives the flow: onAligned
 * restarts the API with the sequence, onMotionSet advances the steps, onStatusUpdate rewrites the
 * tips, and onSuccess or onFailure finishes the activity.
 */
package com.minetia.systemunified.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.sensetime.liveness.motion.AbstractCommonMotionLivingActivity;
import com.sensetime.liveness.motion.ActivityUtils;
import com.sensetime.liveness.motion.ImageManager;
import com.sensetime.liveness.motion.fragment.MotionStepControlFragment;
import com.sensetime.liveness.motion.type.StepBean;
import com.sensetime.liveness.motion.ui.camera.SenseCamera;
import com.sensetime.liveness.motion.util.MediaController;
import com.sensetime.liveness.motion.util.NetworkUtil;
import com.sensetime.senseid.sdk.liveness.interactive.FaceOcclusion;
import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;
import com.sensetime.senseid.sdk.liveness.interactive.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.util.FileUtil;
import com.minetia.systemunified.R;

import java.io.File;
import java.util.List;

public class AiFaceActivity extends AbstractCommonMotionLivingActivity {

    private static final String API_KEY = "YOUR_API_KEY";
    private static final String API_SECRET = "YOUR_API_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permission is checked before setContentView. A refusal finishes at once with result code
        // 2 and result_deal_error_inner set to true, which marks the error as already shown to the
        // user here.
        if (!checkPermission(Manifest.permission.CAMERA)) {
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", true);
            showError(getString(R.string.common_error_no_camera_permission));
            setResult(2, intent);
            finish();
            return;
        } else if (!NetworkUtil.isNetworkConnected(AiFaceActivity.this)) {
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", true);
            showError(getString(R.string.common_error_no_internet_permission));
            setResult(22, intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_ai_face);
        // 获取intent传递的参数
        mIsVoiceOn = getIntent().getBooleanExtra("extra_voice", true);
        // Difficulty defaults to 2 when the extra is absent, and the same value is passed to every
        // InteractiveLivenessApi.start call below.
        mDifficulty = getIntent().getIntExtra("extra_difficulty", 2);
        int[] sequences = getIntent().getIntArrayExtra("extra_sequences");
        // A null or empty array leaves mSequences as it already was, so the step list is built
        // from whichever sequence is kept.
        if (null != sequences && sequences.length > 0) {
            mSequences = sequences;
        }
        // One STEP_UNDO entry per motion, in sequence order; these positions match the actionIndex
        // later passed to onMotionSet.
        for (int sequence : mSequences) {
            mCurrentStepBeans.add(new StepBean(getMotionName(sequence), StepBean.StepState.STEP_UNDO));
        }

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow cancels with RESULT_CANCELED and no extras.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        ((TextView)findViewById(R.id.txt_title)).setText(getString(R.string.common_interactive_liveness));
        mOverlayView = findViewById(R.id.overlay_interactive);
        mTipsView = findViewById(R.id.tips);
        mLoadingView = findViewById(R.id.img_loading);

        mCameraPreviewView = findViewById(R.id.camera_preview);

        mMotionStepControlFragment = MotionStepControlFragment.newInstance();
        mMotionStepControlFragment.addMotionStepBeans(mCurrentStepBeans);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_motion_steps, mMotionStepControlFragment, "MotionStep");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost of possibly losing this fragment change.
        transaction.commitAllowingStateLoss();

        // Models and the license are copied out of the APK assets into filesDir/assets because
        // init takes absolute file paths rather than asset names.
        File path = new File(getFilesDir(), "assets");
        FileUtil.copyAssetsToFile(this, "M_Detect_Hunter_SmallFace.model", new File(path, "M_Detect_Hunter_SmallFace.model").getAbsolutePath());
        FileUtil.copyAssetsToFile(this, "M_Align_occlusion.model", new File(path, "M_Align_occlusion.model").getAbsolutePath());
        FileUtil.copyAssetsToFile(this, "M_Face_Quality_Assessment.model", new File(path, "M_Face_Quality_Assessment.model").getAbsolutePath());
        FileUtil.copyAssetsToFile(this, "M_Liveness_Cnn_half.model", new File(path, "M_Liveness_Cnn_half.model").getAbsolutePath());
        FileUtil.copyAssetsToFile(this, "SenseID_Liveness_Interactive.lic", new File(path, "SenseID_Liveness_Interactive.lic").getAbsolutePath());
        // init receives absolute paths of the copied license and models, plus mLivenessListener,
        // which gets every later callback handled below.
        InteractiveLivenessApi.init(this,
                API_KEY,API_SECRET,
                new File(path, "SenseID_Liveness_Interactive.lic").getAbsolutePath(),
                new File(path, "M_Detect_Hunter_SmallFace.model").getAbsolutePath(),
                new File(path, "M_Align_occlusion.model").getAbsolutePath(), null,
                new File(path, "M_Liveness_Cnn_half.model").getAbsolutePath(),
                mLivenessListener);
        // This first start passes a null sequence; the motion sequence itself is started only from
        // onAligned.
        InteractiveLivenessApi.start(null, mDifficulty);

        // 前置摄像头，预览分辨率640x480
        mSenseCamera = new SenseCamera.Builder(this)
                .setFacing(1)
                .setRequestedPreviewSize(640, 480)
                .build();
        mStartInputData = false;
    }

    @Override
    public void rebegin(ResultCode errorCode) {
        Toast.makeText(AiFaceActivity.this, getString(R.string.common_interactive_detect_again, errorCode), Toast
                .LENGTH_SHORT).show();
        InteractiveLivenessApi.stop();
        mMotionDetecting = false;
        mCurrentMotionIndex = -1;
        if (null != mLoadingView) {
            mLoadingView.clearAnimation();
            mLoadingView.setVisibility(View.GONE);
        }
        mMotionStepControlFragment.resetMotionStep();
        mTipsView.setText(null);
        mOverlayView.setMaskPathColor(mOverlayView.getResources().getColor(R.color.common_interaction_light_gray));
        // Releases any notice audio left from the interrupted motion.
        MediaController.getInstance().release();
        mCameraPreviewView.setVisibility(View.VISIBLE);
        mOverlayView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        InteractiveLivenessApi.start(null, mDifficulty);
        mStartInputData = true;
    }

    /**
     * 检测错误码处理
     * @param resultCode
     */
    private void onFailDetect(ResultCode resultCode, int cloudInternalCode) {

        mIsCanceled = false;
        // 数据回传
        Intent intent = new Intent();
        // The SDK code is sent by enum name and the cloud code as an int, so the caller gets
        // detail beyond the mapped result code.
        intent.putExtra("result_sdk_error_code", resultCode.name());
        intent.putExtra("result_cloud_internal_error", cloudInternalCode);
        // The six listed codes finish without a message and with result_deal_error_inner false,
        // leaving the message to the caller. Any other code first shows the getErrorNotice text
        // and marks the error handled. Both paths map the SDK code through
        // ActivityUtils.convertResultCode.
        switch (resultCode) {
            case STID_E_API_KEY_INVALID:
            case STID_E_SERVER_DETECT_FAIL:
            case STID_E_SERVER_TIMEOUT:
            case STID_E_SERVER_ACCESS:
            case STID_E_DETECT_FAIL:
            case STID_E_HACK:
                intent.putExtra("result_deal_error_inner", false);
                setResult(ActivityUtils.convertResultCode(resultCode), intent);
                finish();
                break;
            default:
                showError(getErrorNotice(resultCode));
                intent.putExtra("result_deal_error_inner", true);
                setResult(ActivityUtils.convertResultCode(resultCode), intent);
                finish();
                break;
        }
    }

    /**
     * Receives every callback from the liveness API and updates the shared fields and views of
     * this activity.
     */
    private OnLivenessListener mLivenessListener = new OnLivenessListener() {

        // Elapsed-realtime stamp of the last tip written; it starts at 0.
        private long mLastStatusUpdateTime;

        @Override
        public void onInitialized() {
            // Sets the shared input flag, which onFailure, onSuccess and onOnlineCheckBegin clear
            // again.
            mStartInputData = true;
        }

        @Override
        public void onStatusUpdate(final int trackingStatus, final FaceOcclusion faceOcclusionResult,
                                   final int distanceStatus, final int lightNessStatus) {
            // 未检测动作时限制提示刷新频率
            if (mMotionDetecting || SystemClock.elapsedRealtime() - mLastStatusUpdateTime >= 300
                    || trackingStatus == 0) {
                // 人脸太近
                if (distanceStatus == -1) {
                    // Checks run in a fixed priority: distance, lost face (status 2), lightness,
                    // occlusion, then normal tracking (status 0). Only the first match sets the
                    // tip.
                    mTipsView.setText(R.string.common_face_too_close);
                } else if (distanceStatus == 1) {
                    // 人脸太远
                    mTipsView.setText(R.string.common_face_too_far);
                } else if (trackingStatus == 2) {
                    // 未检测到人脸
                    mTipsView.setText(R.string.common_tracking_missed);
                } else if (lightNessStatus == -1) {
                    // 太暗
                    mTipsView.setText(R.string.common_face_light_dark_align);
                } else if (lightNessStatus == 1) {
                    // 太亮
                    mTipsView.setText(R.string.common_face_light_bright_align);
                } else if (faceOcclusionResult != null && faceOcclusionResult.isOcclusion()) {
                    // Builds the list of covered parts, where a status of 2 means covered, joined
                    // by "、". isOcclued records whether a separator is needed: with eye and mouth
                    // covered, the eye text, "、" and the mouth text go into common_face_covered.
                    StringBuffer buffer = new StringBuffer();
                    boolean isOcclued = false;
                    if (faceOcclusionResult.getBrowOcclusionStatus() == 2) {
                        buffer.append(getString(R.string.common_covered_brow));
                        isOcclued = true;
                    }
                    if (faceOcclusionResult.getEyeOcclusionStatus() == 2) {
                        buffer.append(isOcclued ? "、" : "");
                        buffer.append(getString(R.string.common_covered_eye));
                        isOcclued = true;
                    }
                    if (faceOcclusionResult.getNoseOcclusionStatus() == 2) {
                        buffer.append(isOcclued ? "、" : "");
                        buffer.append(getString(R.string.common_covered_nose));
                        isOcclued = true;
                    }
                    if (faceOcclusionResult.getMouthOcclusionStatus() == 2) {
                        buffer.append(isOcclued ? "、" : "");
                        // The mouth is checked last, so isOcclued needs no update after it.
                        buffer.append(getString(R.string.common_covered_mouth));
                    }
                    mTipsView.setText(getString(R.string.common_face_covered, buffer.toString()));
                } else if (trackingStatus == 0) {
                    // 检测中
                    mTipsView.setText(mMotionDetecting ? getMotionDescription
                            (mSequences[mCurrentMotionIndex]) : getString(R.string.common_detecting));
                } else {
                    // Any tracking status other than 0 or 2 is also shown as a lost face.
                    mTipsView.setText(R.string.common_tracking_missed);
                }
                // The stamp is taken only when a tip is written. When no motion is running and the
                // status is not 0, an update 200 ms after the last tip (1200 ms after 1000 ms) is
                // dropped, and one at 1300 ms passes. During a motion, or with status 0, nothing
                // is dropped.
                mLastStatusUpdateTime = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onFailure(ResultCode errorCode, int screenStatus, int cloudInternalCode,
                              String deltaInfo,
                              byte[] imageAction, List<byte[]> images) {
            // Clears the input flag before onFailDetect finishes the activity.
            mStartInputData = false;
            onFailDetect(errorCode, cloudInternalCode);
        }

        @Override
        public void onSuccess(int screenStatus, int cloudInternalCode, String deltaInfo, byte[] imageFlash, List<byte[]> images) {
            mStartInputData = false;
            // 数据回传
            ImageManager imageManager = ImageManager.getInstance();
            // Captured images go to the ImageManager singleton rather than into the intent, which
            // carries only result_deal_error_inner.
            imageManager.saveImageResult(images);
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", false);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onOnlineCheckBegin() {
            mStartInputData = false;
            // While the online check runs, preview and overlay are hidden and the loading view
            // spins; rebegin reverses all three.
            mCameraPreviewView.setVisibility(View.GONE);
            mOverlayView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            if (mIsVoiceOn) {
                // Notice audio is released only when voice is on.
                MediaController.getInstance().release();
            }
            Animation runAnimation = AnimationUtils.loadAnimation(AiFaceActivity.this, R.anim
                    .anim_rotate);
            // LinearInterpolator keeps the spinner turning at a constant speed.
            runAnimation.setInterpolator(new LinearInterpolator());
            mLoadingView.startAnimation(runAnimation);
        }

        @Override
        public void onAligned() {
            // Alignment is done: the mask turns ginger yellow, the tip is cleared and the API
            // restarts with the full motion sequence at the same difficulty.
            mOverlayView.setMaskPathColor(mOverlayView.getResources().getColor(R.color.common_interaction_ginger_yellow));
            mTipsView.setText(null);
            InteractiveLivenessApi.start(mSequences, mDifficulty);
        }

        @Override
        public void onMotionSet(final int actionIndex, final int actionId) {
            // actionIndex indexes both mSequences and the step fragment. Index 2 marks step 2
            // current and step 1 completed; index 0 marks only the first step, since there is no
            // earlier one.
            mCurrentMotionIndex = actionIndex;

            mMotionStepControlFragment.updateMotionStep(mCurrentMotionIndex, StepBean.StepState
                    .STEP_CURRENT);
            if (mCurrentMotionIndex > 0) {
                mMotionStepControlFragment.updateMotionStep(mCurrentMotionIndex - 1, StepBean
                        .StepState.STEP_COMPLETED);
            }

            mTipsView.setText(getMotionDescription(mSequences[mCurrentMotionIndex]));
            // From here onStatusUpdate is no longer throttled, and while tracking is normal it
            // shows this motion's description.
            mMotionDetecting = true;
            if (mIsVoiceOn) {
                MediaController.getInstance().playNotice(AiFaceActivity.this, mSequences[mCurrentMotionIndex]);
            }

        }
    };
}
