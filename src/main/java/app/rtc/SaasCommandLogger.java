/*
 * Formats one-line records of classroom commands and actions and writes them through FudaoRTLog
 * with the room context attached. Each helper builds a fixed message from its arguments and routes
 * it through writeLog$default, which fills the live id from RoomState. From there it goes to the
 * instance writeLog, which adds the room id and the current live id. Only logStartLive and
 * logStopLive supply a live id of their own, and every helper uses the tag "saas".
 */
package app.rtc;

import android.text.TextUtils;

import com.allalix.fudaolog.FudaoRTLog;

import java.util.List;

public final class SaasCommandLogger {
  public static final SaasCommandLogger INSTANCE = new SaasCommandLogger();

  /**
   * Null and empty strings both become "@", so each context field handed to FudaoRTLog is
   * non-empty; e.g. a null room id is logged as "@".
   */
  public static String orPlaceholder(String value) {
    return TextUtils.isEmpty(value) ? "@" : value;
  }

  /**
   * Fields reach FudaoRTLog in this order: tag, message, the given live id, a fixed "@", the room
   * id and the room's current live id. When called through writeLog$default, the third and sixth
   * fields are both RoomState's live id.
   */
  public final void writeLog(String tag, String message, String liveId) {
    FudaoRTLog.INSTANCE.log(tag, message, orPlaceholder(liveId), "@",
      orPlaceholder(RoomState.instance.getRoomId()),
      orPlaceholder(RoomState.instance.getLiveId()));
  }

  /**
   * Two-argument form for callers without a live id; passing mask 4 makes the current room live id
   * fill that field.
   */
  public static void writeLog(String tag, String message) {
    writeLog$default(INSTANCE, tag, message, null, 4);
  }

  // bit 4 of the mask: fall back to the current live id
  public static void writeLog$default(SaasCommandLogger saasCommandLogger, String tag, String message, String liveId, int mask) {
    // When this bit is set the passed liveId is discarded even if non-null, so
    // writeLog$default(INSTANCE, t, m, "x", 4) logs the room's live id, not "x"; with mask 0 the
    // given value is kept.
    if ((mask & 4) != 0) {
      liveId = RoomState.instance.getLiveId();
    }
    saasCommandLogger.writeLog(tag, message, liveId);
  }

  /**
   * Each helper below concatenates its arguments into the message as they are. A null argument
   * appears as the text "null", because orPlaceholder is applied only to the live id and room
   * fields.
   */
  public static void logAnswercardPub(String id) {
    writeLog$default(INSTANCE, "saas", "received AnswercardPub cmd，id = " + id, null, 4);
  }

  public static void logAnswercardResult(String id) {
    writeLog$default(INSTANCE, "saas", "received AnswercardResult cmd，id = " + id, null, 4);
  }

  public static void logBrainstomCancel(String id) {
    writeLog$default(INSTANCE, "saas", "received BrainstomCancel cmd，id = " + id, null, 4);
  }

  public static void logBrainstomPub(String id) {
    writeLog$default(INSTANCE, "saas", "received BrainstomPub cmd，id = " + id, null, 4);
  }

  public static void logBrainstomReply(String id) {
    writeLog$default(INSTANCE, "saas", "received BrainstomReply cmd，id = " + id, null, 4);
  }

  public static void logCallName() {
    writeLog$default(INSTANCE, "saas", "received CallName cmd", null, 4);
  }

  /**
   * Some messages separate the argument with a full-width comma, as here, and others with an ASCII
   * comma; searches over these logs must match each message's exact text.
   */
  public static void logCallNameAck(String userId) {
    writeLog$default(INSTANCE, "saas", "received CallNameAck cmd，userId = " + userId, null, 4);
  }

  public static void logCancelMark(String userId) {
    writeLog$default(INSTANCE, "saas", "received CancelMark cmd, userId = " + userId, null, 4);
  }

  /**
   * Opening and closing audio/video are worded as actions rather than as received commands, with
   * the type argument appended unchanged.
   */
  public static void logCloseAudioVideo(String type) {
    writeLog$default(INSTANCE, "saas", "close audio/video action,type = " + type, null, 4);
  }

  public static void logDocCommand(String type, String docId) {
    writeLog$default(INSTANCE, "saas", "received DocCommand cmd, type = " + type + ", docId = " + docId, null, 4);
  }

  public static void logDocumentDetailFailed(int code, String msg) {
    writeLog$default(INSTANCE, "saas", "document detail api failed, code = " + code + ", msg = " + msg, null, 4);
  }

  public static void logDownMicrophone(String mode, String userId) {
    writeLog$default(INSTANCE, "saas", "received DownMicrophone cmd,mode = " + mode + ",userId = " + userId, null, 4);
  }

  public static void logForbidden(String userId) {
    writeLog$default(INSTANCE, "saas", "received Forbidden cmd, userId = " + userId, null, 4);
  }

  public static void logForbiddenAll() {
    writeLog$default(INSTANCE, "saas", "received ForbiddenAll cmd", null, 4);
  }

  public static void logForbiddenAllCancel() {
    writeLog$default(INSTANCE, "saas", "received ForbiddenAllCancel cmd", null, 4);
  }

  public static void logForbiddenCancel(String userId) {
    writeLog$default(INSTANCE, "saas", "received ForbiddenCancel cmd, userId = " + userId, null, 4);
  }

  /**
   * For the list a, b this builds "[a,b,]", with a comma after every item, and an empty list
   * builds an empty string, so the line ends in "gate list = ".
   */
  public static void logGateList(List<String> list) {
    StringBuilder stringBuilder = new StringBuilder("");
    if (!list.isEmpty()) {
      stringBuilder.append("[");
      for (String it : list) {
        stringBuilder.append(it + ",");
      }
      stringBuilder.append("]");
    }
    writeLog$default(INSTANCE, "saas", "get gate success, gate list = " + ((Object) stringBuilder), null, 4);
  }

  public static void logHandsUp(String userId) {
    writeLog$default(INSTANCE, "saas", "received HandsUp cmd，userId = " + userId, null, 4);
  }

  public static void logHandsupCancel(String userId) {
    writeLog$default(INSTANCE, "saas", "received HandsupCancel cmd, userId = " + userId, null, 4);
  }

  public static void logHandsUpAck(String result) {
    writeLog$default(INSTANCE, "saas", "received HandsUpAck, result = " + result, null, 4);
  }

  public static void logHeartbeatFailed() {
    writeLog$default(INSTANCE, "saas", "class heartbeat api failed，code = ", null, 4);
  }

  public static void logKickOut(String userId) {
    writeLog$default(INSTANCE, "saas", "received KickOut cmd, userId = " + userId, null, 4);
  }

  public static void logKickUserFromSpeak(String userId) {
    writeLog$default(INSTANCE, "saas", "received KickUserFromSpeak cmd, userId = " + userId, null, 4);
  }

  public static void logLeaveChannelFailed(int code) {
    writeLog$default(INSTANCE, "saas", "rtm leave channel failed code = " + code, null, 4);
  }

  /**
   * Failure helpers like this carry only the numeric code, e.g. code 5 gives "logout api
   * failed,code = 5".
   */
  public static void logLogoutFailed(int code) {
    writeLog$default(INSTANCE, "saas", "logout api failed,code = " + code, null, 4);
  }

  public static void logOpenAudioVideo(String type) {
    writeLog$default(INSTANCE, "saas", "open audio/video action,type = " + type, null, 4);
  }

  public static void logOpenMark(String userId) {
    writeLog$default(INSTANCE, "saas", "received OpenMark cmd, userId = " + userId, null, 4);
  }

  public static void logRewardPub(String userId) {
    writeLog$default(INSTANCE, "saas", "received RewardPub cmd，userId = " + userId, null, 4);
  }

  public static void logRoomInfoModify() {
    writeLog$default(INSTANCE, "saas", "received RoomInfoModify cmd", null, 4);
  }

  public static void logRtcUserJoined(String uid, String elapsed) {
    writeLog$default(INSTANCE, "saas", "rtc user joined uid = " + uid + " elapsed= " + elapsed, null, 4);
  }

  public static void logSetPresenter(String userId) {
    writeLog$default(INSTANCE, "saas", "received SetPresenter cmd, userId = " + userId, null, 4);
  }

  public static void logSetPresenterCancel(String userId) {
    writeLog$default(INSTANCE, "saas", "received SetPresenterCancel cmd, userId = " + userId, null, 4);
  }

  /**
   * Start and stop pass the given live id as the third field directly, so a null or empty id shows
   * as "@" there, while the sixth field still shows RoomState's live id.
   */
  public static void logStartLive(String liveId) {
    INSTANCE.writeLog("saas", "received StartLive cmd", liveId);
  }

  public static void logStopLive(String liveId) {
    INSTANCE.writeLog("saas", "received StopLive cmd", liveId);
  }

  public static void logTeacherInvite(String userId) {
    writeLog$default(INSTANCE, "saas", "received TeacherInvite cmd,userId = " + userId, null, 4);
  }

  public static void logTeacherInviteAck(String result) {
    writeLog$default(INSTANCE, "saas", "received TeacherInviteAck cmd, result = " + result, null, 4);
  }

  public static void logTimeDown() {
    writeLog$default(INSTANCE, "saas", "received TimeDown cmd", null, 4);
  }

  public static void logTimeDownStop() {
    writeLog$default(INSTANCE, "saas", "received TimeDownStop cmd", null, 4);
  }

  /**
   * The page is appended in decimal, e.g. docId d1 and page 3 give "docId = d1, page = 3".
   */
  public static void logTurnPage(String docId, int page) {
    writeLog$default(INSTANCE, "saas", "received TurnPage cmd, docId = " + docId + ", page = " + page, null, 4);
  }

  public static void logAudioType(String status, String userId) {
    writeLog$default(INSTANCE, "saas", "received AudioType cmd, status = " + status + ", userId = " + userId, null, 4);
  }

  public static void logUpMicrophone(String mode, String userId) {
    writeLog$default(INSTANCE, "saas", "received UpMicrophone cmd,mode = " + mode + ",userId = " + userId, null, 4);
  }

  public static void logVideoType(String status, String userId) {
    writeLog$default(INSTANCE, "saas", "received VideoType cmd, status = " + status + ", userId = " + userId, null, 4);
  }

  public static void logVotePub(String id) {
    writeLog$default(INSTANCE, "saas", "received VotePub cmd，id = " + id, null, 4);
  }

  public static void logVoteReply(String id) {
    writeLog$default(INSTANCE, "saas", "received VoteReply cmd，id = " + id, null, 4);
  }

  public static void logVoteResult(String id) {
    writeLog$default(INSTANCE, "saas", "received VoteResult cmd，id = " + id, null, 4);
  }
}
