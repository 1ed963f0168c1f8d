/*
 * Both public methods walk the internal cache dir and, only when external storage is mounted, the
 * external one too, recursing through every subfolder.
 */
package com.minetia.systemunified.data.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache dirs (internal and, when mounted, external).
 */
public class CacheDataManager {

    //缓存大小,如 "1.25M"
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Bytes are divided by 1024 twice and rounded half up to two places; for example, 1310720
        // bytes gives 1.25 and "1.25M".
        return new BigDecimal(size / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
    }

    //清除缓存
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // The null check covers getExternalCacheDir returning null; a missing file counts as 0
        // bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Each child is emptied before it is deleted, because File.delete fails on a non-empty
            // directory. The top directory itself is kept.
            deleteContents(child);
            child.delete();
        }
    }
}
