/*
 * Runs the whole app in Robolectric on a 360×640 dp xhdpi screen with native graphics, so views
 * really draw into a bitmap. The activity is found through the package manager's launch intent
 * rather than named here. It is left running for three seconds of looper time and then drawn. Any
 * dialog still showing is drawn centred over the same bitmap after a half-transparent black wash.
 */
package com.minetia.systemunified;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not a test: surefire's default includes leave it out): starts the
 * manifest's launcher activity against the stub backend, prints the texts on the screen and writes
 * a PNG of it to target/home.png, and one with the dialog shown over it to target/screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component's class name is turned into a class Robolectric can build; asSubclass
        // throws if the launcher is no Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Let the first replies of the backend reach the screen.
        Screens.idleFor(3000);
        View root = activity.getWindow().getDecorView();
        // The decor view has been laid out by setup, so the bitmap matches the configured screen
        // in pixels, 720×1280 at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("screen: " + Screens.texts(root));
        save(bitmap, "target/home.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Half-alpha black dims the home screen behind the dialog.
            canvas.drawColor(0x80000000);
            // Shifting by half the size difference centres the dialog: a 600 px wide dialog on a
            // 720 px screen moves 60 px right.
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            System.out.println("dialog: " + Screens.texts(dialogView));
        }
        // Written in both cases; without a showing dialog, screen.png is the same picture as
        // home.png.
        save(bitmap, "target/screen.png");
    }

    private static void save(Bitmap bitmap, String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + path);
    }
}
