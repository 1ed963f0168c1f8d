// Stand-in for ImageSelector's picker screen: hands the choice to the system's content picker
// (ACTION_GET_CONTENT for images, several when not single), copies each chosen image to a file of
// the app and returns the paths under ImageSelector.SELECT_RESULT with RESULT_OK.
// The system picker offers no camera or preview of its own, so useCamera/canPreview change nothing here.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private boolean isSingle;
    private int maxSelectCount;
    private ArrayList<String> selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isSingle = intent.getBooleanExtra(ImageSelector.KEY_SINGLE, false);
        maxSelectCount = intent.getIntExtra(ImageSelector.KEY_MAX_SELECT_COUNT, 0);
        selected = intent.getStringArrayListExtra(ImageSelector.KEY_SELECTED);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !isSingle);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // 单选只留一张；已选的图片保留在前面
        ArrayList<String> images = new ArrayList<>();
        if (!isSingle && selected != null) {
            images.addAll(selected);
        }
        int max = isSingle ? 1 : maxSelectCount;
        // Each picked image is copied into the app's cache, under image_select, as a new file
        // named with the current milliseconds and its display name, and the paths of these copies
        // are returned; ImageSelector's own screen returns the paths of the images where they
        // already lie on the device.
        File dir = new File(getCacheDir(), "image_select");
        for (Uri uri : uris) {
            // The system picker cannot be given a maximum, so any image past the limit is dropped
            // here without notice, after the user has picked it. ImageSelector's own grid refuses
            // a pick past the limit instead. Images chosen before count toward the limit: with a
            // maximum of 9, 7 already selected and 5 picked, only 2 copies are added.
            if (max > 0 && images.size() >= max) {
                break;
            }
            try {
                images.add(copyToFile(uri, dir).getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, images);
        setResult(RESULT_OK, result);
        finish();
    }

    private File copyToFile(Uri uri, File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = displayName(uri);
        File file = new File(dir, System.currentTimeMillis() + "_" + (name != null ? name : "image.jpg"));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private String displayName(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            // 没有名字就用默认名
        }
        return null;
    }
}
