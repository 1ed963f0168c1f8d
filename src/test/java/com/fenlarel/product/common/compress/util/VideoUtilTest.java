/*
 * Checks VideoUtil.x264Encode with JavaCV: a short clip is recorded into a temporary folder,
 * re-encoded into another, and read back with a frame grabber. The result must keep the source's
 * name and its 160×96 size, and use an H.264 codec. A target folder that does not exist and a
 * source that does not exist both give null instead of a path.
 */
package com.fenlarel.product.common.compress.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Java2DFrameConverter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VideoUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void reencodesVideoKeepingItsSize() throws Exception {
        File source = new File(tmp.newFolder("in"), "clip.mp4");
        // The last argument, 0, records no audio channels; ten frames at 10 fps give a one-second
        // clip.
        FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(source, 160, 96, 0);
        recorder.setFormat("mp4");
        recorder.setFrameRate(10);
        recorder.start();
        Java2DFrameConverter converter = new Java2DFrameConverter();
        for (int i = 0; i < 10; i++) {
            BufferedImage image = new BufferedImage(160, 96, BufferedImage.TYPE_3BYTE_BGR);
            Graphics2D g = image.createGraphics();
            // The red part steps by 25 per frame, from 0 to 225, so no two of the ten frames are
            // identical.
            g.setColor(new Color(25 * i, 100, 200));
            g.fillRect(0, 0, 160, 96);
            g.dispose();
            recorder.record(converter.convert(image));
        }
        recorder.stop();
        // The file is finished and the recorder freed before the utility opens the clip.
        recorder.release();
        File target = tmp.newFolder("out");

        String result = VideoUtil.x264Encode(source.getPath(), target.getPath());

        assertEquals(new File(target, "clip.mp4").getPath(), result);
        try (FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(result)) {
            grabber.start();
            assertEquals(160, grabber.getImageWidth());
            assertEquals(96, grabber.getImageHeight());
            // The codec name is the assertion's message, so a failure shows which codec came back.
            assertTrue(grabber.getVideoCodecName(), grabber.getVideoCodecName().contains("264"));
            grabber.stop();
        }

        // a target that can't be written is a failure, not a path
        assertNull(VideoUtil.x264Encode(source.getPath(), new File(tmp.getRoot(), "missing").getPath()));
    }

    @Test
    public void missingSourceGivesNull() throws Exception {
        assertNull(VideoUtil.x264Encode(new File(tmp.getRoot(), "none.mp4").getPath(), tmp.getRoot().getPath()));
    }
}
