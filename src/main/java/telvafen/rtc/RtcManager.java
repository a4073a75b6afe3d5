/*
 * Wraps one RtcEngine behind the YxRTC interface: the constructor creates the engine with a single
 * anonymous IRtcEngineEventHandler, and engine events for this manager arrive through that
 * handler. The handler keeps the volatile joined flag in step with join, rejoin, leave and
 * connection-state events, and passes join results, errors and token events to the listener
 * objects stored in this class's public fields. Several of those listeners are installed only
 * inside onJoinChannelSuccess, so errors and token events reach the classroom side only after a
 * successful join. GlobalState.enabled gates only the Logcat lines; the SaasCommandLogger writes
 * happen whatever its value. leaveChannel and onJoinFailed clear the joined state from the
 * caller's side.
 */
package telvafen.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.YxCPErrorCode;
import com.allalix.cp.base.yxrtc.ClientRole;
import com.allalix.cp.base.yxrtc.YXRTCQosListener;
import com.allalix.cp.base.yxrtc.YxRTC;

import app.rtc.GlobalState;
import app.rtc.SaasCommandLogger;
import app.classroom.live.media.ChannelEventAdapter;
import app.classroom.live.media.ChannelTokenCallback;
import app.classroom.live.media.LiveMediaController;
import app.classroom.live.media.QosCallback;
import app.live.model.RtcEmptyListener;
import app.live.model.RtcEventAdapter;
import app.live.model.RtcQosMonitor;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds the engine plus the listener fields the event handler reads on each callback. The fields
 * are public and mutable, so other classes assign them directly; onJoinChannelSuccess does this
 * through casts to RtcManager. The handler reads each listener into a local before testing it for
 * null, so one callback works on one listener value.
 */
public final class RtcManager implements YxRTC {
    /**
     * Bound to the main thread's looper, so runnables posted to it run on the Android UI thread
     * rather than on the thread that posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so a write made inside an engine callback is visible to a caller of leaveChannel on
     * another thread. Only the join and rejoin success callbacks set it to true. leaveChannel,
     * onJoinFailed, onLeaveChannel and some connection-state changes set it to false.
     */
    public volatile boolean joined;
    /**
     * Read by onJoinChannelSuccess and onJoinFailed, and set to null by leaveChannel. While it is
     * null, a join result is only logged and no caller is told. Both callbacks cast it to
     * ChannelEventAdapter, so it must hold that type.
     */
    public YxRTC.Callback joinListener;
    public YxRTC.EventListener eventListener;
    public YxRTC.AudioListener audioListener;
    public YxRTC.LastmileListener lastmileListener;
    public YxRTC.NetworkQualityListener networkQualityListener;
    public YxRTC.TransportStatsListener transportStatsListener;
    public YxRTC.FirstFrameListener firstFrameListener;
    /**
     * Set in onJoinChannelSuccess to the same QosCallback stored on the channel's RtcQosMonitor.
     * The network-quality, remote-audio and stats callbacks also cast it to QosCallback, not only
     * the volume callback.
     */
    public YXRTCQosListener qosListener;

    public int timeoutSeconds = 240;
    /**
     * Created once in the constructor and never reassigned, so this one engine serves every join
     * and leave made through this manager.
     */
    public final RtcEngine engine;
    /**
     * Returned by getStateProvider. Each instance of this manager has exactly one, and it keeps a
     * reference back to this manager.
     */
    public final StateProvider stateProvider = new StateProvider();
    /**
     * Its state is reset to 0 by leaveChannel when that call clears the preview. It is not changed
     * anywhere else in this class.
     */
    public final PreviewState previewState = new PreviewState();
    /**
     * A field initializer, so the handler already exists when the constructor body passes it to
     * RtcEngine.create. Each override calls super first and then reads the outer manager's fields
     * through RtcManager.this.
     */
    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onApiCallExecuted(int error, String api, String result) {
            super.onApiCallExecuted(error, api, result);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", "rtc onApiCallExecuted " + error + " api:" + api + " result:" + result);
            }

            // Only failed API calls go to the command log. An error of 0 appears only in Logcat,
            // and only when GlobalState.enabled is true.
            if (error != 0) {
                // A null api name is logged as an empty string rather than the text null.
                String finalApi = api == null ? "" : api;
                // writeLog$default is Kotlin's bridge for default arguments. The mask 4 sets bit
                // 2, so the third parameter takes its declared default and the null passed for it
                // is ignored. Every writeLog$default call in this class uses the same form.
                SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                        "saas", "rtc apicall executed err=" + error + " api="
                                + finalApi + " result=" + result, null, 4);
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc onAudioRouteChanged " + routing);

            }
            // Route changes always go to the command log, whether or not Logcat logging is on.
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                    "saas", "rtc audio route changed routing=" + routing, null, 4);
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            // A null speakers array skips the whole method. An empty array runs the loop zero
            // times.
            if (speakers != null) {
                // totalVolume is clamped to the range 0 to 255 before use: 300 becomes 255, -4
                // becomes 0, and 120 stays 120. The same clamped total serves every entry of the
                // array; each speaker's own volume field is not read.
                int adaptVolume = totalVolume;
                if (adaptVolume < 0) {
                    adaptVolume = 0;
                }

                if (adaptVolume > 255) {
                    adaptVolume = 255;
                }

                for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                    // uid 0 marks the local user in the engine's volume reports, so the local user
                    // takes this branch and each remote speaker takes the else branch.
                    if (speaker.uid == 0) {
                        YxRTC.AudioListener audioListener = RtcManager.this.audioListener;
                        YXRTCQosListener qosListener = RtcManager.this.qosListener;
                        if (qosListener != null) {
                            new YXRTCQosListener.AudioVolume(adaptVolume);
                            // The cast assumes the QoS listener is a QosCallback, as set in
                            // onJoinChannelSuccess. Another YXRTCQosListener implementation throws
                            // ClassCastException.
                            LiveMediaController room = ((QosCallback) qosListener).owner.listener.owner;
                        }
                    } else {
                        if (GlobalState.enabled) {
                            Log.i("telvafen-sdk", " rtc onAudioVolumeIndication remote " + adaptVolume);
                        }

                        YXRTCQosListener qosListener = RtcManager.this.qosListener;
                        if (qosListener != null) {
                            new YXRTCQosListener.AudioVolume(adaptVolume);
                            int speakerUid = speaker.uid;
                            LiveMediaController room = ((QosCallback) qosListener).owner.listener.owner;
                        }
                    }
                }
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);

            // Converts the raw engine ints into the YxRTC enums that the switch below and the log
            // line use.
            YxRTC.ConnectionState state1 = YxRTC.ConnectionState.Companion.fromCode(state);
            YxRTC.ConnectionReason reason1 = YxRTC.ConnectionReason.Companion.fromCode(reason);

            if (GlobalState.enabled) {
                String msg = " rtc connection change " + state1 + "  " + reason1 + " " + System.currentTimeMillis() + " " + Thread.currentThread();
                Log.i("telvafen-sdk", msg);
            }

            // A non-null event listener is cast to RtcEventAdapter. The listener wired by
            // onJoinChannelSuccess is of that type; any other type throws ClassCastException here.
            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onConnectionStateChanged");
                }
            }

            // Logs the raw integer state and reason rather than the enum names, so the command log
            // shows engine codes.
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                    "saas", "rtc state changed,state=" + state + ",reason=" + reason, null, 4);

            // Every state other than CONNECTED and RECONNECTING clears joined. CONNECTED
            // itself never sets joined; only the join and rejoin success callbacks do.
            switch(state1) {
                case CONNECTION_STATE_CONNECTED:
                    break;
                default:
                    if (state1 != YxRTC.ConnectionState.CONNECTION_STATE_RECONNECTING) {
                        joined = false;
                    }
            }


            // Runs after the state switch, so a leave or join-failed reason clears joined even
            // when the state is CONNECTED or RECONNECTING. For example, state RECONNECTING with
            // reason JOIN_FAILED ends with joined false.
            if (reason1 == YxRTC.ConnectionReason.CONNECTION_CHANGED_LEAVE_CHANNEL
                    || YxRTC.ConnectionReason.CONNECTION_CHANGED_JOIN_FAILED == reason1) {
                joined = false;
            }
        }

        @Override
        public void onError(int error) {
            super.onError(error);
            if (GlobalState.enabled) {
                String msg = "rtc onError " + error + " " + System.currentTimeMillis() + " " + Thread.currentThread().getId();
                Log.i("telvafen-sdk", msg);
            }
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                    "saas", "rtc error,reason=" + error, null, 4);
            // An error reaches the classroom side along eventListener, then its monitor's
            // listener, then ChannelTokenCallback.owner.listener.liveStatusListener. If the event
            // listener or the monitor's listener is null, the error is only logged.
            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onError");
                }
                RtcQosMonitor.QosCallback channelCallback = channelHandler.monitor.listener;
                if (channelCallback != null) {
                    // The reported YxCPError combines the RtcInnerError code with the engine's
                    // error number, so the receiver gets both the category and the engine's code
                    // in one value.
                    YxCPErrorCode code = YxCPErrorCode.RtcInnerError;
                    ((ChannelTokenCallback) channelCallback).owner.listener.liveStatusListener
                            .onError(new YxCPError(code, code.getCode() + error));
                }
            }

        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc local audio frame");
            }
            // The startup delay of the first local audio frame is written to the command log
            // whether or not a first-frame listener is set.
            String elapsedStr = String.valueOf(elapsed);
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas",
                    "rtc audio local first frame elapsed = " + elapsedStr, null, 4);
            // A non-null first-frame listener is cast to RtcEmptyListener, the type
            // onJoinChannelSuccess installs. The first-frame, video-state, mute and microphone
            // callbacks below do the same.
            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onFirstLocalAudioFrame");
                }
            }

        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc local video frame");
            }

            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onFirstLocalVideoFrame");
                }
            }

            // The command-log line comes after the listener step, so it is written even when no
            // first-frame listener is set.
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                    "saas", "on first local video frame", null, 4);
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc remote audio frame");
            }

            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onFirstRemoteAudioFrame");
                }
            }

            // uid and elapsed are turned into strings only for the command-log line that follows.
            String uidStr = String.valueOf(uid);
            String elapsedStr = String.valueOf(elapsed);
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas",
                    "rtc audio remote first frame uid = " + uidStr + " elapsed = " + elapsedStr, null, 4);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc remote video decode " + uid);
            }

            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc remote video decode " + uid);
            }

            // Same RtcEmptyListener cast as the other first-frame callbacks. This callback also
            // writes its own line to the command log.
            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onFirstRemoteVideoDecoded");
                }
            }

            // Decoding the first remote video frame is logged under the same text whether or not a
            // first-frame listener is set.
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                    "saas", "on first remote video frame", null, 4);
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc remote video frame " + uid);
            }

            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onFirstRemoteVideoFrame");
                }
            }

        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            if (GlobalState.enabled) {
                String msg = " rtc join channel success " + uid + " " + System.currentTimeMillis() + " " + Thread.currentThread().getId();
                Log.i("telvafen-sdk", msg);
            }
            // joined is set before the join listener runs, so code reached from
            // liveStatusListener.onSuccess already sees the manager as joined.
            RtcManager.this.joined = true;
            // With no join listener, as after leaveChannel cleared it, the success is only logged
            // and none of the channel listeners below are installed.
            YxRTC.Callback callback = RtcManager.this.joinListener;
            if (callback != null) {
                ChannelEventAdapter joinCallback = (ChannelEventAdapter) callback;
                // Wire the channel's listeners to this engine once the join succeeded
                RtcQosMonitor rtcChannel = joinCallback.listener.owner.rtcAdapter;
                // The ChannelTokenCallback stored as the monitor's listener is the object that
                // onError, onRequestToken and onTokenPrivilegeWillExpire later reach through
                // RtcEventAdapter.monitor.listener.
                rtcChannel.listener = new ChannelTokenCallback(joinCallback);
                // The monitor's rtc is cast to RtcManager, so the monitor must hold a RtcManager.
                // When it holds this very instance, the eventListener check after this block
                // already finds the new RtcEventAdapter.
                YxRTC channelRtc = rtcChannel.rtc;
                RtcEventAdapter channelHandler = new RtcEventAdapter(rtcChannel);
                ((RtcManager) channelRtc).eventListener = channelHandler;
                YxRTC mediaRtc = rtcChannel.rtc;
                RtcEmptyListener mediaHandler = new RtcEmptyListener();
                ((RtcManager) mediaRtc).firstFrameListener = mediaHandler;
                // rtcAdapter is read a second time here. The same QosCallback is stored both on
                // the monitor and, in the next lines, on the manager's qosListener, so both hold
                // one object.
                RtcQosMonitor qosChannel = joinCallback.listener.owner.rtcAdapter;
                qosChannel.qosListener = new QosCallback(joinCallback);
                YxRTC qosRtc = qosChannel.rtc;
                YXRTCQosListener channelQosListener = qosChannel.qosListener;
                ((RtcManager) qosRtc).qosListener = channelQosListener;
                // onSuccess is called only after the event, first-frame and QoS listeners are
                // installed. Any engine event the caller triggers from onSuccess therefore finds
                // them in place.
                joinCallback.listener.liveStatusListener.onSuccess();
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "\u52a0\u5165rtc\u6210\u529f");
                }
            }

            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onJoinChannelSuccess");
                }
            }

            // The success line is written to the command log even when no join listener was set
            // and no wiring took place.
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                    "saas", "rtc join channel success", null, 4);
        }

        @Override
        public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
            super.onLastmileProbeResult(result);
            if (GlobalState.enabled) {
                // A null result still produces a Logcat line, with null shown for both state and
                // round-trip time.
                String msg = " rtc onLastmileProbeResult " + (result != null ? result.state : null) + " 延迟 " + (result != null ? result.rtt : null);
                Log.i("telvafen-sdk", msg);
            }

            // A null probe result is skipped. For a non-null result, a state of 1 maps to
            // COMPLETE, 2 maps to INCOMPLETE_NO_BWE, and any other value maps to UNKNOWN.
            if (result != null) {
                YxRTC.NetQualityDetailState state;
                switch(result.state) {
                    case 1:
                        state = YxRTC.NetQualityDetailState.COMPLETE;
                        break;
                    case 2:
                        state = YxRTC.NetQualityDetailState.INCOMPLETE_NO_BWE;
                        break;
                    default:
                        state = YxRTC.NetQualityDetailState.UNKNOWN;
                }

            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc onLastmileQuality  " + quality);
            }

            YxRTC.NetQualityState state;
            switch(quality) {
                case 1:
                case 2:
                    state = YxRTC.NetQualityState.GOOD;
                    break;
                case 3:
                    state = YxRTC.NetQualityState.NORMAL;
                    break;
                case 4:
                    state = YxRTC.NetQualityState.BAD;
                    break;
                case 5:
                    state = YxRTC.NetQualityState.VERY_BAD;
                    break;
                case 6:
                    state = YxRTC.NetQualityState.NONE;
                    break;
                default:
                    state = YxRTC.NetQualityState.UNKNOWN;
            }


        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            super.onLeaveChannel(stats);
            if (GlobalState.enabled) {
                String msg = " rtc leave channel success " + System.currentTimeMillis() + ' ' + Thread.currentThread();
                Log.i("telvafen-sdk", msg);
            }

            // Leaving clears joined but leaves every listener field set. Events arriving after the
            // leave still find the old listeners.
            RtcManager.this.joined = false;
            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onLeaveChannel");
                }
            }

        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
            super.onLocalVideoStats(stats);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc onLocalVideoStats ");
            }

        }

        @Override
        public void onMicrophoneEnabled(boolean enabled) {
            super.onMicrophoneEnabled(enabled);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc onMicrophoneEnabled " + enabled);
            }

            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onMicrophoneEnabled");
                }
            }

        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc onNetworkQuality " + uid + " txQuality " + txQuality + " rxQuality " + rxQuality);
            }

            // uid 0 is the local user here too. Only its report goes through the tx-quality
            // mapping: 1 maps to VERY_GOOD, 6 to NONE, and values outside 1 to 6, such as 0, map
            // to UNKNOWN.
            if (uid == 0) {
                YXRTCQosListener qosListener = RtcManager.this.qosListener;
                if (qosListener != null) {
                    YXRTCQosListener.NetworkQuality quality = new YXRTCQosListener.NetworkQuality(uid, txQuality, rxQuality);
                    QosCallback roomQosListener = (QosCallback) qosListener;
                    YxRTC.NetQualityState state;
                    switch(quality.getTxQuality()) {
                        case 1:
                            state = YxRTC.NetQualityState.VERY_GOOD;
                            break;
                        case 2:
                            state = YxRTC.NetQualityState.GOOD;
                            break;
                        case 3:
                            state = YxRTC.NetQualityState.NORMAL;
                            break;
                        case 4:
                            state = YxRTC.NetQualityState.BAD;
                            break;
                        case 5:
                            state = YxRTC.NetQualityState.VERY_BAD;
                            break;
                        case 6:
                            state = YxRTC.NetQualityState.NONE;
                            break;
                        default:
                            state = YxRTC.NetQualityState.UNKNOWN;
                    }
                }
            } else {
                YXRTCQosListener qosListener = RtcManager.this.qosListener;
                if (qosListener != null) {
                    new YXRTCQosListener.NetworkQuality(uid, txQuality, rxQuality);
                    QosCallback roomQosListener = (QosCallback) qosListener;
                }
            }

        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            if (GlobalState.enabled) {
                String msg = " rtc rejoin channel success " + channel + " " + uid + " " + System.currentTimeMillis() + " " + Thread.currentThread();
                Log.i("telvafen-sdk", msg);
            }

            // A rejoin after a network drop restores joined, in case a state other than CONNECTED
            // or RECONNECTING cleared it meanwhile. The join listener is not called again.
            RtcManager.this.joined = true;
            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onReJoinChannelSuccess");
                }
            }

        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onRemoteAudioStateChanged");
                }
            }

        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
            super.onRemoteAudioStats(stats);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc onRemoteAudioStats ");
            }

            // Null stats are ignored. Otherwise the per-user audio fields are copied, with the
            // sender's uid as the first value.
            if (stats != null) {
                YXRTCQosListener qosListener = RtcManager.this.qosListener;
                if (qosListener != null) {
                    new YXRTCQosListener.RemoteAudioStats(stats.uid, stats.quality, stats.networkTransportDelay, stats.jitterBufferDelay, stats.audioLossRate);
                    QosCallback roomQosListener = (QosCallback) qosListener;
                }
            }

        }

        @Override
        public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            super.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
            // No null check is needed for the arguments, which are all ints. Only the QoS listener
            // is checked.
            YXRTCQosListener qosListener = RtcManager.this.qosListener;
            if (qosListener != null) {
                new YXRTCQosListener.RemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
                QosCallback roomQosListener = (QosCallback) qosListener;
            }


        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc remote video state " + uid + " " + state);
            }

            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onRemoteVideoStateChanged");
                }
            }

        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc onRemoteVideoStats ");
            }

        }

        @Override
        public void onRequestToken() {
            super.onRequestToken();
            // A token request is forwarded as onTokenExpire(2), while onTokenPrivilegeWillExpire
            // sends onTokenExpire(1). The argument is what lets the receiver tell the two events
            // apart.
            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onRequstToken");
                }
                // A token event goes through the same eventListener and monitor listener chain as
                // onError. Before that chain is wired, the event is only logged.
                RtcQosMonitor.QosCallback channelCallback = channelHandler.monitor.listener;
                if (channelCallback != null) {
                    ((ChannelTokenCallback) channelCallback).onTokenExpire(2);
                }
            }

        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            super.onRtcStats(stats);
            // Null stats are skipped. The fifteen engine fields are copied into one RtcStats value
            // in the order its constructor takes them.
            if (stats != null) {
                YXRTCQosListener qosListener = RtcManager.this.qosListener;
                if (qosListener != null) {
                    new YXRTCQosListener.RtcStats(stats.totalDuration, stats.txBytes, stats.rxBytes, stats.txKBitRate, stats.rxKBitRate, stats.txAudioKBitRate, stats.rxAudioKBitRate, stats.txVideoKBitRate, stats.rxVideoKBitRate, stats.txPacketLossRate, stats.rxPacketLossRate, stats.users, stats.lastmileDelay, stats.cpuTotalUsage, stats.cpuAppUsage);
                    LiveMediaController room = ((QosCallback) qosListener).owner.listener.owner;
                }
            }

        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            // The coming expiry is written to the command log first, so it is recorded even when
            // no listener chain is wired to act on it.
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "rtc token will expire", null, 4);
            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onTokenPrivilegeWillExpire");
                }
                // The monitor's listener must be a ChannelTokenCallback, as installed by
                // onJoinChannelSuccess.
                RtcQosMonitor.QosCallback channelCallback = channelHandler.monitor.listener;
                if (channelCallback != null) {
                    ((ChannelTokenCallback) channelCallback).onTokenExpire(1);
                }
            }

        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            super.onUserEnableLocalVideo(uid, enabled);
            if (GlobalState.enabled) {
                String msg = " rtc enable local video " + uid + " " + enabled + " " + System.currentTimeMillis() + " " + Thread.currentThread();
                Log.i("telvafen-sdk", msg);
            }

            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onUserEnableLocalVideo");
                }
            }

            // The remote user's uid and enabled flag go to the command log, after the first-frame
            // listener step.
            String uidStr = String.valueOf(uid);
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas",
                    "remote enable local video=" + enabled + " uid=" + uidStr, null, 4);
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            super.onUserEnableVideo(uid, enabled);
            if (GlobalState.enabled) {
                String msg = " rtc user enable video " + uid + " " + enabled + " " + System.currentTimeMillis() + " " + Thread.currentThread();
                Log.i("telvafen-sdk", msg);
            }

            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onUserEnableVideo");
                }
            }

            // Logged in the same form as onUserEnableLocalVideo, but with its own text, so the two
            // events stay apart in the command log.
            String uidStr = String.valueOf(uid);
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas",
                    "remote enable video = " + enabled + " uid=" + uidStr, null, 4);

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            if (GlobalState.enabled) {
                String msg = " rtc user join " + uid + " " + System.currentTimeMillis() + " " + Thread.currentThread();
                Log.i("telvafen-sdk", msg);
            }

            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                String uidStr = String.valueOf(uid);
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onUserJoined");
                }
            }

            // User joins use a dedicated logger method rather than writeLog$default. It receives
            // the uid and the join delay as strings.
            SaasCommandLogger.INSTANCE.logRtcUserJoined(String.valueOf(uid), String.valueOf(elapsed));
        }

        @Override
        public void onUserMuteAudio(int uid, boolean enabled) {
            super.onUserMuteAudio(uid, enabled);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc user mute audio " + uid + " " + enabled);
            }

            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onUserMuteAudio");
                }
            }

            // Mute changes of remote audio are always written to the command log, with the enabled
            // flag and the uid.
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "rtc audio remote mute=" + enabled + " uid=" + uid, null, 4);
        }

        @Override
        public void onUserMuteVideo(int uid, boolean enabled) {
            super.onUserMuteVideo(uid, enabled);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc user mute video " + uid + " " + enabled);
            }

        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", " rtc user leave " + uid + " " + System.currentTimeMillis() + " " + Thread.currentThread());
            }

            YxRTC.EventListener eventListener = RtcManager.this.eventListener;
            if (eventListener != null) {
                String uidStr = String.valueOf(uid);
                RtcEventAdapter channelHandler = (RtcEventAdapter) eventListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onUserOffline");
                }
            }

            // The offline reason is logged as the raw engine integer.
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas",
                    "rtc user offline uid=" + uid + " reason=" + reason, null, 4);
        }

        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int elapsed) {
            super.onVideoSizeChanged(uid, width, height, elapsed);
            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onVideoSizeChanged");
                }
            }

        }

        @Override
        public void onVideoStopped() {
            super.onVideoStopped();
            YxRTC.FirstFrameListener firstFrameListener = RtcManager.this.firstFrameListener;
            if (firstFrameListener != null) {
                RtcEmptyListener mediaHandler = (RtcEmptyListener) firstFrameListener;
                if (GlobalState.enabled) {
                    Log.i("telvafen-sdk", "onVideoStopped");
                }
            }

        }

        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            // Warnings go only to Logcat and only when GlobalState.enabled is true. They are not
            // written to the command log.
            if (GlobalState.enabled) {
                String msg = "rtc onWarning " + warn + " " + System.currentTimeMillis() + "  " + Thread.currentThread().getId();
                Log.i("telvafen-sdk", msg);
            }

        }
    };

    /**
     * Passes the application context, so the engine does not keep a shorter-lived context alive.
     * Video and audio are both enabled at creation. After leaveChannel(true) has disabled video,
     * nothing in this class turns it back on.
     */
    public RtcManager(Context context, String appId) {
        engine = RtcEngine.create(context.getApplicationContext(), appId, eventHandler);
        engine.setLogFilter(15);
        engine.enableVideo();
        engine.enableAudio();
    }

    /**
     * Returns the same StateProvider instance on every call.
     */
    public YxRTC.Listener getStateProvider() {
        return stateProvider;
    }

    /**
     * Leaves the channel only while joined. clearPreview chooses between fully stopping local
     * video before the leave and restarting the preview after it.
     */
    public void leaveChannel(boolean clearPreview) {
        // When not joined, the call does nothing at all: it does not clear the preview, log, or
        // touch the engine.
        if (joined) {
            // joined and joinListener are cleared before the engine leaves. A join success that
            // arrives later therefore skips the listener wiring and onSuccess, although that
            // callback still sets joined to true.
            joined = false;
            joinListener = null;
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                    "saas", "rtc leave channel", null, 4);
            RtcEngine currentEngine = engine;
            if (currentEngine != null) {
                RtcEngine volumeEngine = RtcManager.this.engine;
                if (volumeEngine != null) {
                    // An interval of 0 turns off the engine's volume reports, so
                    // onAudioVolumeIndication stops firing for the channel being left.
                    volumeEngine.enableAudioVolumeIndication(0, 3, false);
                }

                // With clearPreview true, the preview state is reset to 0 and the engine stops the
                // preview, disables local video and disables video, all before leaving.
                if (clearPreview) {
                    PreviewState preview = previewState;
                    preview.state = 0;
                    RtcEngine previewEngine = RtcManager.this.engine;
                    if (previewEngine != null) {
                        previewEngine.stopPreview();
                        previewEngine.enableLocalVideo(false);
                        previewEngine.disableVideo();
                    }
                }

                // joined was already cleared above, so a failed leave, with a non-zero result, is
                // logged as a failure yet the flag stays false. A second leaveChannel call then
                // returns at the first check.
                int res = currentEngine.leaveChannel();
                if (res != 0) {
                    SaasCommandLogger.INSTANCE.logLeaveChannelFailed(res);
                } else {
                    SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE,
                            "saas", "rtc leave channel success", null, 4);
                }


                // With clearPreview false, the preview is restarted after the leave, so the local
                // camera view keeps running outside the channel.
                if (!clearPreview) {
                    RtcEngine previewEngine = RtcManager.this.engine;
                    if (previewEngine != null) {
                        previewEngine.startPreview();
                    }

                }
            }
        }
    }


    /**
     * Maps BROADCASTER to 1 and AUDIENCE to 2. Any other constant throws
     * NoWhenBranchMatchedException, and a null role throws NullPointerException at the switch.
     */
    public final int toRtcRole(ClientRole role) {
        int result;
        switch (role) {
            case BROADCASTER :
                result = 1;
                break;
            case AUDIENCE:
                result = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }


    /**
     * Takes the manager as an explicit parameter instead of using this. It clears joined, reports
     * the failure to the join listener if one is set, and always logs the code.
     */
    public static final void onJoinFailed(RtcManager $this, int error, String msg) {
        $this.joined = false;
        YxRTC.Callback callback = $this.joinListener;
        if (callback != null) {
            ChannelEventAdapter joinCallback = (ChannelEventAdapter) callback;
            if (GlobalState.enabled) {
                Log.i("telvafen-sdk", "\u52a0\u5165rtc\u5931\u8d25");
            }
            YxCPErrorCode code = YxCPErrorCode.JoinRtcChannelError;
            // The reported error combines the JoinRtcChannelError code with the engine's failure
            // number, in the same way onError does with RtcInnerError.
            joinCallback.listener.liveStatusListener.onError(new YxCPError(code, code.getCode() + error));
        }

        SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas",
                "rtc join channel fail code = " + error, null, 4);
    }

    /**
     * Holds only a reference back to the enclosing manager. getStateProvider hands it out as the
     * YxRTC.Listener.
     */
    public final class StateProvider implements YxRTC.Listener {
        public final RtcManager activity = RtcManager.this;
    }

    /**
     * Holds the reference back to the manager plus one int state. leaveChannel(true) is the only
     * code in this class that writes state, setting it to 0.
     */
    public final class PreviewState implements YxRTC.Observer {
        public final RtcManager activity = RtcManager.this;
        public int state;
    }
}
