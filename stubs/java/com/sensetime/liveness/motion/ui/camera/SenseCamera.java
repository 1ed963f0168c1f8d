// Stand-in for the SenseTime motion module's SenseCamera: the front camera's settings only. No camera
// is opened here: detection never starts without an accepted licence.
package com.sensetime.liveness.motion.ui.camera;

import android.content.Context;

public class SenseCamera {

    private final int facing;
    private final int previewWidth;
    private final int previewHeight;

    private SenseCamera(Builder builder) {
        this.facing = builder.facing;
        this.previewWidth = builder.previewWidth;
        this.previewHeight = builder.previewHeight;
    }

    public static class Builder {
        private int facing;
        private int previewWidth;
        private int previewHeight;

        public Builder(Context context) {
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.previewWidth = width;
            this.previewHeight = height;
            return this;
        }

        public SenseCamera build() {
            return new SenseCamera(this);
        }
    }
}
