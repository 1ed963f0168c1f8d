/*
 * Shows msg as a short toast through App.getContext() rather than the context of any one screen.
 */
package com.minetia.systemunified.data.utils;

import android.widget.Toast;

/**
 * Toast on the application context, so callers need no Context.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
