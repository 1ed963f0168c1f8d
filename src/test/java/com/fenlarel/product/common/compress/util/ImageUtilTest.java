/*
 * Checks ImageUtil.compress against PNGs of random noise written to a temporary folder: noise
 * barely compresses, so a 400-pixel square comes out above 100 KB and a 60-pixel one below it. The
 * large file must come back as a smaller JPEG under the same name in the target folder, still 400
 * pixels wide; the small one must be copied byte for byte.
 */
package com.fenlarel.product.common.compress.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File noiseImage(String name, int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // The fixed seed draws the same pixels on every run, so the size checks on the source hold
        // each time.
        Random random = new Random(1);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(tmp.getRoot(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void largeImageIsRecompressedToSmallerJpeg() throws Exception {
        File source = noiseImage("big.png", 400);
        // This case only exercises recompression if the source is above 100 × 1024 = 102400 bytes.
        assertTrue(source.length() > 100 * 1024);
        File target = tmp.newFolder("out");

        String result = ImageUtil.compress(source.getPath(), target.getPath());

        File written = new File(result);
        // The output keeps the source's file name, .png included, even though its content is JPEG.
        assertEquals(new File(target, "big.png").getPath(), result);
        assertTrue(written.length() > 0 && written.length() < source.length());
        byte[] head = new byte[2];
        System.arraycopy(Files.readAllBytes(written.toPath()), 0, head, 0, 2);
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        BufferedImage back = ImageIO.read(written);
        assertEquals(400, back.getWidth());
    }

    @Test
    public void smallImageIsCopiedAsItIs() throws Exception {
        File source = noiseImage("small.png", 60);
        assertTrue(source.length() <= 100 * 1024);
        File target = tmp.newFolder("out");

        String result = ImageUtil.compress(source.getPath(), target.getPath());

        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(result).toPath()));
    }
}
