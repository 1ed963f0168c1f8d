/*
 * Writes an image into a target directory under the source's own file name. Files over 100 KiB are
 * re-encoded as JPEG through Thumbnailator with a scale and output quality. Smaller files are
 * copied byte for byte. The two-argument overload passes scale 1.0 (size kept) and quality 0.5.
 * I/O failures are logged and swallowed, so the target path is returned whether or not the write
 * succeeded.
 */
package com.fenlarel.product.common.compress.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.coobird.thumbnailator.Thumbnails;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: image compression
 */
public class ImageUtil {

    private static final Logger logger = LoggerFactory.getLogger(ImageUtil.class);
    private static final double SCALE_UNSPECIFIED = 1.0;

    private static final float QUALITY_UNSPECIFIED = 0.5f;

    public static String compress(String sourceFilePath, String targetFilePath) {
        return compress(sourceFilePath, targetFilePath, SCALE_UNSPECIFIED, QUALITY_UNSPECIFIED);
    }

    public static String compress(String sourceFilePath, String targetFilePath, double scale, float quality) {
        File sourceFile = new File(sourceFilePath);
        // Joined with File.separator, so targetFilePath is taken as a directory; an existing file
        // with that name is overwritten.
        String targetFile = targetFilePath + File.separator + sourceFile.getName();
        // >100k
        if (sourceFile.length() > 100 * 1024) {
            // Reached only above 102400 bytes; a file of exactly 102400 bytes takes the copy
            // branch instead.
            Thumbnails.Builder<File> compressed = Thumbnails.of(sourceFile);
            // Written through a stream so the file lands at targetFile itself: toFile would append
            // ".jpg" to a name with another extension.
            try (FileOutputStream out = new FileOutputStream(targetFile)) {
                compressed.scale(scale).outputQuality(quality).outputFormat("jpg").toOutputStream(out);
            } catch (IOException e) {
                logger.error("image encode exception:", e);
            }
        } else {
            try (FileOutputStream out = new FileOutputStream(targetFile)) {
                FileUtils.copyFile(sourceFile, out);
            } catch (IOException e) {
                logger.error("image copy exception:", e);
            }
        }
        return targetFile;
    }

}
