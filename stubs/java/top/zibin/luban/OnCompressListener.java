// Stand-in for Luban's OnCompressListener: told on the main thread when compressing starts, each result, and errors.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
