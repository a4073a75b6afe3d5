// Stand-in for GSYVideoPlayer's ExoPlayer module cache manager (tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager):
// served by no registry here. The app only hands the class to CacheFactory; the stand-in caches nothing.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
