// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.model;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Video sizes for the 240, 480 and 720 resolutions, as Agora dimensions and as Zego width/height.
 */
public interface ConstantApp {

    VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            new VideoEncoderConfiguration.VideoDimensions(320, 240),
            new VideoEncoderConfiguration.VideoDimensions(640, 480),
            new VideoEncoderConfiguration.VideoDimensions(1280, 720)};

    int[] ZegoReResolutionWidth = {320, 640, 1280};

    int[] ZegoReResolutionHeight = {240, 480, 720};
}
