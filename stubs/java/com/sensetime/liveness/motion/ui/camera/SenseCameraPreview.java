// Stand-in for the SenseTime motion module's SenseCameraPreview: a plain dark view where the camera
// picture would be.
package com.sensetime.liveness.motion.ui.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SenseCameraPreview extends FrameLayout {

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
