// Stand-in for the SenseTime motion module's ImageManager: holds the images of the last successful
// detection for the screen that started it.
package com.sensetime.liveness.motion;

import java.util.List;

public final class ImageManager {

    private static final ImageManager INSTANCE = new ImageManager();
    private List<byte[]> mImageResult;

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void saveImageResult(List<byte[]> images) {
        mImageResult = images;
    }

    public List<byte[]> getImageResult() {
        return mImageResult;
    }
}
