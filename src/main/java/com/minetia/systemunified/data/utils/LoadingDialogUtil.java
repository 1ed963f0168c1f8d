/*
 * Keeps one process-wide dialog that shows only a spinner, with no title and no dismissal by
 * touching outside it. Callers reach it through the shared instance: showLoadingDialog builds the
 * dialog on the given activity and shows it, and closeCallMsgDialog dismisses it, so every show
 * needs a later close.
 */
package com.minetia.systemunified.data.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One loading dialog at a time. Showing again replaces the open one; closing when none is open
 * does nothing.
 */
public class LoadingDialogUtil {
    private static final LoadingDialogUtil instance = new LoadingDialogUtil();

    private Dialog dialog;

    public static LoadingDialogUtil getInstance() {
        return instance;
    }

    public void showLoadingDialog(Activity activity) {
        // Dismisses any dialog that is still open before the field is overwritten, so two spinners
        // never stack and the old one is never left on screen with no reference to close it.
        closeCallMsgDialog();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void closeCallMsgDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
