/*
 * Sets up several classroom and live SDKs and opens three kinds of sessions: replay playback
 * through DWLiveReplay, a classroom through a CCAtlasClient login, and a classroom through a
 * NormalClassCall room login. initCloudClass must run first, because it assigns audioManager and
 * ccAtlasClient and fills GlobalState and RtmRegistry, which the open methods later read. Each
 * open path reports to a ResultListener. On success it may launch a screen: ReplayPlayActivity,
 * StudentActivity for non-presenter roles, or YxClassRoomActivity once permissions are granted.
 * Session data is handed to those screens through the shared singletons RoomState and UserSession.
 */
package com.dravotec

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.dravotec.cloundclass.activity.StudentActivity
import com.dravotec.cloundclass.replay.ReplayPlayActivity
import com.dravotec.huixue.library.router.CloundClassProvider
import com.dravotec.saas.YxClassRoomActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.bokecc.sdk.mobile.live.DWLiveEngine
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo
import com.bokecc.sskt.base.CCAtlasClient
import com.bokecc.sskt.base.callback.CCAtlasCallBack
import com.bokecc.sskt.base.util.CCInteractSDK
import com.bokecc.sskt.base.util.MyBroadcastReceiver
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.entity.DeviceType
import com.allalix.cp.base.entity.LoginRoomParam
import com.allalix.cp.base.entity.OnlineRole
import com.allalix.cp.base.entity.UserBaseInfo
import com.allalix.cp.base.yxrtm.YxRTMImpl
import com.allalix.network.YxNetworkManager
import com.allalix.yxclassplatform.NormalClassCall
import app.media.listener.ResultListener
import app.ids.RoomState
import app.classroom.UserSession
import app.rtc.GlobalState
import lib.shared.classroom.base.RtcEventListener
import app.rtc.RtcInitializer
import app.rtc.RoomState as RtcState
import cloud.garrobex.CloudRequestBuilder
import cloud.garrobex.Tag
import d.c0.e.a.lifecycle.ForegroundMonitor
import d.c0.e.a.lifecycle.LifecycleDispatcher
import d.c0.e.a.lifecycle.LogLifecycleListener
import telvafen.rtc.RtcManager
import app.common.permission.Permissions
import app.classroom.callback2.Callback
import app.classroom.session.ErrorForwarder
import app.classroom.session.RtmRegistry
import org.jetbrains.anko.runOnUiThread

@Route(path = "/hx_cloundclass/cloundClassProvider")
class CloundClassProviderImpl : CloundClassProvider {



    /**
     * Assigned only in initCloudClass and passed to MyBroadcastReceiver there; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var audioManager: AudioManager

    /**
     * Replay login callback: on login it opens ReplayPlayActivity before calling onSuccess, so the
     * screen starts even when listener is null.
     */
    class ReplayLoginListener(private val listener: ResultListener?, private val context: Context) : DWLiveReplayLoginListener {

        override fun onLogin(templateInfo: TemplateInfo) {

            context.startActivity(Intent(context, ReplayPlayActivity::class.java))

            listener?.onSuccess()

        }

        override fun onException(e: DWLiveException) {
            // A null exception message is passed on as an empty string, so the listener always
            // gets a non-null description.
            listener?.onFailure(e.errorCode.code, e.message ?: "")
        }

    }


    /**
     * Checks connectivity, then hands the login info and a ReplayLoginListener to the DWLiveReplay
     * singleton and starts the login; the result arrives later through that listener.
     */
    fun startReplayLogin(context: Context, replayLoginInfo: ReplayLoginInfo, listener: ResultListener?) {
        //判断网络是否已连接
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network; in that case only a Toast is
        // shown and the method returns without calling the listener.
        if (netInfo == null || !netInfo.isAvailable) {
            Toast.makeText(context, "网络状况不好，请确认网络连接后再重试", Toast.LENGTH_SHORT).show()
            return
        }
        // The parameters must be set before startLogin, because startLogin uses the parameters set
        // here.
        DWLiveReplay.getInstance().setLoginParams(ReplayLoginListener(listener, context), replayLoginInfo)
        DWLiveReplay.getInstance().startLogin()
    }


    /**
     * Copies the arguments one-to-one into a ReplayLoginInfo and runs the replay login with
     * loginResult as the listener.
     */
    override fun openCloudLesson(userId: String, roomId: String, liveId: String, recordId: String, viewerName: String
                                 , viewerToken: String, groupId: String, context: Context
                                 , loginResult: ResultListener) {

        val replayLoginInfo = ReplayLoginInfo()

        // 点播课室编号
        replayLoginInfo.roomId = roomId

        // 点播直播编号
        replayLoginInfo.liveId = liveId

        // 点播直播分组编号
        replayLoginInfo.groupId = groupId

        // 点播录制编号
        replayLoginInfo.recordId = recordId

        // 用户 ID
        replayLoginInfo.userId = userId

        // 用户昵称
        replayLoginInfo.viewerName = viewerName

        // 用户令牌
        replayLoginInfo.viewerToken = viewerToken

        startReplayLogin(context, replayLoginInfo, loginResult)

    }


    override fun init(context: Context) {

    }

    /**
     * Assigned in initCloudClass; openCloudClassFromHome calls login on it, so it needs
     * initCloudClass to have run first.
     */
    lateinit var ccAtlasClient: CCAtlasClient

    /**
     * Set as the permission builder's granted callback; opens YxClassRoomActivity once the
     * requested permissions are granted.
     */
    class ClassRoomStarter(private val activity: Activity) : Callback {

        override fun onReady() {
            // 跳转页面

            activity.startActivity(Intent(activity, YxClassRoomActivity::class.java))
        }

    }

    /**
     * Receives the CCAtlasClient login result and keeps the caller's session values so that they
     * can be written to RoomState on success.
     */
    class ClassLoginCallback(
            private val listener: ResultListener?
            , private val sessionId: String, private val courseId: String
            , private val userId: String, private val roomId: String
            , private val role: String, private val roleCode: Int
            , private val context: Context)
        : CCAtlasCallBack<String> {

        override fun onSuccess(pushUrl: String?) {

            // TextUtils.isEmpty is true for both null and "", so either case reports failure code
            // 55555 and RoomState is left unchanged.
            val push = pushUrl as String?

            if (TextUtils.isEmpty(push)) {
                // 获取失败

                listener?.onFailure(55555, "sessionId不能为空")
            } else {
                // 获取成功

                RoomState.avatarUrl = push

                RoomState.pushUrl = sessionId

                RoomState.nickname = courseId

                RoomState.userId = userId

                RoomState.roomId = roomId

                RoomState.userName = role

                // Only roleCode 1 opens StudentActivity; for example, "presenter" maps to 0, so no
                // screen opens, but onSuccess is still called below.
                when (roleCode) {

                    1 -> {

                        // 跳转页面
                        val intent = Intent(context, StudentActivity::class.java)

                        context.startActivity(intent)

                    }

                }

                listener?.onSuccess()

            }

        }

        override fun onFailure(code: Int, desc: String) {

            listener?.onFailure(code, desc)

        }
    }


    /**
     * Order matters: audioManager must exist before MyBroadcastReceiver.initial, and
     * cloudRequestBuilder must be built before it is published to GlobalState and RtmRegistry and
     * used for the network, RTM and RTC setup.
     */
    override fun initCloudClass(application: Application, isTestNetEnv: Boolean) {

        val context = application.applicationContext

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        MyBroadcastReceiver.getInstance().initial(context.applicationContext, audioManager)

        CCInteractSDK.init(context.applicationContext, isTestNetEnv)

        CCInteractSDK.getInstance().setCrashListen(context.applicationContext, null)

        ccAtlasClient = CCAtlasClient.getInstance()

        // Supplies the client description that the request builder uses; every value is constant
        // except the device code and Build.MODEL.
        val rtcEventListener = object : RtcEventListener {

            // 8 on large or extra-large screens, 6 otherwise; the same value sets RtcState's
            // deviceType below.
            override fun getDeviceCode() = if (isLargeScreen(context)) 8 else 6

            override fun getClientType() = 1

            override fun getVersion(): String {
                return "1.1.1"
            }

            // 渠道号
            override fun getChannel(): String {
                return "1"
            }

            // 设备型号
            override fun getModel(): String {
                return Build.MODEL
            }

            override fun getPlatform(): Int {
                return 2
            }

            override fun getSdkVersion(): String {
                return "1.0"
            }

        }

        // The one builder instance is shared as GlobalState.config and RtmRegistry.chatService,
        // and its appKey feeds both YxRTMImpl and RtcManager.
        val cloudRequestBuilder = CloudRequestBuilder(context, rtcEventListener, "")

        cloudRequestBuilder.userInfo = UserInfoImpl()

        GlobalState.isTestNetEnv = isTestNetEnv

        GlobalState.config = cloudRequestBuilder

        RtmRegistry.chatService = cloudRequestBuilder

        YxNetworkManager.getInstance("fd").init(mContext = cloudRequestBuilder.context, isDebug = isTestNetEnv)

        // openCloudClass passes RtmRegistry.rtm into NormalClassCall, so it must be set before
        // that method runs.
        RtmRegistry.rtm = YxRTMImpl(
                cloudRequestBuilder.context.applicationContext, (cloudRequestBuilder.appKey))

        RtmRegistry.rtc = RtcManager(
                cloudRequestBuilder.context.applicationContext, cloudRequestBuilder.appKey)

        // The foreground monitor is registered only when the builder's context is an Application,
        // because registerActivityLifecycleCallbacks belongs to Application.
        with(cloudRequestBuilder.context) {

            if (this is Application) {
                registerActivityLifecycleCallbacks(ForegroundMonitor.INSTANCE)

                ForegroundMonitor.INSTANCE.addListener(LifecycleDispatcher.INSTANCE.apply {

                    addListener(LogLifecycleListener())

                })
            }


        }

        RtcInitializer.instance.init(cloudRequestBuilder.context.applicationContext, isTestNetEnv)

        RtcState.instance.deviceType = DeviceType.Companion.fromValue(cloudRequestBuilder.rtcEventListener.getDeviceCode())


        // DWLiveEngine is initialised only while getInstance returns null, so repeated calls only
        // log; disableDatabase is called before init.
        if (DWLiveEngine.getInstance() === null) {

            DWLiveEngine.disableDatabase()

            DWLiveEngine.init(application, isTestNetEnv)
        } else {
            Log.i("CCLive", "DWLiveEngine has init")
        }

    }


    /**
     * Maps the role to a numeric code and logs in through ccAtlasClient; ClassLoginCallback then
     * fills RoomState and reports the result.
     */
    override fun openCloudClassFromHome(roomId: String, userId: String
                                        , role: String, nickName: String, password: String
                                        , courseId: String, sessionId: String, context: Context
                                        , loginResult: ResultListener) {


        // Only the exact string "presenter" gives 0; any other value, including different case,
        // gives 1.
        val roleCode = when (role) {

            "presenter" -> 0

            else -> 1

        }

        ccAtlasClient.login(roomId, userId, roleCode, nickName, password
                , ClassLoginCallback(loginResult, sessionId, courseId, userId, roomId, role, roleCode, context))

    }

    /**
     * Logs into the room through a new NormalClassCall; on success it stores the user info in
     * UserSession, reports success, then asks for permissions before entering the classroom.
     */
    override fun openCloudClass(context: Context, roomId: String, userId: String
                                , role: String, nickName: String, password: String
                                , courseId: String, sessionId: String
                                , listener: ResultListener?) {


        val userInfoCallback = object : RtmRegistry.UserInfoCallback {

            override fun onError(error: YxCPError) {

                // Forwards the error's reason and its code message to the listener in place of a
                // numeric code and text.
                listener?.onFailure(error.reason, error.errorCode.msg)

            }

            override fun onUserInfo(userinfo: UserBaseInfo) {

                UserSession.userInfo = userinfo

                UserSession.userId = roomId

                UserSession.userName = courseId

                UserSession.userRole = sessionId

                // Success is reported before the permission request, so the listener fires even if
                // the user later denies permissions and the classroom never opens.
                listener?.onSuccess()

                context.runOnUiThread {

                    // context must be an Activity here; any other Context makes this cast throw
                    // ClassCastException.
                    requestPermissionsAndEnter(context as Activity)

                }


            }

        }

        val onlineRole = when (role) {

            "presenter" -> OnlineRole.PRESENTER

            else -> OnlineRole.TALKER

        }

        val params = LoginRoomParam(roomId, userId
                , onlineRole, nickName, password)

        // Stored in RtmRegistry.roomCache, so the room object outlives this call and replaces any
        // earlier one.
        RtmRegistry.roomCache = NormalClassCall(params, RtmRegistry.rtm)

        // Timeout of 60 * 1000 = 60000; ErrorForwarder sends the result on to userInfoCallback.
        RtmRegistry.roomCache!!.loginRoom(60 * 1000L, ErrorForwarder(userInfoCallback))

    }

    /**
     * Requests storage, phone state, camera and microphone permissions together; ClassRoomStarter
     * opens the classroom only through the granted callback.
     */
    fun requestPermissionsAndEnter(activity: Activity) {

        val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO)

        val builder = Permissions.with(activity).permissions(*permissions)

        builder.grantedCallback = ClassRoomStarter(activity)

        builder.request()

    }


    /**
     * Has no members of its own; an instance becomes the request builder's userInfo in
     * initCloudClass.
     */
    class UserInfoImpl : Tag

    fun isLargeScreen(context: Context): Boolean {
        // Masks out the size bits of screenLayout; LARGE or XLARGE compares >= LARGE and yields
        // true, while SMALL or NORMAL yields false.
        val sl = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return sl >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }


}
