// Stand-in for ImageSelector's ImageSelector: the builder opens ImageSelectorActivity, which lets the
// system's content picker choose the images and returns their file paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelector {

    /** 返回结果里图片路径列表的键 */
    public static final String SELECT_RESULT = "select_result";

    static final String KEY_SINGLE = "single";
    static final String KEY_MAX_SELECT_COUNT = "max_select_count";
    static final String KEY_SELECTED = "selected";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean isSingle = false;
        private int maxSelectCount;
        private ArrayList<String> selected;

        private Builder() {
        }

        /** 系统选择器没有自己的拍照入口，此项不起作用 */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        /** 小于等于 0 时不限数量 */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /** 系统选择器没有自己的预览，此项不起作用 */
        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(KEY_SINGLE, isSingle);
            intent.putExtra(KEY_MAX_SELECT_COUNT, maxSelectCount);
            if (selected != null) {
                intent.putStringArrayListExtra(KEY_SELECTED, selected);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
