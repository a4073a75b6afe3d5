/*
 * Connects named socket events to abstract callbacks, one per event, and builds or checks a few
 * outgoing messages. bindInteractEvent registers one Emitter.Listener field per event name on the
 * inherited mSocket. When an event arrives, its listener first writes a timestamped line with the
 * raw payload to CCSocket.log through CollectCrashToFile. It then passes the payload string to the
 * matching abstract method, which a subclass implements. Two cases differ: the switch_platform
 * payload is parsed into id and time before dispatch, and the teacher-down and talker-switch
 * payloads are logged but not passed on. sendSwitchPlatform and updateUserSetting pass JSON text
 * to the inherited emit, while dealWithMsg only checks chat text.
 */
package com.bokecc.sskt.base.socket;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sskt.base.exception.BaseInitializeException;
import com.bokecc.sskt.base.util.CollectCrashToFile;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.emitter.Emitter;

/**
 * A subclass must implement every abstract callback below; mSocket and emit are inherited from
 * SocketManager.
 */
public abstract class SocketEvent extends SocketManager {

    /**
     * Logcat tag used by dealWithMsg and updateUserSetting.
     */
    public static final String TAG = "SocketEvent";

    /**
     * Registers 28 event names, each with its own listener field. Those fields are set by field
     * initializers, which run only after the superclass constructor returns, so this must be
     * called after construction or the fields passed to on would still be null. Two event names
     * appear in both directions: switch_platform_to_talker is listened for here and emitted by
     * sendSwitchPlatform, and switch_user_settings is listened for here and emitted by
     * updateUserSetting.
     */
    @Override
    public void bindInteractEvent() {
        mSocket.on("chat_message", mChatMessageListener);
        mSocket.on("media_chat", mChatImageListener);
        mSocket.on("publish_stream", mStartLiveListener);
        mSocket.on("end_stream", mStopLiveListener);
        mSocket.on("room_user_count", mRoomCountListener);
        mSocket.on("announcement", mAnnouncementListener);
        mSocket.on("switch_settings", mRoomSettingListener);
        mSocket.on("room_context", mRoomContextListener);
        mSocket.on("kick_out", mKickOutListener);
        mSocket.on("speak_context", mQueueMaiListener);
        mSocket.on("start_rollcall", mStartRollCallListener);
        mSocket.on("rollcall_list", mRollCallListListener);
        mSocket.on("answer_rollcall", mAnswerRollCallListener);
        mSocket.on("page_change", mPageChangeListener);
        mSocket.on("animation_change", mPPtAnimationListener);
        mSocket.on("draw", mDrawListener);
        mSocket.on("switch_user_settings", mUserSettingListener);
        mSocket.on("warn_teacher_selfdown", mTeacherDownListener);
        mSocket.on("room_timer", mRoomTimerListener);
        mSocket.on("start_vote", mStartAnswerListener);
        mSocket.on("stop_vote", mStopAnswerListener);
        mSocket.on("vote_result", mAnswerResultListener);
        mSocket.on("speak_lock",mLockListener);
        mSocket.on("device_fail",mDeviceFailListener);
        mSocket.on("router",mRouterListener);
        mSocket.on("broadcast_msg",mRoomBroadcastListener);
        // The talker-directed event goes to mTalkerSwitchPlatformListener and the plain
        // switch_platform event goes to mSwitchPlatformListener; the two are easy to swap by
        // mistake.
        mSocket.on("switch_platform_to_talker", mTalkerSwitchPlatformListener);
        mSocket.on("switch_platform", mSwitchPlatformListener);

    }
    /**
     * Receives the chat_message payload exactly as it arrived, as an unparsed string.
     */
    public abstract void chatmessagelistener(String message);

    /**
     * All listeners below follow the same pattern: log, then dispatch. The payload must be a
     * String in args[0]. If args is empty or the payload is not a string, the cast throws while
     * the log line is being built, so neither the log write nor the callback happens.
     */
    public Emitter.Listener mChatMessageListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            // Line format is "[<getTime result>]: chat_message -><payload>". It is written before
            // dispatch, so the raw payload is recorded even if the callback then throws.
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: chat_message ->" + (String) args[0]);
            chatmessagelistener((String) args[0]);
        }
    };

    /**
     * Receives the media_chat payload unchanged; the listener does not tell image messages apart
     * from other media.
     */
    public abstract void chatimagelistener(String message);

    public Emitter.Listener mChatImageListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: media_chat ->" + (String) args[0]);
            chatimagelistener((String) args[0]);
        }
    };

    /**
     * Receives the raw publish_stream payload.
     */
    public abstract void startlivelistener(String message);

    public Emitter.Listener mStartLiveListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: publish_stream ->" + (String) args[0]);
            startlivelistener((String) args[0]);
        }
    };

    /**
     * Receives the raw end_stream payload.
     */
    public abstract void stoplistener(String message);

    public Emitter.Listener mStopLiveListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: end_stream ->" + (String) args[0]);
            stoplistener((String) args[0]);
        }
    };

    /**
     * Receives the room_user_count payload as text; any number in it is left for the subclass to
     * parse.
     */
    public abstract void roomusercountlistener(String message);

    public Emitter.Listener mRoomCountListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: room_user_count ->" + (String) args[0]);
            roomusercountlistener((String) args[0]);
        }
    };

    public abstract void AnnouncementListener(String message);

    public Emitter.Listener mAnnouncementListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: announcement ->" + (String) args[0]);
            AnnouncementListener((String) args[0]);
        }
    };

    /**
     * Receives the switch_settings payload, which covers room-wide settings; per-user settings
     * arrive separately through usersettinglistener.
     */
    public abstract void RoomSettingListener(String message);

    public Emitter.Listener mRoomSettingListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: switch_settings ->" + (String) args[0]);
            RoomSettingListener((String) args[0]);
        }
    };

    public abstract void RoomContextListener(String message);

    public Emitter.Listener mRoomContextListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: room_context ->" + (String) args[0]);
            RoomContextListener((String) args[0]);
        }
    };

    /**
     * Receives the kick_out payload; this class takes no other action on that event.
     */
    public abstract void KickOutListener(String message);

    public Emitter.Listener mKickOutListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: kick_out ->" + (String) args[0]);
            KickOutListener((String) args[0]);
        }
    };

    /**
     * Receives the speak_context payload.
     */
    public abstract void QueueMaiListener(String message);

    public Emitter.Listener mQueueMaiListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args) {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: speak_context ->" + (String) args[0]);
            QueueMaiListener((String) args[0]);
        }
    };

    public abstract void StartRollCallListener(String message);

    public Emitter.Listener mStartRollCallListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args) {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: start_rollcall ->" + (String) args[0]);
            StartRollCallListener((String) args[0]);
        }
    };

    /**
     * Receives the rollcall_list payload, separate from the start_rollcall and answer_rollcall
     * events that have their own callbacks.
     */
    public abstract void RollCallListListener(String message);

    public Emitter.Listener mRollCallListListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args) {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: rollcall_list ->" + (String) args[0]);
            RollCallListListener((String) args[0]);
        }
    };

    public abstract void AnswerRollCallListener(String message);

    public Emitter.Listener mAnswerRollCallListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args) {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: answer_rollcall ->" + (String) args[0]);
            AnswerRollCallListener((String) args[0]);
        }
    };

    /**
     * Receives the page_change payload; animation steps within a page come through
     * PPtAnimationListener instead.
     */
    public abstract void PageChangeListener(String message);

    public Emitter.Listener mPageChangeListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args) {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: page_change ->" + (String) args[0]);
            PageChangeListener((String) args[0]);
        }
    };

    public abstract void PPtAnimationListener(String message);

    public Emitter.Listener mPPtAnimationListener = new Emitter.Listener()
    {
        @Override
        public void call(Object... args) {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: animation_change ->" + (String) args[0]);
            PPtAnimationListener((String) args[0]);
        }
    };

    public abstract void drawlistenerlistener(String message);

    /**
     * Drawing events go through the same log-then-dispatch path, so every draw payload is also
     * written to CCSocket.log.
     */
    public Emitter.Listener mDrawListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: draw" + (String) args[0]);
            drawlistenerlistener((String) args[0]);
        }
    };

    /**
     * Receives switch_user_settings payloads, the same event name that updateUserSetting emits.
     */
    public abstract void usersettinglistener(String message);

    public Emitter.Listener mUserSettingListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: switch_user_settings ->" + (String) args[0]);
            usersettinglistener((String)args[0]);
        }
    };

    /**
     * Takes no arguments: the warn_teacher_selfdown payload is not passed on.
     */
    public abstract void teatcherdownlistener();

    /**
     * The payload is still cast for the log line, so it must be a String even though the callback
     * ignores it.
     */
    public Emitter.Listener mTeacherDownListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: warn_teacher_selfdown ->" + (String) args[0]);
            teatcherdownlistener();
        }
    };

    public abstract void roomtimerlistener(String message);

    public Emitter.Listener mRoomTimerListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: room_timer ->" + (String) args[0]);
            roomtimerlistener((String)args[0]);
        }
    };

    /**
     * start_vote, stop_vote and vote_result each go to a separate callback, and this class keeps
     * no state between them.
     */
    public abstract void startanswerlistener(String message);

    public Emitter.Listener mStartAnswerListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: start_vote ->" + (String) args[0]);
            startanswerlistener((String)args[0]);
        }
    };

    public abstract void stopanswerlister(String message);
    public Emitter.Listener mStopAnswerListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: stop_vote ->" + (String) args[0]);
            stopanswerlister((String)args[0]);
        }
    };

    public abstract void answerresultlistener(String message);
    public Emitter.Listener mAnswerResultListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: vote_result ->" + (String) args[0]);
            answerresultlistener((String)args[0]);
        }
    };

    /**
     * Receives the raw speak_lock payload.
     */
    public abstract void locklistener(String message);
    public Emitter.Listener mLockListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: speak_lock ->" + (String) args[0]);
            locklistener((String)args[0]);
        }
    };

    public abstract void devicefaillistener(String message);
    public Emitter.Listener mDeviceFailListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: device_fail ->" + (String) args[0]);
            devicefaillistener((String)args[0]);
        }
    };

    /**
     * The parameter receives the raw router event payload.
     */
    public abstract void routerlistener(String router);
    public Emitter.Listener mRouterListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: router ->" + (String) args[0]);
            routerlistener((String)args[0]);
        }
    };

    /**
     * Receives the broadcast_msg payload.
     */
    public abstract void roombroadcastlistener(String message);
    public Emitter.Listener mRoomBroadcastListener = new Emitter.Listener(){
        @Override
        public void call(Object... args)
        {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: roombroadcast ->" + (String) args[0]);
            roombroadcastlistener((String)args[0]);
        }
    };

    /**
     * Gets the id and time fields already taken from the switch_platform JSON. Because optString
     * is used, a missing key arrives as an empty string rather than null.
     */
    public abstract void onTeacherSwitchPlatform(String id, String time);
    /**
     * Gets no data; only the arrival of switch_platform_to_talker matters.
     */
    public abstract void onTalkerSwitchPlatform();

    /**
     * Packs the four values into a JSON object and emits its text. If an argument is null,
     * org.json's put removes that key instead of failing.
     */
    public boolean sendSwitchPlatform(String id, String user_id, String room_id, String time) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id",id);
            obj.put("user_id",user_id);
            obj.put("room_id",room_id);
            obj.put("time",time);
            // Sent on switch_platform_to_talker, the same event name that
            // mTalkerSwitchPlatformListener is bound to.
            emit("switch_platform_to_talker",obj.toString());
            // true means only that no exception was thrown while building and emitting; it does
            // not confirm delivery.
            return true;
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Parses the payload before dispatch. For example, {"id":"7"} becomes
     * onTeacherSwitchPlatform("7", "").
     */
    public Emitter.Listener mSwitchPlatformListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // This log write is outside the try, so a non-string payload throws here and is not
            // caught below.
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: mSwitchPlatformListener ->" + (String) args[0]);
            // The try covers both the JSON parse and the callback. A malformed payload or an
            // exception thrown inside onTeacherSwitchPlatform is printed and logged with its
            // message instead of escaping the listener.
            try {
                JSONObject jsonObject = new JSONObject((String) args[0]);
                String id = jsonObject.optString("id");
                String time = jsonObject.optString("time");
                onTeacherSwitchPlatform(id, time);
            } catch (Exception e) {
                e.printStackTrace();
                CollectCrashToFile.getInstance().writeTxtToFile(
                        "CCSocket.log",
                        "["
                                + CollectCrashToFile.getInstance()
                                .getTime(System.currentTimeMillis())
                                + "]: mSwitchPlatformListener ->" + e.getMessage());
            }
        }
    };

    /**
     * Logs the payload, then calls onTalkerSwitchPlatform without passing any of its data.
     */
    public Emitter.Listener mTalkerSwitchPlatformListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            CollectCrashToFile.getInstance().writeTxtToFile(
                    "CCSocket.log",
                    "["
                            + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis())
                            + "]: mSwitchPlatformListener ->" + (String) args[0]);
            onTalkerSwitchPlatform();
        }
    };

    /**
     * Only checks and logs chat text; nothing is emitted here. BaseInitializeException must be
     * unchecked, since the method declares no throws clause, so callers are not forced to catch
     * it.
     */
    public void dealWithMsg(String msg) {
        // TextUtils.isEmpty rejects both null and "". Whitespace-only text such as " " passes.
        if (TextUtils.isEmpty(msg))
        {
            throw new BaseInitializeException("禁止发送空消息");
        }
        // length() counts UTF-16 chars. A 399-char message passes and a 400-char one throws.
        if (msg.length() >= 400)
        {
            throw new BaseInitializeException("聊天内容超出字符限制");
        }
        // The whole message is written to Logcat at info level.
        Log.i(TAG, "send chat message [ " + msg + " ]");
    }

    /**
     * Changes the caller's JSONObject in place and overwrites any existing userId or value keys,
     * so the same object should not be reused expecting its old values.
     */
    public void updateUserSetting(JSONObject ja,boolean hasSetting,String userid) throws JSONException {
        ja.put("userId",userid);
        // Stored as the string "true" or "false", not as a JSON boolean.
        ja.put("value",String.valueOf(hasSetting));
        // Logged at error level on every call, not only on failure.
        Log.e(TAG,ja.toString());
        // Emitted on switch_user_settings, the same event name that mUserSettingListener listens
        // for.
        emit("switch_user_settings",ja.toString());
    }
}
