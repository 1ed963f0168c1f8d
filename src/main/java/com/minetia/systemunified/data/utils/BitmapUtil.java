/*
 * Two overloads send either a Uri or a path string through the same Glide chain. Glide.with ties
 * the request to the given context's lifecycle, and the placeholder shows until the image arrives.
 */
package com.minetia.systemunified.data.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture into an ImageView with Glide. placeholder is a drawable id, 0 for none.
 */
public class BitmapUtil {

    public static void loadImg(Context context, Uri uri, ImageView imageView, int placeholder) {
        Glide.with(context).load(uri).placeholder(placeholder).into(imageView);
    }

    public static void loadImg(Context context, String path, ImageView imageView, int placeholder) {
        Glide.with(context).load(path).placeholder(placeholder).into(imageView);
    }
}
