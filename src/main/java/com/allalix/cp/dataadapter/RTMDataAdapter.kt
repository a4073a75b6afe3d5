/*
 * Turns packets arriving on a YxRTM connection into updates to RoomMemberRegistry and RoomState
 * and into typed callback calls, and also sends control packets back out. The constructor
 * registers a ClassTransportImpl as the RTM message listener and gives it the main-thread handler
 * and a shared PacketProcessor. The handler switches on msg.what, casts msg.obj to the proto type
 * paired with that code, updates the registry and room state, logs through SaasCommandLogger, and
 * calls whichever callback field is set. Outgoing traffic goes the other way: CommandSender and
 * ClientStatusSender build packets and pass them to transport.sendPacket.
 */
package com.allalix.cp.dataadapter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.live.model.DocumentCommandElement
import app.live.model.DocumentState2
import app.live.model.MarkInfo
import app.live.model.TextElement
import app.telvafen.packet.ControlRequestBuilder
import app.telvafen.packet.OperationRequestBuilder
import app.telvafen.packet.MediaControlRequests
import app.telvafen.packet.PacketProcessor
import app.telvafen.packet.WhiteboardOpsSwitchMap
import app.rtc.RoomMemberRegistry
import app.rtc.RoomState
import app.rtc.SaasCommandLogger
import app.rtc.GlobalState
import d.c0.e.a.api.LoginApi
import cloud.garrobex.CloudRequestBuilder
import com.allalix.network.YxNetworkManager.Companion.createService
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.YxCPErrorCode
import com.allalix.network.YxHttpResult
import io.reactivex.functions.Consumer
import com.allalix.cp.base.entity.AnswerCard
import com.allalix.cp.base.entity.AnswerCardResult
import com.allalix.cp.base.entity.Brainstom
import com.allalix.cp.base.entity.MediaModel
import com.allalix.cp.base.entity.PresenterVoteRelay
import com.allalix.cp.base.entity.StudentAnswerCardResult
import com.allalix.cp.base.entity.Vote
import com.allalix.cp.base.entity.VoteResult
import com.allalix.cp.base.entity.VoteStyle
import com.allalix.cp.base.yxrtm.YxRTM
import com.allalix.cp.base.yxrtm.YxRTMImpl
import com.allalix.cp.dataadapter.transport.ClassTransportImpl
import io.reactivex.disposables.CompositeDisposable
import app.proto.AnswercardResult
import app.proto.AnswercardStuReply
import app.proto.MediaInfo as AudioType
import app.proto.BrainstomCancel
import app.proto.BrainstomPub
import app.proto.BrainstomReply
import app.proto.CallName
import app.proto.CallNameAck
import app.proto.CancelMark
import liveroom.Control
import app.proto.DownMicrophone
import app.proto.StringTriple as EnterRoom
import app.proto.Forbidden
import app.proto.ForbiddenCancel
import app.proto.NamedFlagMessage as Handsup
import app.proto.TextFlagMessage as HandsupCancel
import app.proto.NameMessage as KickOut
import app.proto.TextMessage as KickUserFromSpeak
import app.proto.RoomTextInfo as LeaveRoom
import app.proto.MuteInfo as Mute
import app.proto.MuteCancel
import app.proto.StatusMessage as NotifyClientStatus
import app.proto.OpenMark
import liveroom.Richmedia
import app.proto.SetPresenter
import app.proto.SetPresenterCancel
import app.proto.TextPairMessage as StartLive
import app.proto.StringPair as StopLive
import app.proto.Text as TeacherInvite
import app.proto.TeacherInviteCancel
import app.proto.TimeDown
import app.proto.TimeDownStop
import app.proto.DualStatusMessage as UpMicrophone
import app.proto.MediaStatusInfo as VideoType
import app.proto.VoteReply

/**
 * Construction registers listeners at once, so each instance adds one transport and one
 * ConnectionListener to the given rtm; a second adapter on the same rtm adds a second pair.
 */
class RTMDataAdapter(
    config: CloudRequestBuilder,
    val rtm: YxRTM,
    val compositeDisposable: CompositeDisposable,
    val onRemoteLogin: () -> Unit
) {
    /**
     * Every callback field starts null and is set from outside. When one is null, the matching
     * handler branch still updates RoomMemberRegistry and RoomState and still logs; only the
     * notification is dropped.
     */
    var liveCallback: LiveStateCallback? = null
    var memberCallback: MemberControlCallback? = null
    var kickoutCallback: KickoutCallback? = null
    var classStateCallback: ClassStateCallback? = null
    var presenterCallback: PresenterCallback? = null
    var documentCallback: DocumentCallback? = null
    var memberStatusCallback: MemberStatusCallback? = null
    /**
     * Passed to the transport's constructor and later cleared by clearStatuses using the
     * transport's processor keys, so both must keep referring to this one instance.
     */
    private val statusCache = PacketProcessor()
    /**
     * Id of the last live whose stop was forwarded, starting empty; the code-101 branch compares
     * against it so that repeated stops for one live reach onLiveStopped only once.
     */
    private var liveId = ""
    /**
     * Bound to the main looper, so every branch and every callback it fires runs on the main
     * thread, whatever thread posted the message. Each branch casts msg.obj to the type tied to
     * its what code, so a mismatched pair throws ClassCastException on the main thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                100 -> {//开始直播
                    val startLive = msg.obj as StartLive
                    SaasCommandLogger.logStartLive(startLive.label)
                    // A start whose label equals the current non-empty RoomState.liveId counts as
                    // a repeat and returns early; any other start asks liveCallback to reload the
                    // room detail.
                    if (RoomState.liveId.isNotEmpty() && RoomState.liveId == startLive.label) {
                        return true
                    }
                    liveCallback?.loadRoomDetail()

                }
                101 -> {//结束直播
                    val stopLive = msg.obj as StopLive
                    SaasCommandLogger.logStopLive(stopLive.second)
                    // Both checks must pass. Example: with "A" already handled and
                    // RoomState.liveId "B", a stop for "A" is skipped as a repeat, a stop for "C"
                    // is skipped as another live, and only a stop for "B" is forwarded and
                    // recorded.
                    if (liveId != stopLive.second) {
                        if (stopLive.second == RoomState.liveId) {
                            liveCallback?.onLiveStopped(stopLive.second)
                            liveId = stopLive.second
                        }
                    }
                }
                102 -> {//标记
                    val openMark = msg.obj as OpenMark
                    SaasCommandLogger.logOpenMark(openMark.userId)
                    // The registry flag is set before onMarkChanged, but RoomState.screenShare for
                    // the local user is set after it, so a listener reading screenShare inside
                    // this callback still sees the old value.
                    RoomMemberRegistry.memberByUid(openMark.userId)?.isLabel = true
                    memberStatusCallback?.onMarkChanged(openMark.userId, true)
                    if (openMark.userId == RoomState.userId) {
                        RoomState.screenShare = true
                    }
                }
                103 -> {//取消标记
                    val cancelMark = msg.obj as CancelMark
                    RoomMemberRegistry.memberByUid(cancelMark.userId)?.isLabel = false
                    SaasCommandLogger.logCancelMark(cancelMark.userId)
                    if (cancelMark.userId == RoomState.userId) {
                        RoomState.screenShare = false
                    }
                    // Unlike the mark branch, screenShare is already cleared when this callback
                    // fires, so listeners see the new value here.
                    memberStatusCallback?.onMarkChanged(cancelMark.userId, false)
                }
                104 -> {//踢出
                    val kickOut = msg.obj as KickOut
                    SaasCommandLogger.logKickOut(kickOut.name)
                    kickoutCallback?.onKicked(kickOut.name)
                }
                105 -> {//举手
                    val handsup = msg.obj as Handsup
                    SaasCommandLogger.logHandsUp(handsup.text)
                    // Only the registry's hands-up flag changes; the message's flag is passed to
                    // onHandupChanged as its second argument, unchanged.
                    RoomMemberRegistry.memberByUid(handsup.text)?.isHandsUp = true
                    memberCallback?.onHandupChanged(handsup.text, handsup.flag)

                }
                106 -> {//举手ack
                    val ack = msg.obj as Control.HandsupAck
                    // The hands-up flag is cleared whatever the teacher answered, since the
                    // request is settled either way.
                    RoomMemberRegistry.memberByUid(ack.userId)?.isHandsUp = false
                    // The log reads result.number and the callback reads resultValue. In both, 2
                    // counts as agreement and any other value as refusal, and this call always
                    // passes true as the third argument.
                    SaasCommandLogger.logHandsUpAck(if (ack.result.number == 2) "agree" else "refused")
                    memberCallback?.onHandupCancelled(ack.userId, ack.resultValue == 2, true)
                }
                107 -> {//取消举手
                    val handsupCancel = msg.obj as HandsupCancel
                    SaasCommandLogger.logHandsupCancel(handsupCancel.text)
                    RoomMemberRegistry.memberByUid(handsupCancel.text)?.isHandsUp = false
                    memberCallback?.onUserVideoChanged(handsupCancel.text, true)
                }
                108 -> {//将用户踢下连麦
                    val kickUserFromSpeak = msg.obj as KickUserFromSpeak
                    SaasCommandLogger.logKickUserFromSpeak(kickUserFromSpeak.text)
                    memberCallback?.onSpeakKicked(kickUserFromSpeak.text)

                }
                110 -> {//老师邀上
                    val teacherInvite = msg.obj as TeacherInvite
                    SaasCommandLogger.logTeacherInvite(teacherInvite.text)
                    memberCallback?.onUserLinkEnded(teacherInvite.text)

                }
                111 -> {//老师邀上回应
                    val inviteAck = msg.obj as Control.TeacherInviteAck
                    SaasCommandLogger.logTeacherInviteAck(inviteAck.userId)
                    // The invite answer is reduced to a boolean that is true only for
                    // Result.Agree; any other result, including unrecognised ones, passes false.
                    memberCallback?.onUserMuteChanged(
                        inviteAck.userId,
                        inviteAck.result == Control.TeacherInviteAck.Result.Agree
                    )
                }
                112 -> {//本人下麦
                    // No payload is read for this code; it always reports the local
                    // RoomState.userId to onSpeakKicked.
                    memberCallback?.onSpeakKicked(RoomState.userId)
                }
                113 -> {//设为主讲
                    val setPresenter = msg.obj as SetPresenter
                    Log.i("RTMDataAdapter", "userId: " + RoomState.userId)
                    SaasCommandLogger.logSetPresenter(setPresenter.userId)
                    RoomMemberRegistry.memberByUid(setPresenter.userId)?.isPresenter = true
                    if (setPresenter.userId == RoomState.userId) {
                        // isHost is raised before onPresenterChanged fires, but the cancel branch
                        // lowers it only after its callback. Listeners therefore see the new host
                        // state on set and the old one on cancel.
                        RoomState.isHost = true
                    }
                    memberStatusCallback?.onPresenterChanged(setPresenter.userId, true)
                }
                114 -> {//取消主讲
                    val setPresenterCancel = msg.obj as SetPresenterCancel
                    SaasCommandLogger.logSetPresenterCancel(setPresenterCancel.userId)
                    RoomMemberRegistry.memberByUid(setPresenterCancel.userId)?.isPresenter = false
                    memberStatusCallback?.onPresenterChanged(setPresenterCancel.userId, false)

                    if (setPresenterCancel.userId == RoomState.userId) {
                        RoomState.isHost = false
                    }
                }
                115 -> {//全体禁言
                    // Room-wide bans and per-user bans for the local user all write the single
                    // RoomState.forbidden flag, so the latest of them decides it. For example, a
                    // per-user cancel for the local user clears the flag even after a room-wide
                    // ban.
                    RoomState.forbidden = true
                    SaasCommandLogger.logForbiddenAll()
                    memberStatusCallback?.onForbidAllChanged(true)
                }
                116 -> {//取消全体禁言
                    RoomState.forbidden = false
                    SaasCommandLogger.logForbiddenAllCancel()
                    memberStatusCallback?.onForbidAllChanged(false)
                }
                117 -> {//静音
                    val muteInfo = msg.obj as Mute
                    // A message with no mute type returns true at once, so it is consumed with no
                    // registry change, no log and no callback. Mute types other than Audio and
                    // Video fall into the empty else.
                    val muteType = muteInfo.muteType ?: return true
                    when (muteType) {
                        Control.MuteType.Audio -> {
                            // Muting stores status false. Audio is reported through onMuteChanged
                            // with muted = true, and video through onLocalMediaToggled with
                            // enabled = false.
                            RoomMemberRegistry.memberByUid(muteInfo.userId)?.audioStatus = false
                            memberCallback?.onMuteChanged(muteInfo.userId, true)
                        }
                        Control.MuteType.Video -> {
                            RoomMemberRegistry.memberByUid(muteInfo.userId)?.videoStatus = false
                            memberCallback?.onLocalMediaToggled(muteInfo.userId, false)
                        }
                        else -> {
                        }
                    }
                }
                118 -> {//取消静音
                    val muteCancel = msg.obj as MuteCancel
                    // Mirrors the mute branch with every flag inverted: status true, muted false,
                    // enabled true.
                    val muteType = muteCancel.muteType ?: return true
                    when (muteType) {
                        Control.MuteType.Audio -> {
                            RoomMemberRegistry.memberByUid(muteCancel.userId)?.audioStatus = true
                            memberCallback?.onMuteChanged(muteCancel.userId, false)
                        }
                        Control.MuteType.Video -> {
                            RoomMemberRegistry.memberByUid(muteCancel.userId)?.videoStatus = true
                            memberCallback?.onLocalMediaToggled(muteCancel.userId, true)
                        }
                        else -> {
                        }
                    }
                }
                119 -> {//禁言
                    val forbidden = msg.obj as Forbidden
                    val userId = forbidden.userId
                    SaasCommandLogger.logForbidden(userId)
                    // Only a ban on the local user changes RoomState.forbidden; bans on other
                    // users are only reported, and the registry is not touched.
                    if (userId == RoomState.userId) {
                        RoomState.forbidden = true
                    }
                    memberStatusCallback?.onUserForbiddenChanged(userId, true)
                }
                120 -> {//取消禁言
                    val forbiddenCancel = msg.obj as ForbiddenCancel
                    SaasCommandLogger.logForbiddenCancel(forbiddenCancel.userId)
                    if (forbiddenCancel.userId == RoomState.userId) {
                        RoomState.forbidden = false
                    }
                    memberStatusCallback?.onUserForbiddenChanged(forbiddenCancel.userId, false)
                }
                121 -> {//老师取消邀请
                    val teacherInviteCancel = msg.obj as TeacherInviteCancel
                    memberCallback?.onMemberTerminated(teacherInviteCancel.userId)
                }
                124 -> {//房间信息修改
                    SaasCommandLogger.logRoomInfoModify()
                    classStateCallback?.requestRoomDetail()

                }
                125 -> {//上麦
                    val upMicrophone = msg.obj as UpMicrophone
                    // The lianmai mode is read only for the log line.
                    val lianmaiMode = RoomState.lianmaiMode.toModelString()
                    SaasCommandLogger.logUpMicrophone(lianmaiMode, upMicrophone.name)
                    // Each line repeats the registry lookup. If the uid is not registered, all
                    // five writes do nothing, yet onMediaStatusChanged below still fires.
                    RoomMemberRegistry.memberByUid(upMicrophone.name)?.mediaStatus = true
                    RoomMemberRegistry.memberByUid(upMicrophone.name)?.isMuteAudio = false
                    RoomMemberRegistry.memberByUid(upMicrophone.name)?.isMuteVideo = false
                    // secondStatus drives audio and firstStatus drives video, matching the
                    // callback's camera-then-microphone order. Example: firstStatus M_Open with
                    // secondStatus closed gives videoStatus true, audioStatus false and
                    // onMediaStatusChanged(name, true, false).
                    RoomMemberRegistry.memberByUid(upMicrophone.name)?.audioStatus = upMicrophone.secondStatus == Control.MediaStatus.M_Open
                    RoomMemberRegistry.memberByUid(upMicrophone.name)?.videoStatus = upMicrophone.firstStatus == Control.MediaStatus.M_Open

                    memberCallback?.onMediaStatusChanged(
                        upMicrophone.name, upMicrophone.firstStatus == Control.MediaStatus.M_Open, upMicrophone.secondStatus == Control.MediaStatus.M_Open)

                }
                126 -> {//下麦
                    val downMicrophone = msg.obj as DownMicrophone
                    val lianmaiMode = RoomState.lianmaiMode.toModelString()
                    SaasCommandLogger.logDownMicrophone(lianmaiMode, downMicrophone.userId)
                    RoomMemberRegistry.memberByUid(downMicrophone.userId)?.mediaStatus = false
                    // Going off mic clears all five registry fields, including both mute flags,
                    // leaving the member with no media state.
                    RoomMemberRegistry.memberByUid(downMicrophone.userId)?.isMuteAudio = false
                    RoomMemberRegistry.memberByUid(downMicrophone.userId)?.isMuteVideo = false
                    RoomMemberRegistry.memberByUid(downMicrophone.userId)?.audioStatus = false
                    RoomMemberRegistry.memberByUid(downMicrophone.userId)?.videoStatus = false
                    memberCallback?.onMediaOff(downMicrophone.userId)
                }
                127 -> {//音频状态
                    val mediaInfo = msg.obj as AudioType
                    SaasCommandLogger.logAudioType(if (mediaInfo.status == Control.MediaStatus.M_Open) "open" else "close",
                        mediaInfo.name)
                    // The open test is the same status comparison used for the log and the
                    // callback, so all three agree.
                    RoomMemberRegistry.memberByUid(mediaInfo.name)?.audioStatus = mediaInfo.status == Control.MediaStatus.M_Open
                    memberCallback?.onAudioStatusChanged(mediaInfo.name, mediaInfo.status == Control.MediaStatus.M_Open)

                }
                128 -> {//视频状态
                    val mediaStatusInfo = msg.obj as VideoType
                    SaasCommandLogger.logVideoType(if (mediaStatusInfo.status == Control.MediaStatus.M_Open) "open" else "close",
                        mediaStatusInfo.name)

                    RoomMemberRegistry.memberByUid(mediaStatusInfo.name)?.videoStatus = mediaStatusInfo.status == Control.MediaStatus.M_Open
                    memberCallback?.onUserAudioChanged(mediaStatusInfo.name, mediaStatusInfo.status == Control.MediaStatus.M_Open)

                }
                310 -> {//头脑风暴发布
                    val brainstomPub = msg.obj as BrainstomPub
                    SaasCommandLogger.logBrainstomPub(brainstomPub.brainstomId)
                    val header = brainstomPub.base
                    // Rich-media branches compare a title in the message header with
                    // RoomState.liveId, so events for another live are logged but not applied,
                    // because the log call runs before this check.
                    if (header.title == RoomState.liveId) {
                        presenterCallback?.onBrainstomPub(
                            Brainstom(brainstomPub.brainstomId,
                                brainstomPub.title,
                                brainstomPub.content)
                        )

                    }
                }
                311 -> {//头脑风暴回复
                    val brainstomReply = msg.obj as BrainstomReply
                    SaasCommandLogger.logBrainstomReply(brainstomReply.brainstomId)
                    val header = brainstomReply.header
                    if (header.title == RoomState.liveId) {
                        val userInfo = brainstomReply.body
                        presenterCallback?.onBrainstomReply(
                            brainstomReply.brainstomId,
                            userInfo.value,
                            brainstomReply.content)

                    }
                }
                312 -> {//投票发布
                    val votePub = msg.obj as Richmedia.VotePub
                    SaasCommandLogger.logVotePub(votePub.question)
                    val header = votePub.card
                    if (header.title == RoomState.liveId) {
                        // Only Style.Single maps to SINGLE; every other style, including
                        // unrecognised ones, becomes MULTI.
                        val style =
                            if (votePub.style == Richmedia.VotePub.Style.Single) VoteStyle.SINGLE else VoteStyle.MULTI
                        // The options list is copied into an array for the Vote entity.
                        presenterCallback?.onVotePub(
                            Vote(
                                votePub.question, votePub.answer, style, votePub.duration, votePub.optionsList.toTypedArray()
                            )
                        )

                    }
                }
                313 -> {//投票回复
                    val voteReply = msg.obj as VoteReply
                    SaasCommandLogger.logVoteReply(voteReply.voteId)
                    val header = voteReply.header
                    if (header.title == RoomState.liveId) {
                        val chatUserInfo = voteReply.body
                        presenterCallback?.onVoteReply(
                            PresenterVoteRelay(
                                voteReply.voteId,
                                chatUserInfo.value,
                                voteReply.codesList,
                            )
                        )

                    }
                }
                314 -> {//投票结果
                    val voteResultMessage = msg.obj as app.proto.VoteResult
                    SaasCommandLogger.logVoteResult(voteResultMessage.voteId)
                    val header = voteResultMessage.base
                    if (header.title == RoomState.liveId) {
                        presenterCallback?.onVoteResult(
                            VoteResult(
                                voteResultMessage.choicesList.toTypedArray(),
                                voteResultMessage.choiceCountList.toTypedArray(),
                                voteResultMessage.count,
                                voteResultMessage.voteId
                            )
                        )

                    }
                }
                316 -> {//答题卡发布
                    val answercardPub = msg.obj as Richmedia.AnswercardPub
                    SaasCommandLogger.logAnswercardPub(answercardPub.text)
                    val header = answercardPub.card
                    if (header.title == RoomState.liveId) {
                        presenterCallback?.onAnswerCardPub(
                            AnswerCard(
                                answercardPub.text, if (answercardPub.style == Richmedia.AnswercardPub.Style.Single) VoteStyle.SINGLE else VoteStyle.MULTI, answercardPub.duration
                            )
                        )

                    }
                }
                317 -> {//学生答题卡回复
                    val stuReply = msg.obj as AnswercardStuReply
                    SaasCommandLogger.logAnswercardPub(stuReply.label)
                    val header = stuReply.header
                    if (header.title == RoomState.liveId) {
                        val chatUserInfo = stuReply.body
                        presenterCallback?.onStudentAnswerCard(
                            StudentAnswerCardResult(
                                stuReply.label,
                                stuReply.codesList,
                                chatUserInfo.value,
                            )
                        )

                    }
                }
                318 -> {//答题卡结果
                    val data = msg.obj as AnswercardResult
                    SaasCommandLogger.logAnswercardResult(data.qvoteId)
                    val header = data.base
                    if (header.title == RoomState.liveId) {
                        // copyIntegers turns the proto's repeated fields into fresh ArrayLists for
                        // this entity, while the vote-result branch converts to arrays instead.
                        presenterCallback?.onAnswerCardResult(
                            AnswerCardResult(
                                data.qvoteId,
                                copyIntegers(data.choicesList),
                                copyIntegers(data.choiceCountList),
                                data.count
                            )
                        )

                    }
                }
                319 -> {//奖励
                    val rewardPub = msg.obj as Richmedia.RewardPub
                    SaasCommandLogger.logRewardPub(rewardPub.reward.key)
                    val header = rewardPub.card
                    if (header.title == RoomState.liveId) {
                        // The trophy count rises by one only for a member found in the registry;
                        // onReward is still called with the reward's key and value as userId and
                        // userName.
                        val member = RoomMemberRegistry.memberByUid(rewardPub.reward.key)
                        member?.apply { trophyCount = trophyCount.plus(1) }

                        presenterCallback?.onReward(
                            rewardPub.reward.key,
                            rewardPub.reward.value
                        )

                    }
                }
                320 -> {//点名
                    val callName = msg.obj as CallName
                    SaasCommandLogger.logCallName()
                    val header = callName.base
                    if (header.title == RoomState.liveId) {
                        // Only the count from the call-name message is forwarded.
                        presenterCallback?.onCallName(callName.count)

                    }
                }
                321 -> {//点名回应
                    val callNameAck = msg.obj as CallNameAck
                    // The secondary pair's key is both logged and forwarded, while the primary
                    // part holds the title checked against the live id.
                    SaasCommandLogger.logCallNameAck(callNameAck.secondary.key)
                    val label = callNameAck.primary
                    if (label.title == RoomState.liveId) {
                        presenterCallback?.onCallNameAck(callNameAck.secondary.key)

                    }
                }
                324 -> {//倒计时
                    val timeDown = msg.obj as TimeDown
                    SaasCommandLogger.logTimeDown()
                    // Countdown start and stop are not filtered by live id, unlike the other
                    // rich-media events; the payload's time goes straight to onTimeDown.
                    presenterCallback?.onTimeDown(timeDown.time)

                }
                325 -> {//倒计时停止
                    val timeDownStop = msg.obj as TimeDownStop
                    SaasCommandLogger.logTimeDownStop()
                    presenterCallback?.onTimeDownStop()

                }
                326 -> {//头脑风暴取消
                    val brainstomCancel = msg.obj as BrainstomCancel
                    SaasCommandLogger.logBrainstomCancel(brainstomCancel.brainstomId)
                    val metadata = brainstomCancel.base
                    if (metadata.title == RoomState.liveId) {
                        presenterCallback?.onBrainstomCancel()

                    }
                }
                // The five annotation codes share one branch. msg.what is not passed on, so onMark
                // receives the same kind of call for all five.
                22100,
                22101,
                22102,
                22103,
                22104 -> {//标注
                    val markInfo = msg.obj as MarkInfo
                    if (markInfo.title == RoomState.liveId) {
                        documentCallback?.onMark(markInfo)
                    }
                }
                22105 -> {//文档操作
                    val documentOperation = msg.obj as DocumentState2
                    if (documentOperation.label == RoomState.liveId) {
                        // Page, description and hint map by position onto page, committer and
                        // opList.
                        documentCallback?.onDocumentCommand(
                            documentOperation.page,
                            documentOperation.description,
                            documentOperation.hint
                        )
                    }
                }
                22108 -> {//文档命令
                    val documentOperation = msg.obj as DocumentState2
                    if (documentOperation.label == RoomState.liveId) {
                        // A non-command element or a missing command type returns early; unlisted
                        // command types fall into the empty else with no log.
                        val command = (documentOperation.element as? DocumentCommandElement) ?: return true
                        val commandType = command.documentCommandType ?: return true
                        when (commandType) {
                            DocumentCommandType.ADD_DOC -> {
                                SaasCommandLogger.logDocCommand("add",documentOperation.description)
                                documentCallback?.addDocument(documentOperation.description)
                            }
                            DocumentCommandType.USE_DOC -> {
                                SaasCommandLogger.logDocCommand("use",documentOperation.description)
                                documentCallback?.useDocument(documentOperation.description,documentOperation.page)
                            }
                            DocumentCommandType.REMOVE_DOC -> {
                                SaasCommandLogger.logDocCommand("remove",documentOperation.description)
                                documentCallback?.removeDocument(documentOperation.description)
                            }
                            else -> {
                            }
                        }
                    }
                }
                22002 -> {//撤销文档操作
                    val documentOperation = msg.obj as DocumentState2
                    if (documentOperation.label == RoomState.liveId) {
                        val textElement = (documentOperation.element as? TextElement)
                        // When the element is not a TextElement, the revocation is still
                        // forwarded, with an empty op string.
                        val text = textElement?.text ?: ""
                        documentCallback?.onDocumentCommandRevoked(documentOperation.page, documentOperation.description, text)
                    }
                }
                22001 -> {//翻页
                    val documentOperation = msg.obj as DocumentState2
                    // The page turn is logged before the live-id check, so turns for other lives
                    // appear in the log without reaching onPageTurned.
                    SaasCommandLogger.logTurnPage(documentOperation.description, documentOperation.page)
                    if (documentOperation.label == RoomState.liveId) {
                        documentCallback?.onPageTurned(documentOperation.page, documentOperation.description)
                    }
                }
                131 -> {//离开房间
                    val leaveRoom = msg.obj as LeaveRoom
                    // Join and leave are filtered by room id rather than live id; the other half
                    // of the payload is the user passed on.
                    val roomId = leaveRoom.primaryText
                    if (roomId == RoomState.roomId) {
                        memberCallback?.onUserLeft(leaveRoom.secondaryText)
                    }
                }
                130 -> {//进入房间
                    val enterRoom = msg.obj as EnterRoom
                    val roomId = enterRoom.first
                    if (roomId == RoomState.roomId) {
                        memberCallback?.onUserJoined(enterRoom.second)
                    }
                }
                10 -> {//客户端状态
                    val status = msg.obj as NotifyClientStatus
                    // Any status other than the four listed, including unrecognised enum values,
                    // becomes ClientState.Unknown.
                    val clientStatus = when (status.status) {
                        Control.ClientStatus.Background -> ClientState.Background
                        Control.ClientStatus.Foreground -> ClientState.Foreground
                        Control.ClientStatus.AnswerPhone -> ClientState.AnswerPhone
                        Control.ClientStatus.ProgramCrash -> ClientState.ProgramCrash
                        else -> ClientState.Unknown
                    }
                    memberStatusCallback?.onClientStateChanged(clientStatus, status.userId)
                }
            }
            // Every path, including unknown what codes and the early returns above, reports the
            // message as handled.
            return true
        }
    })
    var connectionState = YxRTM.ConnectionState.CONNECTION_STATE_DISCONNECTED
    /**
     * Kotlin runs property initializers in declaration order, so handler and statusCache already
     * exist here; moving this above the handler would give the transport a null handler.
     */
    @JvmField val transport = ClassTransportImpl(
        rtm,
        statusCache,
        handler,
        compositeDisposable
    )
    private val noopHolder = NoopHolder()
    /**
     * Both senders are inner classes, so they send through this adapter's transport.
     */
    @JvmField val commandSender = CommandSender()
    @JvmField val clientStatusSender = ClientStatusSender()
    @JvmField val messageFactory = OperationRequestBuilder()
    private val stateSink = WhiteboardOpsSwitchMap()
    /**
     * Registered connection handles. Because this is a HashSet, adding an equal handle twice keeps
     * one entry, and iteration order is not defined.
     */
    val listeners = HashSet<ListenerHandle>()

    /**
     * Connection changes reach these handles as the two-value RTMConnectionState, not as the YxRTM
     * state.
     */
    interface ListenerHandle {
        fun onConnectionStateChanged(state: RTMConnectionState)

        fun onConnected()

        fun onError(e: YxCPError)
    }

    /**
     * The one connection listener YxRTMImpl reads: it hands connection changes to [adapter].
     */
    class ConnectionListener(val adapter: RTMDataAdapter) : YxRTM.MessageCallback
    /**
     * Runs after every property initializer above, so transport is ready to register. The bare
     * cast throws ClassCastException for any rtm that is not a YxRTMImpl; otherwise it smart-casts
     * rtm for the listener lists below.
     */
    init {
        rtm as YxRTMImpl
        rtm.messageListeners.add(transport)
        rtm.connectionListeners.add(ConnectionListener(this))
    }

    /**
     * Tears the session down in order: RTM logout, leaving the channel if still connected,
     * resetting RoomState, then the HTTP logout. The RTM callback's onSuccess is empty, so only
     * the HTTP result calls onSuccess, and the callback may get onError from RTM and then a second
     * result from HTTP. No observeOn is applied, so HTTP results reach the callback on an RxJava
     * IO thread.
     */
    fun logout(callback: ResultCallback) {
        (rtm as YxRTMImpl).logout(LogoutCallback(callback))
        if (rtm.connected) {
            rtm.leaveChannel(NoopLogoutCallback(callback))
        }
        RoomState.instance.reset()
        val loginApi = createService(serviceClass = LoginApi::class.java)
        loginApi.logout(GlobalState.config.token, GlobalState.config.getDeviceType(), GlobalState.config.getHeaderValue())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(LogoutResultConsumer(callback), Consumer<Throwable> {
                // A thrown request error reports the bare LogoutRoomApiError code, with no server
                // code added.
                YxCPErrorCode.LogoutRoomApiError.let { code -> callback.onError(YxCPError(code, code.code)) }
            })
    }

    /**
     * Removes from statusCache the handlers for every key the transport currently holds in
     * processors.
     */
    fun clearStatuses() {
        statusCache.removeHandlers(transport.processors.keys)
    }
    /**
     * Copies element by element into a new ArrayList in the same order; an empty list gives an
     * empty ArrayList.
     */
    fun copyIntegers(list: List<Int>): ArrayList<Int> {
        val arrayList = ArrayList<Int>()
        val it = list.iterator()
        while (it.hasNext()) {
            arrayList.add(it.next())
        }
        return arrayList
    }
    /**
     * value numbers the states from 1 to 5, msg holds a display text, and stateDes is the tag that
     * sendClientStatus writes to the log.
     */
    enum class ClientState(
        val value: Int,
        val msg: String,
        val stateDes: String) {
        Foreground(1, "回到前台", "foreground"),
        Background(2, "退入后台", "background"),
        AnswerPhone(3, "接听电话", "answerPhone"),
        ProgramCrash(4, "程序崩溃", "programCrash"),
        Unknown(5, "未知", "unknow")
    }

    interface ResultCallback {
        fun onSuccess()

        fun onError(yxCPError: YxCPError)
    }

    /**
     * Turns an RTM logout failure into an error: the RTM error code is added to LogoutRTMError's
     * base code, so code 3 reports base plus 3. On success it does nothing and leaves overall
     * success to the HTTP consumer.
     */
    private class LogoutCallback(private val resultCallback: ResultCallback) : YxRTM.ActionCallback {
        override fun onFailed(errorCode: Int, reason: String) {
            YxCPErrorCode.LogoutRTMError.let {
                val ex = YxCPError(it, it.code + errorCode)
                resultCallback.onError(ex)
            }
        }

        override fun onSuccess() {
        }

    }

    private class NoopLogoutCallback(callback: ResultCallback) : YxRTM.PeerListener


    /**
     * The emitted value is cast to YxHttpResult, so the request must emit that type. Code 0 clears
     * GlobalState's token and reports success; any other code is added to LogoutRoomApiError's
     * base, so a server code of 3 reports base plus 3.
     */
    private class LogoutResultConsumer<T>(private val resultCallback: ResultCallback) : Consumer<T> {
        @Throws(Exception::class)
        override fun accept(o: T) {
            val result = o as YxHttpResult<*>
            if (result.code == 0) {
                GlobalState.config.token = ""
                resultCallback.onSuccess()
            } else {
                YxCPErrorCode.LogoutRoomApiError.let {
                    val ex = YxCPError(it, it.code + result.code)
                    resultCallback.onError(ex)
                }
            }
        }
    }

    /**
     * Each method logs the command, builds it with the one shared MediaControlRequests instance
     * and hands it to the outer adapter's transport.sendPacket; none of them waits for a reply.
     */
    inner class CommandSender {
        val commandBuilder = MediaControlRequests()

        fun sendAudioType(userId: String, isOpen: Boolean) {
            SaasCommandLogger.writeLog("saas", "send AudioType cmd,  status = ${if (isOpen) "open" else "close"}, userId = $userId")
            val command = commandBuilder.audioType(userId, isOpen)
            transport.sendPacket(command)
        }

        fun sendUpMicrophone(userId: String, mediaModel: MediaModel, isAudioOpen: Boolean, isCameraOpen: Boolean) {
            // The lianmai mode is read only for logging, and this log line leaves out the userId,
            // unlike the audio and video senders.
            val mode = RoomState.lianmaiMode.toModelString()
            SaasCommandLogger.writeLog("saas", "send UpMicrophone cmd,mode = $mode")
            val command = commandBuilder.upMicrophone(userId, mediaModel, isAudioOpen, isCameraOpen)
            transport.sendPacket(command)
        }

        fun sendVideoType(userId: String, isOpen: Boolean) {
            SaasCommandLogger.writeLog("saas", "send VideoType cmd, status = ${if (isOpen) "open" else "close"}, userId = $userId")
            val command = commandBuilder.videoType(userId, isOpen)
            transport.sendPacket(command)
        }

        fun sendHandsupCancel(userId: String, isRandom: Boolean) {
            SaasCommandLogger.writeLog("saas", "send HandsupCancel cmd")
            val command = commandBuilder.handsupCancel(userId, isRandom)
            transport.sendPacket(command)
        }

        fun sendTeacherInviteAck(userId: String, isAgree: Boolean) {
            SaasCommandLogger.writeLog("saas", "send TeacherInviteAck cmd, result = ${if (isAgree) "agree" else "refuse"}")
            val command = commandBuilder.teacherInviteAck(userId, isAgree)
            transport.sendPacket(command)
        }

        fun sendDownMicrophone(userId: String, mediaModel: MediaModel) {
            val mode = RoomState.lianmaiMode.toModelString()
            SaasCommandLogger.writeLog("saas", "send DownMicrophone cmd,mode = $mode")
            val command = commandBuilder.downMicrophone(userId, mediaModel)
            transport.sendPacket(command)
        }

        fun sendHandsUp(userId: String, isRandom: Boolean) {
            SaasCommandLogger.writeLog("saas", "send HandsUp cmd")
            val command = commandBuilder.handsup(userId, isRandom)
            transport.sendPacket(command)
        }
    }
    /**
     * Sends the local app state as a ClientState, using stateDes for the log line and one
     * ControlRequestBuilder held for the sender's lifetime.
     */
    inner class ClientStatusSender {
        val statusBuilder = ControlRequestBuilder()

        fun sendClientStatus(state: ClientState) {
            SaasCommandLogger.writeLog("saas", "client status changed, status = ${state.stateDes}")
            val status = statusBuilder.buildClientStatus(state)
            transport.sendPacket(status)
        }
    }

    inner class NoopHolder {

    }

    /**
     * Fired only by the code-124 branch, so the owner can refetch room details.
     */
    interface ClassStateCallback {
        fun requestRoomDetail()
    }

    /**
     * loadRoomDetail serves code 100 unless the start is a repeat; onLiveStopped serves code 101
     * at most once per live id.
     */
    interface LiveStateCallback {

        fun loadRoomDetail()

        fun onLiveStopped(liveId: String)
    }

    /**
     * Fed by the mark (102, 103), presenter (113, 114), ban (115, 116, 119, 120) and client-status
     * (10) branches.
     */
    interface MemberStatusCallback {

        fun onMarkChanged(userId: String, marked: Boolean)

        fun onPresenterChanged(userId: String, isPresenter: Boolean)

        fun onForbidAllChanged(forbidden: Boolean)

        fun onUserForbiddenChanged(userId: String, forbidden: Boolean)

        fun onClientStateChanged(state: ClientState, userId: String)
    }

    interface SessionCallback

    /**
     * Fed only by the document and annotation branches. Each call is gated on the message label or
     * title matching RoomState.liveId, and committer receives the message's description.
     */
    interface DocumentCallback {

        fun onMark(markInfo: MarkInfo)

        fun onDocumentCommand(page: Int, committer: String, opList: String)

        fun onDocumentCommandRevoked(page: Int, committer: String, op: String)

        fun onPageTurned(page: Int,committer: String)

        fun addDocument(committer: String)

        fun removeDocument(committer: String)

        fun useDocument(committer: String,page: Int)
    }

    /**
     * Fed by the rich-media branches; every one except the countdown pair is gated on the header
     * title matching the current live id.
     */
    interface PresenterCallback {
        fun onStudentAnswerCard(result: StudentAnswerCardResult)

        fun onVotePub(vote: Vote)

        fun onVoteReply(result: PresenterVoteRelay)

        fun onVoteResult(result: VoteResult)

        fun onAnswerCardPub(answerCard: AnswerCard)

        fun onAnswerCardResult(result: AnswerCardResult)

        fun onReward(userId: String, userName: String)

        fun onBrainstomPub(brainstom: Brainstom)

        fun onBrainstomReply(brainstomId: String, userName: String, content: String)

        fun onBrainstomCancel()

        fun onTimeDown(second: Int)

        fun onTimeDownStop()

        fun onCallName(count: Int)

        fun onCallNameAck(extra: String)
    }

    /**
     * Fired by code 104 with the payload's name.
     */
    interface KickoutCallback {

        fun onKicked(extro: String)
    }

    /**
     * Fed by the hand-up, invite, microphone, mute, media-status and join/leave branches, always
     * on the main thread.
     */
    interface MemberControlCallback {

        fun onUserLeft(userId: String)

        fun onUserJoined(user: String)

        fun onLocalMediaToggled(userId: String, enabled: Boolean)

        fun onMuteChanged(userId: String, muted: Boolean)

        fun onUserMuteChanged(userId: String, isAgree: Boolean)

        fun onUserVideoChanged(userId: String, enabled: Boolean)

        fun onUserAudioChanged(userId: String, enabled: Boolean)

        fun onAudioStatusChanged(userId: String, isOpen: Boolean)

        fun onMemberTerminated(userId: String)

        fun onSpeakKicked(notifierUserId: String)

        fun onHandupCancelled(userId: String, shouldUseMic: Boolean, isCostomCancel: Boolean)

        fun onHandupChanged(userId: String, isCostomCancel: Boolean)

        fun onUserLinkEnded(userId: String)

        fun onMediaStatusChanged(userId: String, cameraAvailable: Boolean, microphoneAvailable: Boolean)

        fun onMediaOff(userId: String)
    }

    /**
     * The two-state form passed to ListenerHandle.onConnectionStateChanged.
     */
    enum class RTMConnectionState {
        Disconnected,

        Connected
    }
}
