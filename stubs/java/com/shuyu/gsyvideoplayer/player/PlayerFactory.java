// Stand-in for GSYVideoPlayer's player-kernel choice (com.shuyu.gsyvideoplayer.player.PlayerFactory):
// GSYVideoPlayer is served by no registry here. The stand-in GSYVideoManager has one kernel of its own,
// which decodes nothing, so the choice is only kept.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> playManager) {
        PlayerFactory.playManager = playManager;
    }
}
