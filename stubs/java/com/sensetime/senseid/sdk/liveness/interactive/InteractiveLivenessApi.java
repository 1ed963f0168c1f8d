// Stand-in for the SenseID InteractiveLivenessApi (a licensed face model): init loads the licence file
// it is given. No licence ships with the project and this stand-in has no licence verifier, so no
// licence is accepted: init answers onFailure with STID_E_LICENSE_FILE_NOT_FOUND when the file is
// missing or unreadable and STID_E_LICENSE_INVALID otherwise, and detection never starts.
package com.sensetime.senseid.sdk.liveness.interactive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InteractiveLivenessApi {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static OnLivenessListener sListener;

    private InteractiveLivenessApi() {
    }

    public static void init(Context context, String apiKey, String apiSecret, String licensePath,
                            String detectionModelPath, String alignmentModelPath, String qualityModelPath,
                            String livenessModelPath, final OnLivenessListener listener) {
        // Only licensePath is read; the context, both keys and the four model paths go unused
        // here, while the SDK loads its models from those paths.
        sListener = listener;
        final ResultCode code = readLicense(licensePath) ? ResultCode.STID_E_LICENSE_INVALID
                : ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (sListener == listener && listener != null) {
                    listener.onFailure(code, 0, 0, null, null, null);
                }
            }
        });
    }

    /** 读得出授权文件内容时返回 true */
    private static boolean readLicense(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // 读完整个文件
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** 没有被接受的授权，初始化不会成功，所以不开始检测 */
    public static void start(int[] sequences, int difficulty) {
    }

    public static void stop() {
    }

    public static void release() {
        sListener = null;
    }
}
