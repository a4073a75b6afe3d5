package classroom.app.core.session

import app.barley.BarLeyManager
import app.docview.DocManager
import com.bokecc.sskt.base.CCAtlasClient
import com.bokecc.sskt.base.bean.Ballot
import com.bokecc.sskt.base.bean.BallotResult
import com.bokecc.sskt.base.bean.BrainStom
import com.bokecc.sskt.base.bean.SendReward
import com.bokecc.sskt.base.bean.SubscribeRemoteStream
import com.bokecc.sskt.base.bean.UserSettingResult
import com.bokecc.sskt.base.bean.Vote
import com.bokecc.sskt.base.bean.VoteResult
import com.bokecc.sskt.base.callback.*
import com.bokecc.sskt.base.doc.DocInfo
import classroom.sdk.chat.CCChatManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.ArrayList

/**
 * The listeners the CC class screen registers on the client and its managers. Each event of the
 * room is posted, by its callback name and arguments, to the screen's event bus.
 */
class InteractSessionManager {
    @JvmField var eventBus: EventBus? = null
    @JvmField val atlasClient: CCAtlasClient = CCAtlasClient.getInstance()
    @JvmField val barLeyManager: BarLeyManager = BarLeyManager.Holder.instance
    @JvmField val chatManager: CCChatManager = CCChatManager.Holder.instance
    @JvmField val docViewManager: DocManager = DocManager.InstanceHolder.INSTANCE

    /** One event of the room: the callback's name and its arguments. */
    class Event(@JvmField val name: String, @JvmField vararg val args: Any?)

    fun post(name: String, vararg args: Any?) {
        eventBus?.post(Event(name, *args))
    }

    @JvmField val chatMessageListener = object : OnChatManagerListener {
        override fun onChatMessage(message: String?) = post("onChatMessage", message)
        override fun onChatImage(message: String?) = post("onChatImage", message)
        override fun onGagOne(userId: String?, gag: Boolean) {}
        override fun onGag(allowChat: Boolean) {}
    }
    @JvmField val gagListener = object : OnChatManagerListener {
        override fun onChatMessage(message: String?) {}
        override fun onChatImage(message: String?) {}
        override fun onGagOne(userId: String?, gag: Boolean) = post("onGagOne", userId, gag)
        override fun onGag(allowChat: Boolean) = post("onGag", allowChat)
    }
    @JvmField val barLeyStatusListener = BarLeyRelay("onQueueMai")
    @JvmField val barLeyModeListener = BarLeyRelay("onUpdate")
    @JvmField val barLeyInviteListener = BarLeyRelay("onRoomContext")
    @JvmField val barLeyHandUpListener = BarLeyRelay("onHandup")
    @JvmField val barLeyUserListener = BarLeyRelay("switchSetting")
    @JvmField val barLeyKickListener = BarLeyRelay("onKickOut")
    @JvmField val barLeyTimeoutListener = BarLeyRelay("onAllowKickOut")

    /** Posts the one lianmai event it is for. */
    inner class BarLeyRelay(@JvmField val event: String) : OnBarLeyListener {
        fun relay(name: String, vararg args: Any?) {
            if (name == event) post(name, *args)
        }
        override fun onAllowKickOut() = relay("onAllowKickOut")
        override fun onHandup(userId: String?, handup: Boolean) = relay("onHandup", userId, handup)
        override fun onKickOut(userId: String?) = relay("onKickOut", userId)
        override fun onQueueMai(data: String?) = relay("onQueueMai", data)
        override fun onRoomContext(data: String?) = relay("onRoomContext", data)
        override fun switchSetting(result: UserSettingResult?) = relay("switchSetting", result)
        override fun onUpdate(lianmaiMode: Int) = relay("onUpdate", lianmaiMode)
    }

    @JvmField val docListener = object : DocManager.TalkerAuthListener {
        override fun onAuth(userId: String?, auth: Boolean) = post("onAuth", userId, auth)
        override fun onTeacherStatus(userId: String?, auth: Boolean) = post("onTeacherStatus", userId, auth)
        override fun onDocPage(docInfo: DocInfo?, page: Int) = post("onDocPage", docInfo, page)
        override fun onPageChanged(pageIndex: Int) = post("onPageChanged", pageIndex)
    }
    @JvmField val pageListener = DocManager.PageListener { docInfo, page -> post("onDocPage", docInfo, page) }
    @JvmField val userCountUpdateListener = OnUserCountUpdateListener { classCount, audienceCount -> post("onUserCountUpdate", classCount, audienceCount) }
    @JvmField val mediaListener = object : OnMediaListener {
        override fun onAudio(userId: String?, open: Boolean, self: Boolean) = post("onAudio", userId, open, self)
        override fun onVideo(userId: String?, open: Boolean, self: Boolean) = post("onVideo", userId, open, self)
    }
    @JvmField val mediaModeUpdateListener = OnMediaModeUpdateListener { mediaMode -> post("onMediaModeUpdate", mediaMode) }
    @JvmField val notifyStreamListener = object : OnNotifyStreamListener {
        override fun onStreamAllowSub(stream: SubscribeRemoteStream?) = post("onStreamAllowSub", stream)
        override fun onStreamRemoved(stream: SubscribeRemoteStream?) = post("onStreamRemoved", stream)
        override fun onStudentDownMai() = post("onStudentDownMai")
        override fun onStartRouteOptimization() = post("onStartRouteOptimization")
        override fun onRouteOptimizationError(error: String?) = post("onRouteOptimizationError", error)
    }
    @JvmField val receiveNamedListener = OnReceiveNamedListener { duration -> post("onReceiveNamed", duration) }
    @JvmField val startNamedListener = OnStartNamedListener { start, userIds -> post("onStartNamedResult", start, userIds) }
    @JvmField val answerNamedListener = OnAnswerNamedListener { userId, answers -> post("onAnswered", userId, answers) }
    @JvmField val serverListener = object : OnServerListener {
        override fun onConnect() = post("onConnect")
        override fun onDisconnect(platform: Int) = post("onDisconnect", platform)
        override fun onReconnect() = post("onReconnect")
        override fun onReconnecting() = post("onReconnecting")
    }
    @JvmField val classStatusListener = object : OnClassStatusListener {
        override fun onStart() = post("onClassStart")
        override fun onStop() = post("onClassStop")
    }
    @JvmField val followUpdateListener = OnFollowUpdateListener { followId -> post("onFollow", followId) }
    @JvmField val templateTypeUpdateListener = object : OnTemplateTypeUpdateListener {}
    @JvmField val teacherDownListener = OnTeacherDownListener { post("onTeacherDown") }
    @JvmField val roomTimerListener = object : OnRoomTimerListener {
        override fun onTimer(startTime: Long, lastTime: Long) = post("onTimer", startTime, lastTime)
        override fun onStop() = post("onTimerStop")
    }
    @JvmField val rollCallListener = object : OnRollCallListener {
        override fun onStart(vote: Vote?) = post("onVoteStart", vote)
        override fun onStop(voteId: String?) = post("onVoteStop", voteId)
        override fun onResult(result: VoteResult?) = post("onVoteResult", result)
    }
    @JvmField val lockListener = OnLockListener { userId, lock -> post("onLock", userId, lock) }
    @JvmField val recivePublishErrorListener = OnRecivePublishError { code, message -> post("onPublishError", code, message) }
    @JvmField val interludeMediaListener = OnInterludeMediaListener { data: JSONObject? -> post("onInterlude", data) }
    @JvmField val videoControlListener = OnVideoControlListener { userId, type -> post("onVideoControl", userId, type) }
    @JvmField val interWramMediaListener = OnInterWramMediaListener { data -> post("onInterWram", data) }
    @JvmField val brainStomListener = object : OnBrainStomListener {
        override fun onStart(brainStom: BrainStom?) = post("onBrainStomStart", brainStom)
        override fun onStop(id: String?) = post("onBrainStomStop", id)
    }
    @JvmField val ballotListener = object : OnBallotListener {
        override fun onStart(ballot: Ballot?) = post("onBallotStart", ballot)
        override fun onResult(result: BallotResult?) = post("onBallotResult", result)
    }
    @JvmField val sendCupListener = OnSendCupListener { reward: SendReward? -> post("onSendCup", reward) }
    @JvmField val sendFlowerListener = OnSendFlowerListener { reward -> post("onSendFlower", reward) }
    @JvmField val streamStatsListener = object : OnStreamStatsListener {}
    @JvmField val atlasServerListener = object : OnAtlasServerListener {}
    @JvmField val publishStreamErrListener = object : OnPublishStreamErrListener {}
    @JvmField val talkerAudioStatusListener = OnTalkerAudioStatusListener { open -> post("onTalkerAudioStatus", open) }
    @JvmField val switchSpeakListener = OnSwitchSpeak { post("onSwitchSpeakOff") }

    companion object {
        @JvmStatic val instance = InteractSessionManager()
    }
}
