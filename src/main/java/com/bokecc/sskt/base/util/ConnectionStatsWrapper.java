/*
 * Holds one connection's audio and video statistics: packet and byte counters, frame size, codec
 * ids and codec names. Every field is public and starts at zero, null or a default codec name.
 * Other code sets the fields directly and reads them back through the getters. The six BigInteger
 * fields are a separate set of byte and packets-lost values that also start at zero.
 */
package com.bokecc.sskt.base.util;

import java.math.BigInteger;

public class ConnectionStatsWrapper {
    public long audioBytesSR = 0;
    public long videoBytesSR = 0;
    public long audioPacketsLostSR = 0;
    public long videoPacketsLostSR = 0;
    public long audioPacketsSR = 0;
    public long videoPacketsSR = 0;
    public long frameWidth = 0;
    public long frameHeight = 0;
    public String videoCodecId = null;
    public String audioCodecId = null;
    /**
     * These defaults stay in place until a caller assigns the real codec names. The codec ids stay
     * null until they are set.
     */
    public String videoCodec = "video/H264";
    public String audioCodec = "audio/PCMU";


    /**
     * BigInteger values cannot overflow, unlike the long counters above.
     */
    public BigInteger videoLastBytesSent;
    public BigInteger videoLastBytesReceived;
    public BigInteger audioLastBytesSent;
    public BigInteger audioLastBytesReceived;
    public BigInteger audioLastPacketsLostReceived;
    public BigInteger videoLastPacketsLostReceived;

    /**
     * isLocal only reaches initTrackStatses, whose body is empty, so it changes nothing here. The
     * BigInteger fields start at zero, so their getters return zero rather than null until other
     * code assigns them.
     */
    public ConnectionStatsWrapper(boolean isLocal) {
        videoLastBytesSent = BigInteger.valueOf(0);
        videoLastBytesReceived = BigInteger.valueOf(0);
        audioLastBytesSent = BigInteger.valueOf(0);
        audioLastBytesReceived = BigInteger.valueOf(0);
        audioLastPacketsLostReceived = BigInteger.valueOf(0);
        videoLastPacketsLostReceived = BigInteger.valueOf(0);
        initTrackStatses(isLocal);
    }

    @Deprecated
    public void initTrackStatses(boolean isLocal) {
    }

    public long getAudioBytesSR() {
        return audioBytesSR;
    }

    public long getVideoBytesSR() {
        return videoBytesSR;
    }

    public long getAudioPacketsLostSR() {
        return audioPacketsLostSR;
    }

    public long getVideoPacketsLostSR() {
        return videoPacketsLostSR;
    }

    public long getFrameWidth() {
        return frameWidth;
    }

    public long getFrameHeight() {
        return frameHeight;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public long getAudioPacketsSR() {
        return audioPacketsSR;
    }

    public long getVideoPacketsSR() {
        return videoPacketsSR;
    }

    public String getAudioCodecId() {
        return audioCodecId;
    }

    public String getVideoCodecId() {
        return videoCodecId;
    }

    public BigInteger getVideoLastBytesSent() {
        return videoLastBytesSent;
    }

    public BigInteger getVideoLastBytesReceived() {
        return videoLastBytesReceived;
    }

    public BigInteger getAudioLastBytesSent() {
        return audioLastBytesSent;
    }

    public BigInteger getAudioLastBytesReceived() {
        return audioLastBytesReceived;
    }

    public BigInteger getAudioLastPacketsLostReceived() {
        return audioLastPacketsLostReceived;
    }

    public BigInteger getVideoLastPacketsLostReceived() {
        return videoLastPacketsLostReceived;
    }
}
