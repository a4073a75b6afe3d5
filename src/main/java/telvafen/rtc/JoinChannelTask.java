/*
 * Runnable that configures the owner's Agora RtcEngine and joins a channel. It first installs the
 * callback as the owner's join listener, then does nothing more if the owner has already joined.
 * Otherwise it runs a fixed chain of engine calls in which each checked negative return code stops
 * the chain and reports it through RtcManager.onJoinFailed, together with the name of the step.
 * The setup leaves local audio and video off and muted while remote streams stay unmuted, so the
 * client starts as a receiver.
 */
package telvafen.rtc;

import android.util.Log;

import com.allalix.cp.base.yxrtc.ClientRole;
import com.allalix.cp.base.yxrtc.YxRTC;

import app.rtc.GlobalState;
import app.rtc.SaasCommandLogger;

import app.text.SignedText;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class JoinChannelTask implements Runnable {
    /**
     * The constructor sets all six fields once, and run reads them later without changing them.
     */
    public final RtcManager owner;
    public final YxRTC.Callback options;
    public final String channel;
    public final int uid;
    public final ClientRole role;
    public final String token;


    @Override
    public final void run() {
        // The thread id is logged only when GlobalState.enabled is set, which helps show which
        // thread performs the join.
        if (GlobalState.enabled) {
            StringBuilder append = SignedText.builder("thread id join = ");
            Thread thread = Thread.currentThread();
            Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
            Log.i("telvafen-sdk", append.append(thread.getId()).toString());
        }
        RtcManager owner = this.owner;
        // The listener is replaced before the joined check, so a task run against an already
        // joined manager still swaps in its callback.
        owner.joinListener = this.options;
        RtcManager manager = this.owner;
        // An already joined manager ends the task here, with no failure callback and no engine
        // calls.
        if (!manager.joined) {
            SaasCommandLogger logger = SaasCommandLogger.INSTANCE;
            String tag = "saas";
            String str = this.channel;
            String valueOf = String.valueOf(this.uid);
            // A null channel throws a NullPointerException here, before anything is logged or
            // configured.
            if (str == null) {
                Intrinsics.checkNotNullParameter(str, "channel");
                throw null;
            }
            else if (valueOf == null) {
                Intrinsics.checkNotNullParameter(valueOf, "uid");
                throw null;
            }
            else {
                SaasCommandLogger.writeLog$default(logger, tag, SignedText.concat("rtc join channel=", str, "\uff0cuid=", valueOf), null, 4);
                RtcEngine rtcEngine = manager.engine;
                // With no engine, the failure is reported with code -100 and the message
                // "rtcEngine is null".
                if (rtcEngine != null) {
                    // Every checked step follows the same rule: for example, a return of -2 here
                    // becomes onJoinFailed(manager, -2, "setChannelProfile"), and none of the
                    // later steps run.
                    int prof = rtcEngine.setChannelProfile(1);
                    if (prof < 0) {
                        RtcManager.onJoinFailed(manager, prof, "setChannelProfile");
                        return;
                    }
                    else {
                        // toRtcRole turns the ClientRole into the value the engine expects. The
                        // role must be set after the channel profile and before joining.
                        int rc = rtcEngine.setClientRole(manager.toRtcRole(this.role));
                        if (rc < 0) {
                            RtcManager.onJoinFailed(manager, rc, "setClientRole");
                            return;
                        }
                        else {
                            // The return value of this call is not checked, so a failure here does
                            // not stop the join.
                            rtcEngine.enableWebSdkInteroperability(true);
                            // Volume reports are requested every 200 milliseconds with a smoothing
                            // factor of 3 and no voice activity detection.
                            int log = rtcEngine.enableAudioVolumeIndication(200, 3, false);
                            if (log < 0) {
                                RtcManager.onJoinFailed(manager, log, "enableAudioVolumeIndication");
                                return;
                            }
                            else {
                                // The speech standard audio profile is paired with the education
                                // scenario; a negative result aborts the join.
                                int audio = rtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.SPEECH_STANDARD),
                                        Constants.AudioScenario.getValue(Constants.AudioScenario.EDUCATION));
                                if (audio < 0) {
                                    RtcManager.onJoinFailed(manager, audio, "setAudioProfile");
                                    return;
                                }
                                else {
                                    // None of these seven calls is checked. enableVideo turns the
                                    // video module on, but the local camera stays disabled and the
                                    // local stream muted, so the client sends nothing until other
                                    // code enables its media.
                                    rtcEngine.enableLocalAudio(false);
                                    rtcEngine.muteLocalAudioStream(true);
                                    rtcEngine.muteAllRemoteAudioStreams(false);
                                    rtcEngine.enableVideo();
                                    rtcEngine.enableLocalVideo(false);
                                    rtcEngine.muteLocalVideoStream(true);
                                    rtcEngine.muteAllRemoteVideoStreams(false);

                                    // 240 / 480 / 720 pick the encoder size, anything else falls back to 360x240
                                    rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(manager.timeoutSeconds == 240
                                            ? new VideoEncoderConfiguration.VideoDimensions(360, 240)
                                            : manager.timeoutSeconds == 480 ? new VideoEncoderConfiguration.VideoDimensions(720, 480)
                                            : manager.timeoutSeconds == 720 ? new VideoEncoderConfiguration.VideoDimensions(1080, 720)
                                            : new VideoEncoderConfiguration.VideoDimensions(360, 240),
                                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1,
                                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));

                                    // The empty string fills the optional info slot. A negative
                                    // result reports "joinChannel", while a non-negative result
                                    // simply returns, because this task makes no success callback.
                                    int channel = rtcEngine.joinChannel(this.token, this.channel, "", this.uid);
                                    if (channel < 0) {
                                        RtcManager.onJoinFailed(manager, channel, "joinChannel");
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }

                }
                else {
                    RtcManager.onJoinFailed(manager, -100, "rtcEngine is null");
                    return;
                }
            }
        }
    }

    /**
     * No argument is checked here; a null channel is caught only later, inside run.
     */
    public JoinChannelTask(RtcManager owner, YxRTC.Callback options, String channel, int uid, ClientRole role, String token) {
        this.owner = owner;
        this.options = options;
        this.channel = channel;
        this.uid = uid;
        this.role = role;
        this.token = token;
    }
}
