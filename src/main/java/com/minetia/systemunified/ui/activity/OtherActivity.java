/*
 * Shows a single picture, loaded by Glide from the "pictureUrl1" intent extra, and closes the
 * screen when that picture is tapped.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;

import java.util.ArrayList;

public class OtherActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        // Sets a white status bar with dark icons so they stay readable.
        ImmersionBar.with(OtherActivity.this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        ImageView pic = findViewById(R.id.imageView2);
        Intent intent = getIntent();
        String pictureUrl1 = intent.getStringExtra("pictureUrl1");
        ArrayList<String> enlargeImage = intent.getStringArrayListExtra("enlargeImage");
        Glide.with(this).load(pictureUrl1).into(pic);
        // Tapping the image is the screen's way back.
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
