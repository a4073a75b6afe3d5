// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.config;

/**
 * How the local camera stream is captured: frame rate, camera, resolution and bitrate.
 */
public class LocalStreamConfig {
    public final int fps;
    public final int cameraType;
    public final int resolution;
    public final int videoBitrate;

    private LocalStreamConfig(LocalStreamConfigBuilder builder) {
        this.fps = builder.fps;
        this.cameraType = builder.cameraType;
        this.resolution = builder.resolution;
        this.videoBitrate = builder.videoBitrate;
    }

    public static class LocalStreamConfigBuilder {
        private int fps;
        private int cameraType;
        private int resolution;
        private int videoBitrate;

        public LocalStreamConfigBuilder fps(int fps) {
            this.fps = fps;
            return this;
        }

        public LocalStreamConfigBuilder cameraType(int cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        public LocalStreamConfigBuilder resolution(int resolution) {
            this.resolution = resolution;
            return this;
        }

        public LocalStreamConfigBuilder videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public LocalStreamConfig build() {
            return new LocalStreamConfig(this);
        }
    }
}
