package app.rtc;

import android.text.TextUtils;

import com.allalix.fudaolog.FudaoRTLog;

import java.util.List;

/**
 * Singleton that writes every classroom command event under the "saas" tag, with the room id and
 * current live id attached.
 */
public final class SaasCommandLogger {
  public static final SaasCommandLogger INSTANCE = new SaasCommandLogger();

  /**
   * Turns null or empty into "@", so each log slot always holds a value.
   */
  public final String orPlaceholder(String value) {
    return TextUtils.isEmpty(value) ? "@" : value;
  }

  /**
   * The live id passed in goes into the third slot, and RoomState's live id goes into the last.
   * Both are shown, so they can be compared when they differ.
   */
  public final void writeLog(String tag, String message, String liveId) {
    FudaoRTLog.INSTANCE.log(tag, message, orPlaceholder(liveId), "@",
      orPlaceholder(RoomState.INSTANCE.getRoomId()),
      orPlaceholder(RoomState.INSTANCE.getLiveId()));
  }

  // bit 4 of the mask: fall back to the current live id
  public static void writeLog$default(SaasCommandLogger saasCommandLogger, String tag, String message, String liveId, int mask) {
    // With 4 set in the mask, any liveId passed in is replaced by RoomState's live id, even a
    // non-null one. Every caller here passes null with mask 4.
    if ((mask & 4) != 0) {
      liveId = RoomState.INSTANCE.getLiveId();
    }
    saasCommandLogger.writeLog(tag, message, liveId);
  }

  public final void logAnswercardPub(String id) {
    writeLog$default(this, "saas", "received AnswercardPub cmd，id = " + id, null, 4);
  }

  public final void logAnswercardResult(String id) {
    writeLog$default(this, "saas", "received AnswercardResult cmd，id = " + id, null, 4);
  }

  public final void logBrainstomCancel(String id) {
    writeLog$default(this, "saas", "received BrainstomCancel cmd，id = " + id, null, 4);
  }

  public final void logBrainstomPub(String id) {
    writeLog$default(this, "saas", "received BrainstomPub cmd，id = " + id, null, 4);
  }

  public final void logBrainstomReply(String id) {
    writeLog$default(this, "saas", "received BrainstomReply cmd，id = " + id, null, 4);
  }

  public final void logCallName() {
    writeLog$default(this, "saas", "received CallName cmd", null, 4);
  }

  public final void logCallNameAck(String userId) {
    writeLog$default(this, "saas", "received CallNameAck cmd，userId = " + userId, null, 4);
  }

  public final void logCancelMark(String userId) {
    writeLog$default(this, "saas", "received CancelMark cmd, userId = " + userId, null, 4);
  }

  public final void logCloseAudioVideo(String type) {
    writeLog$default(this, "saas", "close audio/video action,type = " + type, null, 4);
  }

  public final void logDocCommand(String type, String docId) {
    writeLog$default(this, "saas", "received DocCommand cmd, type = " + type + ", docId = " + docId, null, 4);
  }

  public final void logDocumentDetailFailed(int code, String msg) {
    writeLog$default(this, "saas", "document detail api failed, code = " + code + ", msg = " + msg, null, 4);
  }

  public final void logDownMicrophone(String mode, String userId) {
    writeLog$default(this, "saas", "received DownMicrophone cmd,mode = " + mode + ",userId = " + userId, null, 4);
  }

  public final void logForbidden(String userId) {
    writeLog$default(this, "saas", "received Forbidden cmd, userId = " + userId, null, 4);
  }

  public final void logForbiddenAll() {
    writeLog$default(this, "saas", "received ForbiddenAll cmd", null, 4);
  }

  public final void logForbiddenAllCancel() {
    writeLog$default(this, "saas", "received ForbiddenAllCancel cmd", null, 4);
  }

  public final void logForbiddenCancel(String userId) {
    writeLog$default(this, "saas", "received ForbiddenCancel cmd, userId = " + userId, null, 4);
  }

  public final void logGateList(List<String> list) {
    StringBuilder stringBuilder = new StringBuilder("");
    // An empty list adds nothing, so the line ends with "gate list = ". A null list throws here.
    if (!list.isEmpty()) {
      stringBuilder.append("[");
      for (String it : list) {
        // Each item is followed by a comma, so ["a","b"] logs as "[a,b,]".
        stringBuilder.append(it + ",");
      }
      stringBuilder.append("]");
    }
    writeLog$default(this, "saas", "get gate success, gate list = " + ((Object) stringBuilder), null, 4);
  }

  public final void logHandsUp(String userId) {
    writeLog$default(this, "saas", "received HandsUp cmd，userId = " + userId, null, 4);
  }

  public final void logHandsupCancel(String userId) {
    writeLog$default(this, "saas", "received HandsupCancel cmd, userId = " + userId, null, 4);
  }

  public final void logHandsUpAck(String result) {
    writeLog$default(this, "saas", "received HandsUpAck, result = " + result, null, 4);
  }

  public final void logHeartbeatFailed() {
    writeLog$default(this, "saas", "class heartbeat api failed，code = ", null, 4);
  }

  public final void logKickOut(String userId) {
    writeLog$default(this, "saas", "received KickOut cmd, userId = " + userId, null, 4);
  }

  public final void logKickUserFromSpeak(String userId) {
    writeLog$default(this, "saas", "received KickUserFromSpeak cmd, userId = " + userId, null, 4);
  }

  public final void logLeaveChannelFailed(int code) {
    writeLog$default(this, "saas", "rtm leave channel failed code = " + code, null, 4);
  }

  public final void logLogoutFailed(int code) {
    writeLog$default(this, "saas", "logout api failed,code = " + code, null, 4);
  }

  public final void logOpenAudioVideo(String type) {
    writeLog$default(this, "saas", "open audio/video action,type = " + type, null, 4);
  }

  public final void logOpenMark(String userId) {
    writeLog$default(this, "saas", "received OpenMark cmd, userId = " + userId, null, 4);
  }

  public final void logRewardPub(String userId) {
    writeLog$default(this, "saas", "received RewardPub cmd，userId = " + userId, null, 4);
  }

  public final void logRoomInfoModify() {
    writeLog$default(this, "saas", "received RoomInfoModify cmd", null, 4);
  }

  public final void logRtcUserJoined(String uid, String elapsed) {
    writeLog$default(this, "saas", "rtc user joined uid = " + uid + " elapsed= " + elapsed, null, 4);
  }

  public final void logSetPresenter(String userId) {
    writeLog$default(this, "saas", "received SetPresenter cmd, userId = " + userId, null, 4);
  }

  public final void logSetPresenterCancel(String userId) {
    writeLog$default(this, "saas", "received SetPresenterCancel cmd, userId = " + userId, null, 4);
  }

  /**
   * Logs the live id carried by the command itself rather than RoomState's. A null or empty id
   * shows as "@".
   */
  public final void logStartLive(String liveId) {
    writeLog("saas", "received StartLive cmd", liveId);
  }

  /**
   * Same as logStartLive: the command's own live id goes into the third slot.
   */
  public final void logStopLive(String liveId) {
    writeLog("saas", "received StopLive cmd", liveId);
  }

  public final void logTeacherInvite(String userId) {
    writeLog$default(this, "saas", "received TeacherInvite cmd,userId = " + userId, null, 4);
  }

  public final void logTeacherInviteAck(String result) {
    writeLog$default(this, "saas", "received TeacherInviteAck cmd, result = " + result, null, 4);
  }

  public final void logTimeDown() {
    writeLog$default(this, "saas", "received TimeDown cmd", null, 4);
  }

  public final void logTimeDownStop() {
    writeLog$default(this, "saas", "received TimeDownStop cmd", null, 4);
  }

  public final void logTurnPage(String docId, int page) {
    writeLog$default(this, "saas", "received TurnPage cmd, docId = " + docId + ", page = " + page, null, 4);
  }

  public final void logAudioType(String status, String userId) {
    writeLog$default(this, "saas", "received AudioType cmd, status = " + status + ", userId = " + userId, null, 4);
  }

  public final void logUpMicrophone(String mode, String userId) {
    writeLog$default(this, "saas", "received UpMicrophone cmd,mode = " + mode + ",userId = " + userId, null, 4);
  }

  public final void logVideoType(String status, String userId) {
    writeLog$default(this, "saas", "received VideoType cmd, status = " + status + ", userId = " + userId, null, 4);
  }

  public final void logVotePub(String id) {
    writeLog$default(this, "saas", "received VotePub cmd，id = " + id, null, 4);
  }

  public final void logVoteReply(String id) {
    writeLog$default(this, "saas", "received VoteReply cmd，id = " + id, null, 4);
  }

  public final void logVoteResult(String id) {
    writeLog$default(this, "saas", "received VoteResult cmd，id = " + id, null, 4);
  }
}
