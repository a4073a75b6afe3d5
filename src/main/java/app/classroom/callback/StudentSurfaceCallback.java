/*
 * Ties the student activity's media players to the life of a SurfaceHolder. When the surface goes
 * away, surfaceDestroyed pauses the videoMedia and audioMedia players, detaches their display,
 * saves a position and sets needReattachMedia. When a surface is created, surfaceCreated either
 * rebinds and resumes those players or, if hasVideoStream is set, starts media from the
 * paused-media JSON record or from the class's interact bean. The state shared with the activity
 * includes mediaPlayers, savedPosition, needReattachMedia, hasVideoStream, isVideoMediaPlaying and
 * mPauseMedia, and playback always starts through initMediaPlayer.
 */
package app.classroom.callback;

import android.view.SurfaceHolder;

import com.dravotec.cloundclass.activity.StudentActivity;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.drm.DWDRMServer;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.SignedText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class StudentSurfaceCallback implements SurfaceHolder.Callback {
    public final StudentActivity activity;

    public StudentSurfaceCallback(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // Size and format changes need no work. Only a null holder is rejected.
        if (surfaceHolder == null) {
            Intrinsics.checkParameterIsNotNull(surfaceHolder, "holder");
            throw null;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            Intrinsics.checkParameterIsNotNull(surfaceHolder, "holder");
            throw null;
        }
        // mediaPlayers must be non-null here. A null map throws NullPointerException before any
        // player is paused.
        HashMap hashMap = this.activity.mediaPlayers;
        if (hashMap == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Players are keyed by media kind, "videoMedia" or "audioMedia". A missing key or a null
        // entry is skipped without touching the flags.
        if (hashMap.containsKey("videoMedia")) {
            HashMap hashMap2 = this.activity.mediaPlayers;
            if (hashMap2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            IMediaPlayer iMediaPlayer = (IMediaPlayer) hashMap2.get("videoMedia");
            if (iMediaPlayer != null) {
                // The player is paused and its display cleared while the surface still exists.
                // needReattachMedia then tells surfaceCreated to bind it to the next surface.
                iMediaPlayer.pause();
                iMediaPlayer.setDisplay((SurfaceHolder) null);
                // The position is kept in savedPosition, in milliseconds, truncated to int.
                this.activity.savedPosition = (int) iMediaPlayer.getCurrentPosition();
                this.activity.needReattachMedia = true;
            }
        }
        HashMap hashMap3 = this.activity.mediaPlayers;
        if (hashMap3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The audio player is handled after the video player, so when both exist its position
        // overwrites savedPosition. For example, video at 5000 ms and audio at 7000 ms leave
        // savedPosition at 7000, and surfaceCreated later seeks both players to 7000.
        if (hashMap3.containsKey("audioMedia")) {
            HashMap hashMap4 = this.activity.mediaPlayers;
            if (hashMap4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            IMediaPlayer iMediaPlayer2 = (IMediaPlayer) hashMap4.get("audioMedia");
            if (iMediaPlayer2 != null) {
                iMediaPlayer2.pause();
                iMediaPlayer2.setDisplay((SurfaceHolder) null);
                this.activity.savedPosition = (int) iMediaPlayer2.getCurrentPosition();
                this.activity.needReattachMedia = true;
            }
        }
    }

    /**
     * Either reattaches players detached by surfaceDestroyed or, when hasVideoStream is set,
     * starts the media the class has. Every failure inside, including NullPointerException and
     * JSONException, is caught and logged by the outer catch.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The holder is checked outside the try, so a null holder throws from the else branch and
        // is not caught below.
        if (surfaceHolder != null) {
            try {
                // Reattach takes precedence: while needReattachMedia is set, hasVideoStream is not
                // looked at in this call.
                if (this.activity.needReattachMedia) {
                    HashMap hashMap = this.activity.mediaPlayers;
                    if (hashMap != null) {
                        IMediaPlayer iMediaPlayer = (IMediaPlayer) hashMap.get("videoMedia");
                        if (iMediaPlayer != null) {
                            // The player is bound to the new holder and then chosen by its current
                            // position. For example, a position of 8000 calls
                            // seekTo(savedPosition) without start, while a position of 0 calls
                            // start only when isVideoMediaPlaying is true.
                            iMediaPlayer.setDisplay(surfaceHolder);
                            long currentPosition = iMediaPlayer.getCurrentPosition();
                            if (((int) currentPosition) != 0) {
                                iMediaPlayer.seekTo(this.activity.savedPosition);
                            } else if (this.activity.isVideoMediaPlaying) {
                                iMediaPlayer.start();
                            }
                        }
                        HashMap hashMap2 = this.activity.mediaPlayers;
                        if (hashMap2 != null) {
                            IMediaPlayer iMediaPlayer2 = (IMediaPlayer) hashMap2.get("audioMedia");
                            if (iMediaPlayer2 != null) {
                                // The audio player follows the same rule, using the shared
                                // savedPosition and the same isVideoMediaPlaying flag.
                                iMediaPlayer2.setDisplay(surfaceHolder);
                                long currentPosition2 = iMediaPlayer2.getCurrentPosition();
                                if (((int) currentPosition2) != 0) {
                                    iMediaPlayer2.seekTo(this.activity.savedPosition);
                                } else if (this.activity.isVideoMediaPlaying) {
                                    iMediaPlayer2.start();
                                }
                            }
                            // The flag is cleared only if both map reads succeed. A null map
                            // throws, is caught below, and leaves needReattachMedia set for the
                            // next surface.
                            this.activity.needReattachMedia = false;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else if (this.activity.hasVideoStream) {
                    // A paused-media record wins over the interact bean. Its "type" picks video or
                    // not, and its msg.src is the source handed to initMediaPlayer.
                    if (this.activity.mPauseMedia != null) {
                        JSONObject jSONObject = this.activity.mPauseMedia;
                        if (jSONObject == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String string = jSONObject.getString("type");
                        String str = "videoMedia";
                        if (string != null) {
                            StudentActivity studentActivity = this.activity;
                            // Only an exact "videoMedia" gives true. For example, "audioMedia" or
                            // any other type starts the player with isVideo false.
                            boolean isVideo = Intrinsics.areEqual(string, str);
                            JSONObject jSONObject2 = this.activity.mPauseMedia;
                            if (jSONObject2 != null) {
                                String string2 = jSONObject2.getJSONObject("msg").getString("src");
                                Intrinsics.checkExpressionValueIsNotNull((Object) string2, "mPauseMedia!!.getJSONObj…t(\"msg\").getString(\"src\")");
                                studentActivity.initMediaPlayer(isVideo, string2);
                                // mPauseMedia and hasVideoStream are cleared only after
                                // initMediaPlayer returns. If anything before this throws, both
                                // stay set and the next surfaceCreated tries the record again.
                                this.activity.mPauseMedia = null;
                                this.activity.hasVideoStream = false;
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // With no paused record, the class's interact bean from the CCAtlasClient
                    // drives playback.
                    StudentActivity studentActivity2 = this.activity;
                    CCAtlasClient mCCAtlasClient = this.activity.getMCCAtlasClient();
                    if (mCCAtlasClient != null) {
                        CCInteractBean interactBean = mCCAtlasClient.getInteractBean();
                        Intrinsics.checkExpressionValueIsNotNull((Object) interactBean, "mCCAtlasClient!!.interactBean");
                        // Status "1" means playing. A missing key throws JSONException, which
                        // aborts this branch with hasVideoStream still set.
                        studentActivity2.isVideoMediaPlaying = interactBean.getVideo().getString("status").equals("1");
                        CCAtlasClient mCCAtlasClient2 = this.activity.getMCCAtlasClient();
                        if (mCCAtlasClient2 != null) {
                            if (mCCAtlasClient2.getInteractBean() != null) {
                                CCAtlasClient mCCAtlasClient3 = this.activity.getMCCAtlasClient();
                                if (mCCAtlasClient3 != null) {
                                    CCInteractBean interactBean2 = mCCAtlasClient3.getInteractBean();
                                    Intrinsics.checkExpressionValueIsNotNull((Object) interactBean2, "mCCAtlasClient!!.interactBean");
                                    // A null interact bean or a null media id skips the URL
                                    // request, but hasVideoStream is still cleared further down.
                                    if (interactBean2.getMediaId() != null) {
                                        CCAtlasClient mCCAtlasClient4 = this.activity.getMCCAtlasClient();
                                        if (mCCAtlasClient4 != null) {
                                            CCAtlasClient mCCAtlasClient5 = this.activity.getMCCAtlasClient();
                                            if (mCCAtlasClient5 != null) {
                                                CCInteractBean interactBean3 = mCCAtlasClient5.getInteractBean();
                                                Intrinsics.checkExpressionValueIsNotNull((Object) interactBean3, "mCCAtlasClient!!.interactBean");
                                                // hasVideoStream is cleared as soon as
                                                // getPlayerVideoUrl returns, without waiting for
                                                // either callback method to be called.
                                                mCCAtlasClient4.getPlayerVideoUrl(interactBean3.getMediaId(), new CCAtlasCallBack() {
                                                    @Override
                                                    public void onFailure(int i, String str2) {
                                                        // A failed lookup starts no playback. A null message
                                                        // throws.
                                                        if (str2 == null) {
                                                            Intrinsics.checkParameterIsNotNull(str2, "errMsg");
                                                            throw null;
                                                        }
                                                    }

                                                    @Override
                                                    public void onSuccess(Object obj) {
                                                        String url = (String) obj;
                                                        // A null URL starts nothing.
                                                        if (url != null) {
                                                            // The match is case-sensitive because ignoreCase is
                                                            // false. A URL without ".pcm" is not played itself:
                                                            // the bean's video src is passed to initMediaPlayer
                                                            // instead.
                                                            if (!StringsKt.contains((CharSequence) url, (CharSequence) ".pcm", false)) {
                                                                // A JSONException from a missing src is printed and
                                                                // swallowed. A null client throws
                                                                // NullPointerException, which this catch does not
                                                                // handle.
                                                                try {
                                                                    StudentActivity studentActivity3 = StudentSurfaceCallback.this.activity;
                                                                    CCAtlasClient client = StudentSurfaceCallback.this.activity.getMCCAtlasClient();
                                                                    if (client != null) {
                                                                        CCInteractBean bean = client.getInteractBean();
                                                                        Intrinsics.checkExpressionValueIsNotNull((Object) bean, "mCCAtlasClient!!.interactBean");
                                                                        String src = bean.getVideo().getString("src");
                                                                        Intrinsics.checkExpressionValueIsNotNull((Object) src, "mCCAtlasClient!!.interac\u2026                        )");
                                                                        studentActivity3.initMediaPlayer(true, src);
                                                                        return;
                                                                    }
                                                                    Intrinsics.throwNpe();
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                    return;
                                                                }
                                                                throw null;
                                                            }
                                                            // Encrypted .pcm media is played through the local DRM proxy.
                                                            String proxyUrl = SignedText.newBuilder("http://127.0.0.1:")
                                                                    .append(StudentSurfaceCallback.this.activity.drmPort)
                                                                    .append("/?url=")
                                                                    .append(URLEncoder.encode(url))
                                                                    .toString();
                                                            // The proxy address is built from the loopback host,
                                                            // drmPort and the URL encoded by URLEncoder, which
                                                            // turns a/b.pcm into a%2Fb.pcm. The DRM server is
                                                            // reset before the player opens the address, and a
                                                            // null drmServer throws before any playback.
                                                            DWDRMServer drmServer = StudentSurfaceCallback.this.activity.drmServer;
                                                            if (drmServer == null) {
                                                                Intrinsics.throwNpe();
                                                                throw null;
                                                            }
                                                            drmServer.reset();
                                                            StudentSurfaceCallback.this.activity.initMediaPlayer(true, proxyUrl);
                                                        }
                                                    }
                                                });
                                            } else {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                            // Clearing the flag here means that, without a paused record, the
                            // interact-bean path runs at most once per time hasVideoStream is set.
                            this.activity.hasVideoStream = false;
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Exception e) {
                // Any failure in either branch, including NullPointerException and JSONException,
                // is printed and not thrown further. The flags hold whatever values they had
                // reached when the failure happened.
                e.printStackTrace();
            }
        } else {
            Intrinsics.checkParameterIsNotNull(surfaceHolder, "holder");
            throw null;
        }
    }
}
