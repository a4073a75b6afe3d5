package com.bokecc.sskt.base;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bokecc.sskt.base.OkhttpNet.OKHttpStatusListener;
import com.bokecc.sskt.base.OkhttpNet.OKHttpUtil;
import com.bokecc.sskt.base.OkhttpNet.ProgressListener;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherIsDrawListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnFollowUpdateListener;
import com.bokecc.sskt.base.callback.OnMediaModeUpdateListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnReceiveNamedListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.callback.OnStartNamedListener;
import com.bokecc.sskt.base.callback.OnTalkerAudioStatusListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.callback.OnUserHand;
import com.bokecc.sskt.base.exception.InitializeException;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ParseUtil;

import app.api.LiveApi;
import app.api.ReportApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {
  public static final String TAG;
  public int role;
  public volatile RoomContext mRoomContext; //房间上下文
  public CCAuditBean auditBean;

  public CCInteractBean interactBean;//房间对象
  public Context context;

  public CopyOnWriteArrayList<CCStream> localStreams;
  public CopyOnWriteArrayList<CCStream> publishedStreams;

  public CCSurfaceRenderer renderer;

  public OnNotifyStreamListener mClientObserver;

  public Handler mMainHandler;

  public WorkerThread workerThread;
  public String channelId;
  public String sessionId;
  public String resolution = "640x480";
  public String userToken;

  public OnServerListener serverListener;
  public OnDocViewListener docViewListener;
  public OnBarLeyListener barLeyListener;
  public OnChatManagerListener chatManagerListener;
  public OnUserHand userHandListener;
  public OnTeacherGoListener teacherGoListener;
  public OnStartNamedListener startNamedListener;
  public OnReceiveNamedListener receiveNamedListener;
  public OnAnswerNamedListener answerNamedListener;
  public OnMediaModeUpdateListener mediaModeUpdateListener;
  public OnFollowUpdateListener followUpdateListener;
  public OnDoubleTeacherListener doubleTeacherListener;
  public OnDoubleTeacherDocListener doubleTeacherDocListener;
  public OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;
  public OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;
  public OnTalkerAudioStatusListener talkerAudioStatusListener;
  public NamedInfo namedInfo;

  public boolean publishing = false;
  public boolean audioSwitching = false;
  public boolean allowDraw = false;
  public boolean doubleTeacherSetUp = false;
  public ArrayList<String> answeredUserIds = new ArrayList<>();

  public boolean firstFrameReady = false;
  // 被踢出房间后置为true
  public boolean hasAudio = false;
  public ArrayList<CCUser> pendingUsers = null;
  public volatile boolean liveTimeSynced = false;
  public volatile ArrayList<CCUser> onlineUsers = null;
  public volatile ArrayList<CCUser> lastOnLineUsers = null;

  public int speakStatus = 0;
  public LiveApi apiClient;
  public ReportApi apiProvider;

  public long lastTimestamp;
  public String auditRoomId = "";


  @Deprecated
  private void clearDeprecated() {
  }


  /**
   * Reverses what notifyDoubleTeacherRemoved reports. Template 8 streams are offered for
   * subscription again, the document view follows the tech room, and draw and set-up flags are
   * sent negated, which is only ever false.
   */
  private void notifyDoubleTeacherState() {
    List<SubscribeRemoteStream> objsList = getSubscribeRemoteStreams();
    for (SubscribeRemoteStream streams : objsList) {
      if (this.mClientObserver != null && streams.getRemoteStream().getTemplate() == 8) {
        this.mClientObserver.onStreamAllowSub(streams);
      }
    }
    if (interactBean != null && interactBean.getTechRoomId() != null && doubleTeacherDocListener != null) {
      doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getTechRoomId());
    }
    if (doubleTeacherIsDrawListener != null) {
      if (allowDraw) {
        doubleTeacherIsDrawListener.DoubleTeacherIsDraw(!allowDraw);
      }
      if (doubleTeacherSetUp) {
        doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(!doubleTeacherSetUp);
      }
    }
    if (doubleTeacherListener != null) {
      doubleTeacherListener.isDoubleTeacher(publishing);
    }
    if (doubleTeacherSpeakDownListener != null) {
      doubleTeacherSpeakDownListener.doubleTeacherSpeakDown();
    }
  }

  /**
   * Template 8 streams are removed from rendering, the document view returns to this room's id,
   * and draw and set-up are reported as true only when they are already set.
   */
  private void notifyDoubleTeacherRemoved() {
    List<SubscribeRemoteStream> objsList = getSubscribeRemoteStreams();
    for (SubscribeRemoteStream streams : objsList) {
      if (this.mClientObserver != null && streams.getRemoteStream().getTemplate() == 8) {
        // 断流就会移除订阅渲染
        this.mClientObserver.onStreamRemoved(streams);
      }
    }
    if (interactBean != null && doubleTeacherDocListener != null) {
      doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getRoom().getRoomId());
    }
    if (doubleTeacherIsDrawListener != null) {
      if (allowDraw) {
        doubleTeacherIsDrawListener.DoubleTeacherIsDraw(allowDraw);
      }
      if (doubleTeacherSetUp) {
        doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(doubleTeacherSetUp);
      }
    }
    if (doubleTeacherListener != null) {
      doubleTeacherListener.isDoubleTeacher(publishing);
    }
  }

  private void runOnUiThread(Runnable runnable) {
    // Requires mMainHandler to be set. The runnable runs later on that handler's thread, not
    // inline.
    mMainHandler.post(runnable);
  }

  private void checkSdkInitialized() {
    // The exception is thrown and caught here, so this only prints a stack trace and the caller
    // continues.
    if (CCInteractSDK.getInstance() == null) {
      try {
        throw new InitializeException("请调用CCInteractSDK.init()进行初始化操作");
      } catch (InitializeException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * join() waits for the worker to finish before the field is cleared. If interrupted, the field
   * is still set to null.
   */
  private synchronized void stopWorkerThread() {
    workerThread.exit();
    try {
      workerThread.join();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    workerThread = null;
  }

  /**
   * Returns null when external storage is not mounted or not writable.
   */
  private String getLogDirectory() {
    String logDirectory = null;
    String state = Environment.getExternalStorageState();
    if (state.equals(Environment.MEDIA_MOUNTED) && Environment.getExternalStorageDirectory().canWrite()) {
      // We can read and write the media
      logDirectory = Environment.getExternalStorageDirectory().getPath() + "/bokecc/zg";
    }
    return logDirectory;
  }

  public boolean AuthTeacherToTalker(boolean auth, String userId) {
    // Only roles 0 and 4 may grant or revoke talker rights.
    if (role != 0 && role != 4) {
      return false;
    }
    if (TextUtils.isEmpty(userId)) {
      return false;
    }
    if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
      // A user listed online is sent as "talker", anyone else as "audience". Returns false when
      // there is no room context or the message cannot be built.
      String userRole = "audience";
      for (CCUser onLineUser : mRoomContext.getOnLineUsers()) {
        if (onLineUser.getUserId().equals(userId)) {
          userRole = "talker";
        }
      }
      try {
        sendAuthTalker(auth, userId, userRole);
        return true;
      } catch (JSONException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * Does nothing unless both channelId and interactBean are set. All failures are ignored.
   */
  public void CCReportLogInfo() {
    if (channelId != null) {
      CCInteractBean roomInfo = interactBean;
      if (roomInfo != null) {
        apiClient.getOssTokenClientLog(
          channelId,
          interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
              String zipfile = CollectCrashToFile.getInstance().setZipFile();
              if (zipfile != null) {
                File crashFile = new File(zipfile);
                try {
                  // The first upload's reply is JSON carrying the storage post policy. Its
                  // accessid, policy, signature, dir and host fields are used for the second
                  // upload.
                  OKHttpUtil.updateFileWithProgress(CCInteractSDK.getInstance().getContext(), response.url(),
                    crashFile, null, new OKHttpStatusListener() {
                      @Override
                      public void onSuccessed(final String message) {
                        Log.e(TAG, message);
                        try {
                          JSONObject jsonObject=new JSONObject(message);
                          final Map<String, String> urlParams = new HashMap<>();
                          urlParams.put("OSSAccessKeyId", jsonObject.getString("accessid"));
                          urlParams.put("policy", jsonObject.getString("policy"));
                          urlParams.put("signature", jsonObject.getString("signature"));
                          // The object key is dir + "/" + file name, so the file name is kept
                          // under the given directory.
                          final String key = jsonObject.getString("dir") + "/" + crashFile.getName();
                          urlParams.put("key", key);
                          urlParams.put("success_action_status", "200");
                          String ossUrl = jsonObject.getString("host");
                          OKHttpUtil.updateFile(CCInteractSDK.getInstance().getContext(), ossUrl, crashFile, urlParams, new OKHttpStatusListener() {
                            @Override
                            public void onSuccessed(String message) {
                              Log.e(TAG, "onSuccessed: crash file" + message);
                            }

                            @Override
                            public void onFailed(int code, String message) {
                              return;
                            }
                          });
                        } catch (JSONException e) {
                          e.printStackTrace();
                        }
                      }

                      @Override
                      public void onFailed(int code, final String message) {
                        return;
                      }
                    }, new ProgressListener() {
                      @Override
                      public void onProgressStart(long totalBytes) {

                      }

                      @Override
                      public void onProgressChanged(long bytesRead, long totalBytes) {

                      }

                      @Override
                      public void onProgressFinish() {
                      }
                    });
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {

            }
          });
      }
    }
  }
  public SurfaceView CreateZegoView(Context context) {
    SurfaceView zegoView = new SurfaceView(context);
    // These are RelativeLayout params, so the view fills its parent when it is added to a
    // RelativeLayout.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT);
    zegoView.setLayoutParams(layoutParams);
    // 设置可见
    zegoView.setVisibility(View.VISIBLE);
    return zegoView;
  }

  @Override
  public void AnnouncementListener(String message) {

  }

  @Override
  public void AnswerRollCallListener(String message) {
    try {
      String userId = ParseUtil.parseUserId(message);
      // Duplicate answers are ignored. The listener gets the list before the current user id is
      // added.
      if (!answeredUserIds.contains(userId)) {
        if (answerNamedListener != null) {
          answerNamedListener.onAnswered(userId, answeredUserIds);
        }
        answeredUserIds.add(userId);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void KickOutListener(String message) {
    if (barLeyListener != null) {
      barLeyListener.onKickOut(message);
    }
    hasAudio = true;
  }

  @Override
  public void PPtAnimationListener(String message) {
    if (docViewListener != null) {
      docViewListener.onWebView(message);
    }
  }

  @Override
  public void PageChangeListener(String message) {
    if (docViewListener != null) {
      docViewListener.onImageView(message);
    }
  }

  @Override
  public void QueueMaiListener(String message) {
    try {
      // The parsed queue is merged into the existing online users, so a message that arrives
      // before any room context is dropped.
      if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
        return;
      }
      lastTimestamp = ParseUtil.parseTimestamp(message);
      ArrayList<CCUser> onLineUsers = ParseUtil.parseOnLineUsers(message, mRoomContext.getOnLineUsers());
      mRoomContext.setOnLineUsers(onLineUsers);
      if (barLeyListener != null) {
        barLeyListener.onQueueMai(message);
      }
      for (CCUser onLineUser : onLineUsers) {
        // UserHand fires only in lianmai mode 1, and only on a change of status from 0 to 1, so a
        // user whose status stays 1 is not reported twice.
        if (interactBean != null && interactBean.getLianmaiMode() == 1 && onLineUser.getLianmaiStatusPre() == 0 && onLineUser.getLianmaiStatus() == 1) {
          if (userHandListener != null) {
            userHandListener.UserHand(onLineUser);
          }
        }
        // Any non-zero status of a role 4 user counts as speaking (1). If several role 4 users are
        // listed, the last one decides.
        if (onLineUser.getUserRole() == 4) {
          int speakStatus = onLineUser.getLianmaiStatus();
          if (speakStatus == 0) {
            this.speakStatus = 0;
          } else {
            this.speakStatus = 1;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void RollCallListListener(String message) {
    try {
      // Answers from an earlier roll call are cleared before the new result is handled.
      answeredUserIds.clear();
      NamedResult namedResult = ParseUtil.parseNamedResult(message);
      if (role == 0 || (role == 4 && mRollCallListListener != null)) {
        startNamedListener.onStartNamedResult(namedResult.isAllow(), namedResult.getNamedids());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void RoomContextListener(String message) {
    boolean hadRoomContext = false;
    try {
      // Runs once per session: the gap between now and the message timestamp is added to the live
      // time, so a live time of 120 with a 5000 gap becomes 5120. The flag is set even when the
      // live time is not a number and is left unchanged.
      if (interactBean != null && interactBean.getLiveTime() != null && !this.liveTimeSynced) {
        long startTime = ParseUtil.parseTimestamp(message);
        long ntpTime = System.currentTimeMillis();
        long localTime = ntpTime - startTime;
        try {
          long remoteTime = Long.valueOf(interactBean.getLiveTime());
          interactBean.setLiveTime(String.valueOf(remoteTime + localTime));
        } catch (Exception e) {

        }
        liveTimeSynced = true;
      }
      // The previous user list must be captured before parseRoomContext replaces mRoomContext, or
      // the join comparison below would compare the new list with itself.
      ArrayList<CCUser> oldUsers = null;
      if (mRoomContext != null) {
        oldUsers = mRoomContext.getOnLineUsers();
      }
      // onlineUsers holds the list from the context before the current one, so exits are detected
      // against that snapshot rather than against oldUsers.
      if (lastOnLineUsers != null) {
        onlineUsers = lastOnLineUsers;
      }
      mRoomContext = ParseUtil.parseRoomContext(message, mRoomContext, interactBean);
      // Joins are reported only when the user count grows, and exits only when it stays the same
      // or shrinks, so a single update never reports both.
      if (oldUsers != null && mRoomContext != null && mRoomContext.getOnLineUsers().size() > oldUsers.size()) {
        notifyJoinRoomUsers(oldUsers);
      }
      if (onlineUsers != null && mRoomContext != null && mRoomContext.getOnLineUsers().size() <= onlineUsers.size()) {
        notifyExitUsers(onlineUsers);
      }
      if (mRoomContext != null) {
        lastOnLineUsers = mRoomContext.getOnLineUsers();
      }
      for (CCUser onLineUser : mRoomContext.getOnLineUsers()) {
        if (interactBean != null && onLineUser.getUserId().equals(interactBean.getUserId()) && onLineUser.getUserRole() != 3) {
          handleUserUpdate(onLineUser);
          hadRoomContext = true;
        }
      }
      // Inspectors may be absent from the online list, so they always count as present and never
      // trigger the rejoin above.
      if (interactBean != null && interactBean.getUserRole().equals("inspector")) {
        hadRoomContext = true;
      }
      // Only after a first room context: if this user is no longer listed and was not kicked out,
      // the session is rebuilt. pendingUsers keeps the old list across release().
      if (oldUsers != null) {
        if (!hadRoomContext && !hasAudio) {
          pendingUsers = oldUsers;
          release();
          initSession(getChatUrl());
        }
      }
      // Reports true when no user with role 0 is online.
      if (teacherGoListener != null) {
        boolean isUnTeacherGo = true;
        for (CCUser onLineUser : mRoomContext.getOnLineUsers()) {
          if (onLineUser.getUserRole() == 0) {
            isUnTeacherGo = false;
          }
        }
        teacherGoListener.OnTeacherGo(isUnTeacherGo);
      }
      Log.i(TAG, "wdh---->atlas--1-->RoomContextListener: ");
      if (barLeyListener != null) {
        barLeyListener.onRoomContext(message);
      }
    } catch (JSONException e) {
      Log.i(TAG, "wdh----->RoomContextListener: " + e.toString());
      e.printStackTrace();
    }
  }

  @Override
  public void RoomSettingListener(String message) {
    try {
      ArrayList<String> list = ParseUtil.parseChangeAction(message);
      // Settings are applied to interactBean first, so every case below reads the new values.
      ParseUtil.parseSetting(message, interactBean);
      for (String str : list) {
        switch (str) {
          // Without a room context this returns and skips all remaining change actions in the same
          // message, not just this one.
          case "allow_speak":
            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
              if (barLeyListener != null) {
                barLeyListener.onAllowKickOut();
              }
            } else {
              return;
            }
            break;
          case "allow_audio":
            // For roles 0 and 4 this also ends processing of the remaining actions.
            if (role == 0 || role == 4)
              return;
            // audioSwitching is true only while enableAudio or disableAudio runs.
            audioSwitching = true;
            if (interactBean.isAllAllowAudio()) {
              enableAudio(true);
              interactBean.setAllAllowAudio(true);
            } else {
              disableAudio(true);
              interactBean.setAllAllowAudio(false);
            }
            audioSwitching = false;
            break;
          case "allow_chat":
            if (chatManagerListener != null) {
              chatManagerListener.onGag(interactBean.isAollowChat());
            }
            break;
          case "templatetype":
            break;
          case "classtype":
            if (barLeyListener != null) {
              barLeyListener.onUpdate(interactBean.getLianmaiMode());
            }
            break;
          case "video_mode":
            if (mediaModeUpdateListener != null) {
              mediaModeUpdateListener.onUpdate(interactBean.getMediaMode());
            }
            break;
          case "is_follow":
            if (followUpdateListener != null) {
              followUpdateListener.onFollow(interactBean.getFollowId());
            }
            break;

          case "talker_audio":
            if (talkerAudioStatusListener != null) {
              talkerAudioStatusListener.OnTalkerAudioStatus(interactBean.getTalkerOpenAudio());
            }
            break;
          case "publisher_bitrate":

            break;
          case "talker_bitrate":
            break;
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void StartRollCallListener(String message) {
    try {
      namedInfo = ParseUtil.parseNamedInfo(message);
      if (role == 1) {
        if (receiveNamedListener != null) {
          receiveNamedListener.onReceived(namedInfo.getDuration());
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public synchronized void StreamExceptionUnpublish(CCAtlasCallBack<Void> voidCCAtlasSDKCallBack) {
    // Does nothing when the room is not live. The callback is called only on success, and failure
    // is only logged.
    if (!isRoomLive()) {
      return;
    }
    unpublish2(new CCAtlasCallBack<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        if (voidCCAtlasSDKCallBack != null) {
          voidCCAtlasSDKCallBack.onSuccess(null);
        }
        Log.i(TAG, "wdh---->onSuccess: StreamExceptionUnpublish");
      }

      @Override
      public void onFailure(int errorCode, String msg) {
        Log.i(TAG, "wdh---->onFailure: StreamExceptionUnpublish");
        return;
      }
    });
  }

  public synchronized void StreamExceptionpublish() {
    // Does nothing when the room is not live. Otherwise it republishes via onPublishDone with no
    // callback.
    if (!isRoomLive()) {
      return;
    }
    onPublishDone(null);
  }


  /**
   * 订阅 Subscription
   *
   * @param remoteStream                    用于成功接收远端流的流信息
   */
  @SneakyThrows
  public synchronized void SubscribeStream(CCStream remoteStream, CCAtlasCallBack<CCStream> ccAtlasCallBack) {
    // @SneakyThrows lets the StreamException below reach the caller without a throws clause. A
    // null interactBean only logs and returns without calling the callback.
    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: SubscribeStream_CCInteractSDK:" + CCInteractSDK.getInstance());
    checkSdkInitialized();
    if (interactBean == null) {
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: SubscribeStream_mInteractBean:  " + interactBean);
      return;
    }
    if (remoteStream == null) {
      throw new StreamException("remoteStream is null");
    }

    // A stream already in localStreams or publishedStreams is rejected before playStream.
    if (localStreams.contains(remoteStream)) {
      throw new StreamException("Can not subscribe to a stream that has been subscribed");
    }

    if (publishedStreams.contains(remoteStream)) {
      throw new StreamException("Can not subscribe to a stream that has been removed");
    }

    playStream(remoteStream, ccAtlasCallBack);
  }

  /**
   * 发送翻页所需要的信息
   * {
   * "action":"draw",
   * "time": 距time的秒数,
   * "value": {
   * "fileName":"文件名",
   * "page":2,
   * "data": {
   * "drawid":"报文id",
   * "docid":"文档id",
   * "page":2,
   * "type": 9
   * }
   * }
   * }
   */
  public void sendDrawAction(String roomId, String fileName, int page, String docid, String drawId, String time) throws JSONException {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("action", "draw");
    // time is taken as epoch milliseconds, and the result is whole seconds since then. For
    // example, 1000000 now minus 940000 gives 60. A non-numeric time throws NumberFormatException.
    long intelval = (System.currentTimeMillis() - Long.valueOf(time)) / 1000;
    jsonObject.put("time", intelval);
    JSONObject value = new JSONObject();
    JSONObject data = new JSONObject();
    data.put("drawid", drawId);
    data.put("docid", docid);
    data.put("page", page);
    // The page number is sent both in value and in data.
    data.put("type", 9);
    value.put("fileName", fileName);
    value.put("page", page);
    value.put("data", data);
    jsonObject.put("value", value);
    emit("draw", jsonObject.toString());

  }

  public void sendRewardCup(final String uid, String uname, String sender) throws JSONException {
    JSONObject data = new JSONObject();
    JSONArray plist = new JSONArray();
    // The sending device's serial is used as the reward id.
    data.put("id", android.os.Build.SERIAL);
    data.put("uid", uid);
    data.put("uname", uname);
    data.put("sender", sender);
    // Epoch seconds, unlike the millisecond clock used elsewhere.
    long time = System.currentTimeMillis() / 1000;

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("type", "reward");
    jsonObject.put("action", "cup");
    jsonObject.put("time", time);
    jsonObject.put("data", data);
    Log.e(TAG, jsonObject.toString());
    emit("router", jsonObject.toString());
  }
}
