// Stand-in for GSYVideoPlayer's ExoPlayer module player manager (tv.danmaku.ijk.media.exo2.Exo2PlayerManager):
// served by no registry here. The app only hands the class to PlayerFactory; the stand-in
// GSYVideoManager does the playing.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
