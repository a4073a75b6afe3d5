/*
 * Carries out the session's media actions (linking the mic, raising a hand, muting, fetching
 * members) through a lazily built LiveMediaController and keeps the link and hand-up state in
 * public fields. requestLink and stopLink branch on lianmaiModel: auto mode changes handupStatus,
 * and the other modes change linkMicroStatus. Stream models are built from RoomMemberRegistry
 * entries. A video canvas is attached only when mediaModel is MEDIA_MODE_BOTH. It is either the
 * controller's local canvas or a new remote renderer set up on the RTC engine. Member-fetch errors
 * go to the session listener, which must be a ClassSessionListener.
 */
package com.allalix.yxclassplatform

import android.content.Context
import android.view.SurfaceView
import app.classroom.live.media.LiveMediaController
import app.rtc.RoomMemberRegistry
import app.rtc.RoomState
import telvafen.rtc.RtcManager
import app.classroom.session.ClassActionMarker
import app.classroom.session.EventMarker
import app.classroom.session.RoomMemberListListener
import app.common.model.stream.convert.RefreshHelper
import com.dravotec.saas.ClassSessionListener
import com.allalix.cp.base.entity.HandupStatus
import com.allalix.cp.base.entity.LianmaiModel
import com.allalix.cp.base.entity.LinkMicroStatus
import com.allalix.cp.base.entity.MediaModel
import com.allalix.cp.base.entity.MediaStreamModel
import com.allalix.cp.base.entity.RoomMemberInfo
import com.allalix.cp.dataadapter.YxMediaDataAdapter
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

internal class MediaImpl(
    private var rtmDataAdapter: com.allalix.cp.dataadapter.RTMDataAdapter,
    private var rtcDataAdapter: app.live.model.RtcQosMonitor,
    @JvmField val classSessionListener: EventMarker,
) : ClassActionMarker {

    val manager: LiveMediaController by lazy {
        LiveMediaController(
            rtmDataAdapter, rtcDataAdapter
        )
    }

    @JvmField var audioEnabled = false
    @JvmField var videoEnabled = false
    /**
     * Only decides whether the stream builders attach a video canvas; startLinkMic takes its own
     * mediaModel argument and does not update this field.
     */
    @JvmField var mediaModel = MediaModel.MEDIA_MODE_BOTH
    /**
     * requestLink and stopLink branch on this mode; it starts as auto.
     */
    @JvmField var lianmaiModel = LianmaiModel.LIANMAI_MODE_AUTO
    @JvmField var linkMicroStatus = LinkMicroStatus.INIT
    @JvmField var handupStatus = HandupStatus.INIT

    override fun fetchMembers(roomId: String, rtmUid: String, listener: RoomMemberListListener?) {
        YxMediaDataAdapter.getRoomUsers(roomId, rtmUid, object :
            YxMediaDataAdapter.ResultCallback<List<RoomMemberInfo>> {
            override fun onError(error: com.allalix.cp.base.YxCPError) {
                (classSessionListener as ClassSessionListener).onError(error)
            }

            // Errors go to the session listener, and results go to the caller's listener.
            override fun onSuccess(data: List<RoomMemberInfo>?) {
                // With a null listener nothing runs; with a listener and null data, the !! throws.
                listener?.onMembersReceived(data!!)
            }
        })
    }

    override fun startLink() {
        // Marks the link as active and resets both enabled flags to false before the controller
        // opens the microphone.
        linkMicroStatus = LinkMicroStatus.LINK_MICING
        videoEnabled = false
        audioEnabled = false
        manager.openMicrophone()
    }

    override fun stopLink() {
        // In auto mode linkMicroStatus is left as it is and only the hand-up state is cleared; in
        // the other modes the link state returns to INIT. The microphone is muted in every case.
        if (lianmaiModel == LianmaiModel.LIANMAI_MODE_AUTO) {
            handupStatus = HandupStatus.INIT
        } else {
            linkMicroStatus = LinkMicroStatus.INIT
        }
        manager.muteMicrophone()
    }

    override fun setMicMuted(enable: Boolean) {
        manager.setAudioEnabled(enable, true)
    }

    override fun setCameraMuted(enable: Boolean) {
        manager.setVideoEnabled(enable, true)
    }

    fun acceptInvite() {
        // Both replies send the local RoomState.userId; the only difference is the accepted flag.
        rtmDataAdapter.commandSender.sendTeacherInviteAck(RoomState.userId, true)
    }

    fun rejectInvite() {
        rtmDataAdapter.commandSender.sendTeacherInviteAck(RoomState.userId, false)
    }

    override fun resetLink() {
        linkMicroStatus = LinkMicroStatus.INIT
        manager.leaveMicrophone()
    }

    override fun requestLink(

    ) {
        // The state recorded depends on the mode: auto gives HandUping, free gives LINK_MICING,
        // and any other mode gives SORT_MICING. raiseHand is called in every case.
        if (lianmaiModel == LianmaiModel.LIANMAI_MODE_AUTO) {
            handupStatus = HandupStatus.HandUping
        } else {

            linkMicroStatus = if (lianmaiModel == LianmaiModel.LIANMAI_MODE_FREE) {
                LinkMicroStatus.LINK_MICING
            } else {
                LinkMicroStatus.SORT_MICING
            }
        }

        manager.raiseHand()
    }

    override fun getStreamModel(): MediaStreamModel? {
        // Returns null when the local user is not in the registry or the conversion yields null.
        val member = RoomMemberRegistry.memberByUid(RoomState.userId)
        return member?.let {
            RefreshHelper.CodecUtils.toStreamModel(it)?.apply {
                if (mediaModel == MediaModel.MEDIA_MODE_BOTH) {
                    //只有在音视频的时候才处理视频
                    this.videoCanvas = manager.localVideoCanvas
                }
            }
        }
    }

    /**
     * 开始连麦
     */
    override fun startLinkMic(
        mediaModel: MediaModel
    ) {
        linkMicroStatus = LinkMicroStatus.LINK_MICING
        manager.startMicrophone(mediaModel)
    }

    fun buildStreamModel(context: Context, rtmUid: String): MediaStreamModel? {
        val member = RoomMemberRegistry.memberByUid(rtmUid.toString())
        return member?.let {
            RefreshHelper.CodecUtils.toStreamModel(it)?.apply {
                if (mediaModel == MediaModel.MEDIA_MODE_BOTH) {
                    //只有在音视频的时候才处理视频
                    val rtcUid = RoomMemberRegistry.memberByUid(rtmUid)!!.rtcUID.toInt()

                    val rtcManager = manager.rtcAdapter.rtc as RtcManager
                    val mRtcEngine = rtcManager.engine
                    // The uid is stored in the preview state and read back below. A uid of 0 skips
                    // setRemoteVideoStreamType.
                    rtcManager.previewState.state = rtcUid
                    // Each call creates a new SurfaceView bound to the remote uid in hidden render
                    // mode.
                    val surface: SurfaceView = RtcEngine.CreateRendererView(context)
                    val videoCanvas = VideoCanvas(
                        surface, VideoCanvas.RENDER_MODE_HIDDEN, rtcUid
                    )
                    // When the engine is null no remote video is set up, but the new canvas is
                    // still attached to the model.
                    mRtcEngine?.setupRemoteVideo(
                        videoCanvas
                    )
                    val remoteUid = rtcManager.previewState.state
                    if (remoteUid != 0) {
                        rtcManager.engine?.setRemoteVideoStreamType(
                            remoteUid, 0
                        )
                    }
                    this.videoCanvas = videoCanvas
                }
            }
        }
    }

}
