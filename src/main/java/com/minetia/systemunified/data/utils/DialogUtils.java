/*
 * A Dialog built with the given theme style whose content is the passed view; show and dismiss
 * come from Dialog.
 */
package com.minetia.systemunified.data.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given style whose content is the given view. The view sets its own size:
 * callers pass the width and height of a view not yet laid out (0).
 */
public class DialogUtils extends Dialog {

    public DialogUtils(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
