/*
 * Declares the real-time messaging contract: joining a channel, leaving it and logging out, each
 * reporting back through a callback object. Nested listener and callback types cover connection
 * outcome, channel membership, message sending and generic operation results. Several of the
 * nested interfaces declare no methods. ConnectionState and ConnectionChangeReason pair each
 * constant with an integer code. Each has a static Companion whose fromCode maps a raw code back
 * to a constant, with a fixed fallback for unknown codes.
 */
package com.allalix.cp.base.yxrtm;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 实时消息
 */
public interface YxRTM {

  /**
   * Outcome arrives through ErrorListener: onSuccess, or onFailure with a numeric code and a
   * message.
   */
  void joinChannel(String roomId, ErrorListener callback);

  /**
   * PeerListener, as declared here, has no methods, so nothing is reported back through it.
   */
  void leaveChannel(PeerListener callback);

  /**
   * ActionCallback names its failure method onFailed, not onFailure as ErrorListener and
   * OperationCallback do, so implementations are not interchangeable.
   */
  void logout(ActionCallback callback);

  /**
   * Peer-to-peer call invitations; the RTM call manager stands behind it.
   */
  interface Call {

  }

  interface LoginCallback {

  }

  interface ConnectionListener {

    void onSuccess();

    void onFailure(int code);
  }

  /**
   * 连接状态
   */
  enum ConnectionState {
    CONNECTION_STATE_DISCONNECTED(1),
    CONNECTION_STATE_CONNECTING(2),
    CONNECTION_STATE_CONNECTED(3),
    CONNECTION_STATE_RECONNECTING(4),
    CONNECTION_STATE_ABORTED(5);
    /**
     * Created once when the enum class loads; call it as ConnectionState.Companion.fromCode(code).
     */
    public static final ConnectionStateCompanion Companion = new ConnectionStateCompanion(null);
    /**
     * Codes run from 1 to 5 in declaration order and are distinct; fromCode matches against this
     * field.
     */
    public final int code;

    ConnectionState(int code) {
      this.code = code;
    }

    public final int getCode() {
      return this.code;
    }

    public static final class ConnectionStateCompanion {

      public ConnectionStateCompanion(DefaultConstructorMarker marker) {
      }

      /**
       * 未知的状态码按断开处理
       */
      public final YxRTM.ConnectionState fromCode(int x) {
        // Scans every constant linearly and returns the first whose code equals x; for example,
        // fromCode(3) returns CONNECTION_STATE_CONNECTED.
        for (YxRTM.ConnectionState connectionState : ConnectionState
            .values()) {
          if (connectionState.getCode() == x) {
            return connectionState;
          }
        }
        // Reached for any code outside 1..5, for example 0 or 9.
        return ConnectionState.CONNECTION_STATE_DISCONNECTED;
      }
    }
  }

  /**
   * 频道成员状态改变回调
   */
  interface MemberListener {

    void onMemberJoined(String userId);

    void onMemberLeft(String userId);

    void onMemberCountUpdated(int count);
  }

  /**
   * 连接状态改变原因
   */
  enum ConnectionChangeReason {
    CONNECTION_CHANGE_REASON_LOGIN(1),
    CONNECTION_CHANGE_REASON_LOGIN_SUCCESS(2),
    CONNECTION_CHANGE_REASON_LOGIN_FAILURE(3),
    CONNECTION_CHANGE_REASON_LOGIN_TIMEOUT(4),
    CONNECTION_CHANGE_REASON_INTERRUPTED(5),
    CONNECTION_CHANGE_REASON_LOGOUT(6),
    CONNECTION_CHANGE_REASON_BANNED_BY_SERVER(7),
    CONNECTION_CHANGE_REASON_REMOTE_LOGIN(8);
    /**
     * Same companion pattern as ConnectionState: built once and used as
     * ConnectionChangeReason.Companion.fromCode(code).
     */
    public static final ConnectionChangeReasonCompanion Companion = new ConnectionChangeReasonCompanion(
        null);
    /**
     * Codes run from 1 to 8 in declaration order with no duplicates, so at most one constant
     * matches a given value.
     */
    public final int code;

    ConnectionChangeReason(int code) {
      this.code = code;
    }

    public final int getCode() {
      return this.code;
    }

    public static final class ConnectionChangeReasonCompanion {

      public ConnectionChangeReasonCompanion(DefaultConstructorMarker marker) {
      }

      /**
       * 未知的原因码按登出处理
       */
      public final YxRTM.ConnectionChangeReason fromCode(int x) {
        // Linear scan over all constants; for example, fromCode(7) returns
        // CONNECTION_CHANGE_REASON_BANNED_BY_SERVER.
        for (YxRTM.ConnectionChangeReason connectionChangeReason : com.allalix.cp.base.yxrtm.YxRTM.ConnectionChangeReason
            .values()) {
          if (connectionChangeReason.getCode() == x) {
            return connectionChangeReason;
          }
        }

        // Any code outside 1..8, for example 0 or 12, falls through to here.
        return ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT;
      }
    }
  }

  interface ErrorListener {

    void onSuccess();

    void onFailure(int code, String error);
  }

  interface ChannelListener {


  }

  interface PeerListener {


  }

  interface MessageListener {

  }

  interface EventListener {

    void onSendSuccess();

    /**
     * Receives the messaging library's own ErrorInfo object unchanged, not a code and a string.
     */
    void onSendError(io.agora.rtm.ErrorInfo errorInfo);
  }

  /**
   * 操作回调
   */
  interface OperationCallback {

    /**
     * 失败
     *
     * @param code 错误码
     * @param error 错误描述
     */
    void onFailure(int code, String error);

    /**
     * 完成
     */
    void onSuccess();

  }

  /**
   * 操作回调
   */
  interface ActionCallback {


    void onFailed(int code, String error);
    void onSuccess();

  }

  interface StateListener {


  }

  interface MessageCallback {


  }
}
