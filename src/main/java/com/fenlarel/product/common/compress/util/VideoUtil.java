package com.fenlarel.product.common.compress.util;

import java.io.File;

import org.apache.commons.lang.StringUtils;
import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: video compression
 */
public class VideoUtil {

    private static final Logger logger = LoggerFactory.getLogger(VideoUtil.class);
    private static final String CRF_VALUE_UNSPECIFIED = "28";
    private static final String PRESET_VALUE_UNSPECIFIED = "slower";
    /**
     * video bitrate
     */
    private static final int VIDEO_BITRATE = 1024 * 1024;

    /**
     * Defaults are crf "28" and preset "slower".
     */
    public static String x264Encode(String sourceFilePath, String targetFilePath) {
        return x264Encode(sourceFilePath, targetFilePath, CRF_VALUE_UNSPECIFIED, PRESET_VALUE_UNSPECIFIED);
    }

    // ultrafast,superfast, veryfast,faster,fast,medium,slow,slower,veryslow,placebo
    public static String x264Encode(String sourceFilePath, String targetFilePath, String crfValue, String presetValue) {
        File source = new File(sourceFilePath);
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(source.getAbsolutePath());
        Frame captured_frame = null;
        FFmpegFrameRecorder recorder = null;
        String targetFile = null;
        try {
            grabber.start();
            // Set only after grabber.start() succeeds. On any failure the method returns null.
            targetFile = targetFilePath + File.separator + source.getName();

            logger.info("wight:{},height:{}", grabber.getImageWidth(), grabber.getImageHeight());
            int frameHeight = grabber.getImageHeight(), frameWidth = grabber.getImageWidth();
            // Width, height and audio channel count are taken from the source, so only crf and
            // preset change the encoding.
            recorder = new FFmpegFrameRecorder(targetFile, frameWidth, frameHeight, grabber.getAudioChannels());
            // A null, empty or whitespace-only crf or preset falls back to the defaults.
            recorder.setVideoOption("crf", StringUtils.isBlank(crfValue) ? CRF_VALUE_UNSPECIFIED : crfValue);
            recorder.setVideoOption("preset", StringUtils.isBlank(presetValue) ? PRESET_VALUE_UNSPECIFIED : presetValue);
            recorder.setPixelFormat(avutil.AV_PIX_FMT_YUV420P);
            recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
            recorder.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
            recorder.setFormat("mp4");
            recorder.start();

            // The loop exits when grabFrame returns null. A grab that throws ends the encoding as a
            // failure (a corrupt source throws on every grab); a frame that fails to record is
            // logged and the next one is grabbed.
            while (true) {
                captured_frame = grabber.grabFrame();
                if (captured_frame == null) {
                    logger.info("!!! end cvQueryFrame");
                    break;
                }
                try {
                    // Copying the grabber's timestamp keeps each recorded frame at its source
                    // time.
                    recorder.setTimestamp(grabber.getTimestamp());
                    recorder.record(captured_frame);
                } catch (Exception e) {
                    logger.error("video encode exception:", e);
                }
            }
            recorder.stop();
            recorder.release();
            grabber.stop();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing usable was written.
            targetFile = null;
        } finally {
            // Frees what a failure left open; after a clean stop these do nothing.
            try {
                if (recorder != null) {
                    recorder.release();
                }
                grabber.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return targetFile;
    }

}
