// Stand-in for GSYVideoPlayer's player singleton (com.shuyu.gsyvideoplayer.GSYVideoManager): GSYVideoPlayer
// is served by no registry here. See GSYVideoBaseManager for what the stand-in plays.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager instance;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public static void releaseAllVideos() {
        instance().release();
    }
}
