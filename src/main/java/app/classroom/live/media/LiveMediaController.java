/*
 * Controls the local user's microphone and camera in a live classroom and tells the room about
 * each change. Requests take three routes: RtcEngine calls through the QoS monitor's RtcManager,
 * signaling commands through the RTM command sender, and updates to the local member's entry in
 * RoomMemberRegistry. The mediaMode and lianmaiMode fields and the audioEnabled and videoEnabled
 * flags are shared state that decide which engine calls run. startMicrophone applies the stored
 * flags, while leaveMicrophone switches both off. addLiveStatusListener starts the token fetch
 * that leads to joining the channel.
 */
package app.classroom.live.media;

import android.content.Context;

import app.rtc.GlobalState;
import app.rtc.RoomMemberRegistry;
import app.rtc.RoomState;
import app.rtc.SaasCommandLogger;
import telvafen.rtc.RtcManager;
import app.live.model.RtcQosMonitor;

import com.allalix.cp.base.entity.LianmaiModel;
import com.allalix.cp.base.entity.MediaModel;
import com.allalix.cp.base.entity.RoomMemberInfo;
import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveMediaController implements LiveMediaListener {

  /**
   * Its commandSender carries every room signaling message sent by this controller.
   */
  public RTMDataAdapter rtmAdapter;

  /**
   * Its rtc member is cast to RtcManager wherever an engine is needed, so any other implementation
   * makes those casts throw ClassCastException.
   */
  public RtcQosMonitor rtcAdapter;

  public int videoProfile;

  /**
   * Chooses which branches of the enable methods act: audio acts in MEDIA_MODE_BOTH and
   * MEDIA_MODE_AUDIO, and video only in MEDIA_MODE_BOTH.
   */
  @NotNull
  public MediaModel mediaMode;

  /**
   * Compared with LIANMAI_MODE_AUTO to build the flag sent with hands-up and hands-up-cancel
   * commands.
   */
  @NotNull
  public LianmaiModel lianmaiMode;

  /**
   * Desired states applied by startMicrophone; setAudioEnabled and setVideoEnabled never write
   * these fields.
   */
  public boolean audioEnabled;

  public boolean videoEnabled;

  /**
   * Set by startMicrophone in both-media mode to the local renderer canvas; null until then.
   */
  @Nullable
  public VideoCanvas localVideoCanvas;

  public EngineHandle engineHandle;

  public ChannelHandle channelHandle;


  public LiveMediaController(@NotNull RTMDataAdapter rtmDataAdapter,
      @NotNull RtcQosMonitor rtcDataAdapter) {
    this.rtmAdapter = rtmDataAdapter;
    this.rtcAdapter = rtcDataAdapter;
    this.videoProfile = 240;
    CollectionsKt.listOf(new Integer[]{Integer.valueOf(videoProfile),
        Integer.valueOf(480), Integer.valueOf(720)});
    this.mediaMode = MediaModel.MEDIA_MODE_BOTH;
    this.lianmaiMode = LianmaiModel.LIANMAI_MODE_AUTO;
    this.audioEnabled = true;
    this.videoEnabled = true;
  }


  /**
   * The listener is not stored here; the TokenCallback joins the channel on success or passes the
   * error to the listener.
   */
  public void addLiveStatusListener(@NotNull LiveStatusListener liveStatusListener) {
    YxMediaDataAdapter.INSTANCE.getRtcToken(new TokenCallback(this, liveStatusListener));
  }


  /**
   * In both-media and audio-only modes, turns local audio capture on or off, mutes or unmutes the
   * outgoing stream to match, and logs the action; other modes make no engine call. With
   * isBroadcast true, the new state is sent to the room under the current user id whatever the
   * mode.
   */
  public void setAudioEnabled(boolean isOn,
      boolean isBroadcast){
    switch(this.mediaMode) {
      case MEDIA_MODE_BOTH: {
        RtcManager.StateProvider provider = (RtcManager.StateProvider) ((RtcManager) this.rtcAdapter.rtc)
            .getStateProvider();
        // A null engine skips the call; enableLocalAudio controls capture and muteLocalAudioStream
        // controls publishing, so both are set.
        RtcEngine engine = provider.activity.engine;
        if (engine != null) {
          engine.enableLocalAudio(isOn);
        }
        RtcEngine muteEngine = provider.activity.engine;
        if (muteEngine != null) {
          muteEngine.muteLocalAudioStream(!isOn);
        }
        if (isOn) {
          SaasCommandLogger.INSTANCE.logOpenAudioVideo("audio");
        } else {
          SaasCommandLogger.INSTANCE.logCloseAudioVideo("audio");
        }
        break;
      }
      case MEDIA_MODE_AUDIO: {
        RtcManager.StateProvider provider = (RtcManager.StateProvider) ((RtcManager) this.rtcAdapter.rtc)
            .getStateProvider();
        RtcEngine engine = provider.activity.engine;
        if (engine != null) {
          engine.enableLocalAudio(isOn);
        }
        RtcEngine muteEngine = provider.activity.engine;
        if (muteEngine != null) {
          muteEngine.muteLocalAudioStream(!isOn);
        }
        if (isOn) {
          SaasCommandLogger.INSTANCE.logOpenAudioVideo("audio");
        } else {
          SaasCommandLogger.INSTANCE.logCloseAudioVideo("audio");
        }
        break;
      }
      default:
        break;
    }
    // Only a broadcast request sends the audio type command.
    if (!isBroadcast) {
    } else {
      String uid = RoomState.instance.getUserId();
      this.rtmAdapter.commandSender.sendAudioType(uid, isOn);
    }
  }

  /**
   * Only MEDIA_MODE_BOTH reaches the engine, so audio-only mode leaves video untouched. The
   * broadcast works as in setAudioEnabled.
   */
  public void setVideoEnabled(boolean isOn,
      boolean isBroadcast){
    switch(this.mediaMode) {
      case MEDIA_MODE_BOTH: {
        // Video takes its engine from the manager's preview state, not from the state provider
        // used for audio.
        RtcManager.PreviewState previewState = ((RtcManager) this.rtcAdapter.rtc).previewState;
        RtcEngine engine = previewState.activity.engine;
        if (engine != null) {
          engine.enableLocalVideo(isOn);
        }
        RtcEngine muteEngine = previewState.activity.engine;
        if (muteEngine != null) {
          muteEngine.muteLocalVideoStream(!isOn);
        }
        // startPreview runs whether video is being turned on or off.
        RtcEngine previewEngine = ((RtcManager) this.rtcAdapter.rtc).previewState.activity.engine;
        if (previewEngine != null) {
          previewEngine.startPreview();
        }
        if (isOn) {
          SaasCommandLogger.INSTANCE.logOpenAudioVideo("video");
        } else {
          SaasCommandLogger.INSTANCE.logCloseAudioVideo("video");
        }
        break;
      }
      default:
        break;
    }
    if (!isBroadcast) {
    } else {
      String uid = RoomState.instance.getUserId();
      this.rtmAdapter.commandSender.sendVideoType(uid,isOn);
    }
  }

  /**
   * Sends an accepting teacher-invite ack, brings the microphone up in the current mediaMode, then
   * clears the local hand-up flag.
   */
  public void openMicrophone() {
    String uid = RoomState.instance.getUserId();
    this.rtmAdapter.commandSender.sendTeacherInviteAck(uid, true);
    this.startMicrophone(mediaMode);
    RoomMemberInfo member = RoomMemberRegistry.INSTANCE.memberByUid(uid);
    if (member != null) {
      member.setHandsUp(false);
    }
  }

  /**
   * Sends a hands-up cancel and clears the local hand-up flag; no engine call is made.
   */
  public void muteMicrophone() {
    String uid = RoomState.instance.getUserId();
    // The flag is true in every lianmai mode except LIANMAI_MODE_AUTO.
    this.rtmAdapter.commandSender.sendHandsupCancel(uid,this.lianmaiMode != LianmaiModel.LIANMAI_MODE_AUTO);
    RoomMemberInfo member = RoomMemberRegistry.INSTANCE.memberByUid(uid);
    if (member != null) {
      member.setHandsUp(false);
    }
  }

  /**
   * Turns audio and video off and sends one down-microphone command carrying the media mode, then
   * marks the local member's audio and video off. The audioEnabled and videoEnabled fields keep
   * their values, so a later startMicrophone restores the earlier choices.
   */
  public void leaveMicrophone() {

    // The logged mode is read from RoomState, not from this controller's lianmaiMode field.
    SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas",
        "down microphone action,mode = " + RoomState.instance.getLianmaiMode().toModelString(), null, 4);

    String uid = RoomState.instance.getUserId();
    // Passing false for isBroadcast suppresses the separate audio and video type messages; the
    // down-microphone command reports the change instead.
    this.setAudioEnabled(false,false);
    this.setVideoEnabled(false,false);

    this.rtmAdapter.commandSender.sendDownMicrophone(uid,mediaMode);
    RoomMemberInfo audioMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
    if (audioMember != null) {
      audioMember.setAudioStatus(false);
    }

    // Each member update repeats the lookup, and a null member skips only that update.
    RoomMemberInfo videoMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
    if (videoMember != null) {
      videoMember.setVideoStatus(false);
    }

  }

  /**
   * 举实手
   */
  public void raiseHand() {
    // Sends hands-up with a flag that is true unless lianmai mode is automatic, and sets the local
    // hand-up flag.
    String uid = RoomState.instance.getUserId();
    this.rtmAdapter.commandSender.sendHandsUp(uid,this.lianmaiMode != LianmaiModel.LIANMAI_MODE_AUTO);
    RoomMemberInfo member = RoomMemberRegistry.INSTANCE.memberByUid(uid);
    if (member != null) {
      member.setHandsUp(true);
    }
  }

  /**
   * Sends the teacher-invite ack with false and clears the local hand-up flag.
   */
  public void lowerHand() {
    String uid = RoomState.instance.getUserId();
    this.rtmAdapter.commandSender.sendTeacherInviteAck(uid,false);
    RoomMemberInfo member = RoomMemberRegistry.INSTANCE.memberByUid(uid);
    if (member != null) {
      member.setHandsUp(false);
    }
  }


  /**
   * Applies the stored audio and video flags, announces the up-microphone with both flags, and
   * updates the local member, also clearing its mute flags. The branch follows mediaModel, but
   * setAudioEnabled and setVideoEnabled switch on this.mediaMode, so the engine calls depend on
   * the field. Modes other than audio and both do nothing after the log line.
   */
  public void startMicrophone(@NotNull MediaModel mediaModel) {
    SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas",
        "up microphone action,mode = " + RoomState.instance.getLianmaiMode().toModelString(), null, 4);

    String uid = RoomState.instance.getUserId();
    switch (mediaModel) {
      case MEDIA_MODE_AUDIO: {
        // In audio mode only audio is applied to the engine, yet the video flag is still sent and
        // stored on the member.
        this.setAudioEnabled(this.audioEnabled, false);
        this.rtmAdapter.commandSender.sendUpMicrophone(uid, mediaModel, this.audioEnabled, this.videoEnabled);

        RoomMemberInfo audioMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (audioMember != null) {
          audioMember.setAudioStatus(this.audioEnabled);
        }

        RoomMemberInfo mediaMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (mediaMember != null) {
          mediaMember.setMediaStatus(true);
        }

        RoomMemberInfo videoMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (videoMember != null) {
          videoMember.setVideoStatus(this.videoEnabled);
        }

        RoomMemberInfo muteAudioMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (muteAudioMember != null) {
          muteAudioMember.setMuteAudio(false);
        }
        break;
      }
      case MEDIA_MODE_BOTH: {

        this.setAudioEnabled(this.audioEnabled,false);
        this.setVideoEnabled(this.videoEnabled,false);
        // A new renderer view is created on every call, from the context held in
        // GlobalState.config.
        Context context = GlobalState.config.getContext();

        RtcEngine engine =
            ((RtcManager)this.rtcAdapter.rtc)
            .previewState.activity.engine;
        VideoCanvas canvas = new VideoCanvas(RtcEngine.CreateRendererView(context));
        // With a null engine the canvas is still created and stored but never bound as the local
        // video.
        if (engine != null) {
          engine.setupLocalVideo(canvas);
        }
        this.localVideoCanvas = canvas;
        rtmAdapter.commandSender.sendUpMicrophone(uid, mediaModel, audioEnabled, videoEnabled);

        RoomMemberInfo mediaMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (mediaMember != null) {
          mediaMember.setMediaStatus(true);
        }

        RoomMemberInfo audioMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (audioMember != null) {
          audioMember.setAudioStatus(this.audioEnabled);
        }

        RoomMemberInfo videoMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (videoMember != null) {
          videoMember.setVideoStatus(this.videoEnabled);
        }

        RoomMemberInfo muteAudioMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (muteAudioMember != null) {
          muteAudioMember.setMuteAudio(false);
        }

        RoomMemberInfo muteVideoMember = RoomMemberRegistry.INSTANCE.memberByUid(uid);
        if (muteVideoMember != null) {
          muteVideoMember.setMuteVideo(false);
        }
        break;
      }
      default:
        break;
    }
  }
}
