/*
 * Settings screen. On initData it shows the app cache size and the installed version name, and it
 * wires buttons for logout, cache clearing, going back, and opening the about and unmessage
 * screens. Logout empties the "book" preferences file and restarts at ShowActivity in a fresh
 * task, so no earlier screen can be reached with the back key. The presenter comes from
 * oncreatePresenter, but the SetUnmessageData callback leaves the screen unchanged.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.data.utils.CacheDataManager;
import com.minetia.systemunified.di.contract.SetUnmessageContract;
import com.minetia.systemunified.di.presenter.SetUnmessagePresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.io.File;

public class SetUpActivity extends BaseActivty<SetUnmessageContract.ISetUnmessageViwe, SetUnmessagePresenter<SetUnmessageContract.ISetUnmessageViwe>> implements SetUnmessageContract.ISetUnmessageViwe {
    private TextView showMy;
    private TextView deleteCode;
    private TextView tvVersionCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        TextView deleteButton = findViewById(R.id.delete);
        TextView showVersion = findViewById(R.id.show_version);
        showMy = findViewById(R.id.show_my);
        deleteCode = findViewById(R.id.delete_code);
        // A failure while measuring the cache is only logged, and the size label then keeps its
        // layout text.
        try {
            deleteCode.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersionCode = findViewById(R.id.show_version_code);
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Flag 0 asks for no extra package details, since only versionName is read; for
            // example, versionName "1.2" is shown as "v1.2".
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String version = info.versionName;
        tvVersionCode.setText("v" + version);
        TextView unLogin = findViewById(R.id.un_login);
        unLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("book", MODE_PRIVATE).edit();
                editor.remove("phone");
                editor.remove("sptoken");
                // clear() drops every key in "book", phone and sptoken included, and commit writes
                // synchronously, so the file is already empty when the new task starts.
                editor.clear();
                editor.commit();
                Intent intent = new Intent(SetUpActivity.this, ShowActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK; the two flags finish every
                // activity in this task before ShowActivity starts, and finish() ends this one as
                // well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        ImageButton ibBack = findViewById(R.id.baclk_login);
        ibBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        showMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetUpActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CacheDataManager.cleanApplicationData(SetUpActivity.this);
                // The label is set to a fixed zero size after cleaning instead of being measured
                // again.
                deleteCode.setText("0.00M");
            }
        });
        TextView setUnmessage = findViewById(R.id.tv_unmessage);
        setUnmessage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SetUpActivity.this, SetUnMessageActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 清除sharedPreferences下的缓存文件
     */
    public static void cleanSharedPreference(Context context) {
        // Builds the app's data path from the package name and removes the files in its
        // shared_prefs folder, which holds every preferences file of the app, not only "book".
        File sharePreferenceDir = new File("/data/data/"
                + context.getPackageName()
                + "/shared_prefs");
        deleteFilesByDirectory(sharePreferenceDir);
    }

    // 删除文件夹内的文件
    private static void deleteFilesByDirectory(File directory) {
        // Only direct entries are deleted, because File.delete removes a subdirectory only when it
        // is empty; a path that is missing or is not a directory leaves nothing to do.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }

    @Override
    protected SetUnmessagePresenter<SetUnmessageContract.ISetUnmessageViwe> oncreatePresenter() {
        return new SetUnmessagePresenter<>();
    }

    @Override
    public void SetUnmessageData(SetUnmessageBean setUnmessageParam) {

    }
}
