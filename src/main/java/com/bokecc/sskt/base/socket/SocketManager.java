/*
 * Abstract base for one socket.io client connection to the room server. init builds a fresh socket
 * on a background thread, connects it, then registers lifecycle listeners (bindBaseEvent) followed
 * by the subclass's own listeners (bindInteractEvent). Each lifecycle event is appended to
 * CCSocketStatus.log and forwarded to the abstract hooks onConnet, onReconnecting, onReconnect and
 * onDisconnect. The shared counters connectCount and mErrorCount are reset on init and on the
 * first connect, and decide whether reconnect_failed ends in onDisconnect. The disconnected flag,
 * set by disconnet, keeps an intentional close from reaching disconnectListener.
 */
package com.bokecc.sskt.base.socket;

import android.util.Log;

import com.bokecc.sskt.base.util.CollectCrashToFile;

import io.socket.client.Socket;

import java.util.Arrays;

import io.socket.client.IO;
import io.socket.emitter.Emitter;

public abstract class SocketManager {
	public static final String TAG = SocketManager.class.getSimpleName();
	/**
	 * Event name strings for this channel, paired with their meaning in the room as given in the
	 * trailing comments.
	 */
	public static final String CHAT_IMG = "media_chat";//图片聊天消息

	public static final String CHAT_MESSAGE = "chat_message";//聊天消息
	public static final String ROUTER = "router";   //房间广播
	public static final String ROOM_CONTEXT = "room_context"; //房间情况广播
	public static final String ROOM_BROADCAST = "broadcast_msg"; //房间情况广播
	public static final String USER_USER_COUNT = "room_user_count";//房间人数变动广播
	public static final String PAGE_CHANGE = "page_change";
	public static final String ROOM_SETTING_RECEIVE = "switch_settings";//房间设置开关广播
	public static final String ANNOUNCEMENT_RECEIVE = "announcement";//房间公告
	public static final String START_ANSWER = "start_vote";//开启问答
	public static final String ANSWER_RESULT = "vote_result";//问答结果
	public static final String STOP_ANSWER = "stop_vote";//关闭问答
	public static final String REPLY_VOTE = "reply_vote";//回答问题
    public static final String START_ROLL_CALL = "start_rollcall";//开启签到
    public static final String ANSWER_ROLL_CALL = "answer_rollcall";//回答签到
    public static final String ROLL_CALL_LIST = "rollcall_list";//签到状态列表
	public static final String ROOM_TIMER = "room_timer";//房间定时器
	public static final String START_LIVE_RECEIVE = "publish_stream";//收到开始推流命令
	public static final String STOP_LIVE_RECEIVE = "end_stream";//收到停止推流命令
	public static final String TEACHER_DOWN = "warn_teacher_selfdown";
	public static final String DRAW = "draw";//老师端发来的画图的数据
    public static final String ANIMATION_CHANGE = "animation_change";
	public static final String SWITCH_USER_SETTING = "switch_user_settings";//老师到单个用户的音视频权限的切换
	public static final String SPEAK = "speak_context";//老师端准许用户发言
    public static final String DEVICE_FAIL = "device_fail";
	public static final String SWITCH_PLATFORM = "switch_platform";//老师端切换平台
    public static final String SWITCH_PLATFORM_TO_TALKER = "switch_platform_to_talker";//老师下讲台，或者将学生端平台切换为talker
	public static final String KICK_OUT = "kick_out";//T出
	public static final String LOCK = "speak_lock";//禁言

    /**
     * Replaced on init's worker thread and set to null by release, so it can be null or
     * mid-replacement when emit runs.
     */
    public Socket mSocket;
	public OnDisconnectListener disconnectListener;

	/**
	 * Incremented once per "reconnecting" event and read by the reconnect_failed handler against
	 * the limit of 5.
	 */
	public int connectCount = 0;
	/**
	 * Incremented per connect_error; reaching 5 also allows onDisconnect after reconnect_failed.
	 */
	public int mErrorCount = 0;

	/**
	 * True only between disconnet and the next init, so the "disconnect" listener can tell a
	 * requested close from a dropped connection.
	 */
	public boolean disconnected = false;

	public interface OnDisconnectListener {
		void onDisconnect();
	}

	/**
	 * The flag is set before disconnect() so the resulting "disconnect" event sees it and returns
	 * early; off() then removes every listener from this socket.
	 */
	public void disconnet(){
		disconnected = true;
		if (mSocket != null)
		mSocket.disconnect();
		if (mSocket != null)
		mSocket.off();
	}

	/**
	 * Each call starts its own thread, and release first tears down any previous socket. An
	 * exception is rethrown on that worker thread, so it never reaches the caller of init.
	 */
	public void init(final String host){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					release();

					IO.Options option = new IO.Options();
					// forceNew makes IO.socket create a new Manager instead of reusing a cached
					// one for the same host, so a re-init never shares state with the old socket.
					option.forceNew = true;
                    option.reconnection = true;
                    // Five attempts with delays growing from 1 s up to 5 s; once they are used up,
                    // the reconnect_failed handler runs.
                    option.reconnectionAttempts = 5;
					option.reconnectionDelay = 1000L;
					option.reconnectionDelayMax = 5000L;

					mSocket = IO.socket(host, option);
					mSocket.connect();
					//这里绑定基础信息
					bindBaseEvent();
					//这里绑定交互信息
					bindInteractEvent();
					// Clears the state left by the old socket. If disconnected stayed true, every
					// later drop would be silently ignored.
					mErrorCount = 0;
					connectCount = 0;
					disconnected = false;

				} catch (Exception e) {
					throw new RuntimeException(e.getMessage());
				}
			}
		}).start();

	}

	public void emit(String event, Object... args){
		if (mSocket != null && mSocket.connected()){
			mSocket.emit(event, args);
		}else {
			Log.e(TAG, "pusher offline please wait...");
		}

	}

	public void release(){
		disconnet();
		mSocket = null;
	}

	/**
	 * Uses once for "connect", so only the first connection runs onConnet; later recoveries arrive
	 * through the "reconnect" listener instead.
	 */
	public void bindBaseEvent(){

		//socket完成连接的监听
		mSocket.once("connect", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				Log.i(TAG, "--socket-- connect ----");
				// A successful connection resets both counters, so a later reconnect_failed is
				// judged on the new failures only.
				connectCount = 0;
				mErrorCount = 0;
				onConnet();
				CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: connect");
			}
		});
		//socket 断开连接
		mSocket.on("disconnect", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
			    CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: disconnect");
				// Skips disconnectListener when the close was requested through disconnet.
				if (disconnected){
					return;
				}
				if (disconnectListener != null) {
					disconnectListener.onDisconnect();
					Log.i(TAG, "--socket-- disconnect ---- " + Arrays.toString(args));
				}
			}
		});

		//socket 连接超时
		mSocket.on("connect_timeout", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: connect timeout");
			}
		});

		//socket 出错
		mSocket.on("connect_error", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: connect error");
				mErrorCount++;
				if (connectCount < 5 && mErrorCount < 5) {
					return;
				}
			}
		});

		//开始重连socket
		mSocket.on("reconnecting", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: onReconnecting");
				Log.i(TAG, "--socket-- onReconnecting ---- " );
				// Counted before the hook runs, so onReconnecting can see the attempt already
				// included.
				connectCount++;
				onReconnecting();
			}
		});

		//重连成功
		mSocket.on("reconnect", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: onReconnect");
				Log.i(TAG, "--socket-- onReconnect ---- ");
				onReconnect();
			}
		});

		//重连出现异常
		mSocket.on("reconnect_error", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: onReconnect error");
				if (connectCount < 5 && mErrorCount < 5) {
					return;
				}
			}
		});

		//重连失败的时候回调
		mSocket.on("reconnect_failed", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocketStatus.log","[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: onReconnect failed");
				Log.i(TAG, "--socket-- onReconnect failed ---- " );
				// Five "reconnecting" events leave connectCount at 5, so onDisconnect runs. With 4
				// attempts and 2 connect errors neither counter reaches 5, and the failure is only
				// logged.
				if (connectCount >= 5 || mErrorCount >= 5) {
					onDisconnect();
				}
			}
		});
	}


	/**
	 * Called on every "reconnecting" event, after connectCount has been incremented.
	 */
	public abstract void onReconnecting();

	public abstract void onConnet();

	public abstract void onDisconnect();

	/**
	 * Runs on init's worker thread immediately after bindBaseEvent, with mSocket already assigned
	 * and connecting.
	 */
	public abstract void bindInteractEvent();

    public abstract void onReconnect();
}
