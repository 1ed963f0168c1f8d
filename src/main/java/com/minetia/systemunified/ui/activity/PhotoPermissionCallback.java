/*
 * Handles a permission result for GrabmodeActivity: if every requested permission is granted, it
 * opens a gallery picker for up to six photos with request code 2 and dismisses the popup,
 * otherwise it may open the app's settings page.
 */
package com.minetia.systemunified.ui.activity;

import android.widget.PopupWindow;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

class PhotoPermissionCallback implements OnPermission {
    final GrabmodeActivity activity;
    final PopupWindow popWindow;

    PhotoPermissionCallback(GrabmodeActivity activity, PopupWindow popWindow) {
        this.activity = activity;
        this.popWindow = popWindow;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        if (all) {
            // Empty list, so the picker starts with nothing preselected.
            ArrayList<String> mSelectPath = new ArrayList<>();
            ImageSelector.builder()
                    .useCamera(false) // 设置是否使用拍照
                    .setSingle(false)  //设置是否单选
                    .setMaxSelectCount(6) // 图片的最大选择数量，小于等于0时，不限数量。
                    .setSelected(mSelectPath) // 把已选的图片传入默认选中。
                    .canPreview(false) //是否可以预览图片，默认为true
                    .start(activity, 2); // 打开相册
            popWindow.dismiss();
            popWindow.setOutsideTouchable(true);
            popWindow.setFocusable(true);
            // The listener is set after dismiss(), so this dismissal does not call
            // showPopupWindow; only later dismissals do.
            popWindow.setOnDismissListener(activity::showPopupWindow);
        }

    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // When quick is true, the user is sent to the app's system details page.
        if (quick) {
            XXPermissions.startApplicationDetails(activity);
        }
    }

}
