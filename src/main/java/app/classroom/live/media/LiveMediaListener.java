package app.classroom.live.media;

/**
 * 直播的音视频详细需要的接口
 */
public interface LiveMediaListener {
}
