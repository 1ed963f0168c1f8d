/*
 * Runs one video re-encode with the default settings from a fixed source path to D:.
 */
package com.fenlarel.product.common.compress;

import com.fenlarel.product.common.compress.util.VideoUtil;

/**
 * @description: video demo
 */
public class Demo {
    public static void main(String[] args) {
        VideoUtil.x264Encode("C:\\Users\\我的电脑\\Desktop\\video1.mp4", "D:");
    }
}
