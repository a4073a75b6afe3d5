/*
 * Receives classroom-session callbacks and turns each into changes on the hosting
 * YxClassRoomActivity, such as dialogs, toasts, view visibility, per-user MediaStreamModel entries
 * in activity.mediaDatas, and events posted on activity.bus. Most per-user handlers first decide
 * whether the uid is the current user from UserSession. The draw-permission and presenter handlers
 * also treat an empty uid as the current user. Two activity flags tie those two handlers together:
 * flagX records presenter status and flagY records draw permission, and each handler reads the
 * other's flag before hiding the operation bar. Most per-user handlers finish with changeItemByUid
 * so the user's list entry is refreshed.
 */
package com.dravotec.saas

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.dravotec.saas.entity.MessageEvent
import com.dravotec.saas.entity.MessageType
import com.allalix.cp.base.YxCPError
import com.allalix.cp.base.entity.DocDetailInfo
import com.allalix.cp.base.entity.LianmaiModel
import com.allalix.cp.base.entity.MediaStreamModel
import com.allalix.cp.base.entity.MessageItem
import com.allalix.cp.base.entity.PresenterVoteRelay
import com.allalix.cp.base.entity.RoomDetailResp
import com.allalix.cp.base.entity.StudentAnswerCardResult
import com.allalix.cp.dataadapter.RTMDataAdapter
import com.allalix.cp.document.DocumentState
import com.allalix.cp.document.OperationMode
import com.allalix.yxclassplatform.ClassSessionImpl
import com.allalix.yxclassplatform.ControlImpl

import app.main.ui.R
import app.classroom.UserSession
import app.classroom.session.EventMarker
import app.rtc.RoomState
import app.ui.dialog.DialogHelper

/**
 * Every handler reads and writes its state through this activity, so the listener has no state of
 * its own.
 */
class ClassSessionListener(@JvmField val activity: YxClassRoomActivity) : EventMarker {

    /**
     * Brainstorm messages are received but not acted on.
     */
    override fun onBrainStormMessage(brainStormId: String, nickname: String, content: String) {

    }

    override fun onError(error: YxCPError) {
        // s stays empty unless a branch fills it, and an empty s means no dialog is shown; flag
        // decides whether confirming the dialog closes the activity.
        var s = ""
        var flag = false
        // Kotlin's when takes the first matching branch, and any reason outside every listed code
        // and range leaves s empty, so nothing is shown.
        when (error.reason) {
            in 1010000..1049999 -> {
                s = "${error.reason}]"
            }
            in 2010000..2039999 -> {
                s = "文档加载失败，请检查网络后重试！ [${error.reason}]"
            }
            in 3050000..3059999 -> {
                s = "${error.reason}]"
            }
            in 3070000..3079999 -> {
                s = "消息发送失败！[${error.reason}]"
            }
            // This code only triggers a reconnect and leaves s empty, so the user sees no dialog
            // for it.
            4040001 -> {
                activity.classSession.reconnect()
            }
            in 4010000..4039999 -> {
                s = "${error.reason}]"
                flag = true
            }
            // These exact codes lie outside every range above, so each needs this explicit list to
            // produce a dialog.
            4050016, 4050017, 4050110, 4050123, 4050155, 4051001, 4051002, 4051003, 4051004, 4051005, 4051006, 4051007,
            4051008, 4051009, 4051010, 4051011, 4051012, 4051013, 4051015, 4051017, 4051018, 4051020, 4051021, 4051022,
            4051023, 4051030, 4051359, 4051360, 4051501, 4051600, 4051601, 4051602, 4051603 -> {
                s = "${error.reason}]"
            }
            4040002 -> {
                s = "${error.reason}]"
                flag = true
            }
            in 7010000..7029999 -> {
                s = "${error.reason}]"
            }

            7030006, 7030007 -> {
                s = "${error.reason}]"
                flag = true
            }
            // This is the only branch here with fixed text and no error code, and it also closes
            // the activity on OK.
            7030008 -> {
                s = "账号已在其他设备登陆。若非本人操作，请立即修改密码，避免账号被盗用！"
                flag = true
            }
            7040001 -> {
                s = "${error.reason}]"
                flag = true
            }
            in 7050000..7059999 -> {
                s = "${error.reason}]"
                flag = true
            }
        }


        // Example: reason 7030007 sets s and flag, so tapping OK finishes the activity; reason
        // 3071234 only shows the send-failure message and the activity stays open.
        if (!TextUtils.isEmpty(s)) {
            DialogHelper.showDialog(DialogHelper.createAlertDialog(activity) {
                setContent(s)
                setOkButton {
                    if (flag) {
                        activity.finish()
                    }
                }
            }.dialog)
        }
    }

    /**
     * Handles three cases in turn: a missing live object, a finished live (status 20) and a
     * running live (status 10); any other status does nothing.
     */
    override fun onRoomDetailReceived(roomDetail: RoomDetailResp) {
        if (roomDetail.live == null) {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show()
            return
        }

        if (roomDetail.live?.status == 20) {
            Toast.makeText(activity, "直播已经结束", Toast.LENGTH_SHORT).show()
            return
        }

        if (roomDetail.live?.status == 10) {
            // live is known to be non-null from the check above, so the !! cannot fail here.
            activity.liveId = roomDetail.live!!.id
            activity.mediaMode = roomDetail.videoMode
            activity.let {
                it.lianmaiModel = roomDetail.classType
                // The cast requires getControl() to return a ControlImpl; any other type throws
                // ClassCastException.
                it.chatDisabled = (activity.classSession.getControl() as ControlImpl).mediaReady
                activity.lianmaiBottomCancelPopup.let {
                    // The cancel layout is shown in every link-mic mode except the automatic one.
                    it.cancelLayout.visibility = if (activity.lianmaiModel != LianmaiModel.LIANMAI_MODE_AUTO) View.VISIBLE else View.GONE
                }

                it.liveStarted = true
                it.reInitLinkMicText()

                if (it.lianmaiModel == LianmaiModel.LIANMAI_MODE_AUTO) {
                    it.findViewById<LinearLayout>(R.id.id_student_handstyle).visibility = View.GONE
                }

                it.findViewById<ImageButton>(R.id.id_student_video_controller).visibility = View.VISIBLE
                it.findViewById<RelativeLayout>(R.id.id_student_other_layout).visibility = View.GONE
                it.findViewById<View>(R.id.id_student_class_user_list).visibility = View.VISIBLE
                it.findViewById<LinearLayout>(R.id.id_student_lianmaistyle).visibility = View.VISIBLE
                it.findViewById<Button>(R.id.id_student_resolution).visibility = View.GONE
                // Names longer than 6 characters are cut, so an 8-character name shows its first 6
                // characters followed by "...".
                it.findViewById<TextView>(R.id.id_top_class_name).text = if (roomDetail.name.length > 6) roomDetail.name.substring(0, 6) + "..." else roomDetail.name
                // The header shows the string form of the session's room state.
                it.findViewById<TextView>(R.id.id_top_class_users).text = "${(activity.classSession as ClassSessionImpl).getRoomState()}"
                // In automatic mode the local view is set up straight away and marked ready, and
                // the link-mic text is rebuilt again so it reflects that ready state.
                if (it.lianmaiModel == LianmaiModel.LIANMAI_MODE_AUTO) {
                    it.setupLocalView()
                    it.localMediaReady = true
                    it.reInitLinkMicText()
                }

            }

        }

    }

    override fun onRoomDetailUpdated(resp: RoomDetailResp?) {

    }

    override fun onDocumentStateChanged(state: DocumentState) {

    }

    override fun onAudioStateChanged(uid: String, enabled: Boolean) {

    }

    /**
     * 用户发送聊天消息
     */
    override fun onMessageReceived(msg: MessageItem) {
        // Logs the message content; the "" prefix makes a null content print as "null" instead of
        // failing.
        Log.i("Message", "" + msg.content)

        // with(activity) runs msg.toChatEntity() with the activity as receiver, and the resulting
        // entity is appended to the chat list.
        activity.updateChatList(with(activity) { msg.toChatEntity() })
        activity.findViewById<LinearLayout>(R.id.id_student_chat_list).visibility = View.VISIBLE
        activity.controlMessageDissmiss()
        // Stores the time the chat list was last shown, alongside the controlMessageDissmiss call
        // above.
        activity.lastShowMessageTime = System.currentTimeMillis()
        activity.findViewById<LinearLayout>(R.id.id_student_chat_list).setBackgroundResource(R.drawable.shape_chat_bg)
    }

    override fun onUserForbiddenStateChanged(userId: String, forbidden: Boolean) {
        // An empty userId is applied to the current user as well as an exact match, while other
        // users' mute changes are ignored.
        if (userId == "" || userId == RoomState.instance.userId) {
            activity.forbidden = forbidden
            // With an empty userId the flag is updated silently, and only a named user gets the
            // muted or unmuted tip.
            if (userId != "") {
                DialogHelper.showDialog(
                    DialogHelper.createTipDialog(
                        activity,
                        if (forbidden) {
                            { setContent("你已被老师禁言") }
                        } else {
                            { setContent("老师已解除你的禁言") }
                        }
                    ).dialog
                )
            }
        }
    }
    /**
     * 设置画笔权限消息
     */
    override fun onDrawPermissionChanged(uid: String, canDraw: Boolean) {
        //显示是否可以画笔状态
        activity.bus.post(MessageEvent(MessageType.SET_LABEL_MESSAGE.value, uid, canDraw))
        // A non-empty uid that belongs to someone else only updates that user's stream model; an
        // empty uid or the current user's uid falls to the else branch.
        if (UserSession.userInfo!!.userId != uid && uid != "") {
            val mediaStreamModel = activity.mediaDatas[uid] as MediaStreamModel?
            if (mediaStreamModel != null) mediaStreamModel.isCanDraw = canDraw
        } else {
            // userInfo must be non-null here, since !! throws otherwise.
            val streamModel = activity.mediaDatas[UserSession.userInfo!!.userId] as MediaStreamModel?
            streamModel?.isCanDraw = canDraw
            // flagY is later read by onPresenterChanged to decide whether the operation bar must
            // stay visible.
            activity.flagY = canDraw
            if (canDraw) {
                (activity.classSession as ClassSessionImpl).documentImpl.manager.setPenColor(activity.drawPaintHelper.colors[activity.drawPaintHelper.selectedIndex])
                (activity.classSession as ClassSessionImpl).documentImpl.manager.setPenWidth(activity.drawPaintHelper.strokeWidth)
                (activity.classSession as ClassSessionImpl).documentImpl.setOperationMode(OperationMode.MARK_MODE)
                // Granting drawing switches the document to mark mode with the helper's current
                // colour and width and locks chat.
                activity.chatLocked = true
                activity.showDocModel = true
                activity.findViewById<TextView>(R.id.drag_doc_mode).text = ""
                // The toast is skipped for an empty uid, so a blank-uid update changes state
                // without telling the user.
                if (uid != "") {
                    Toast.makeText(activity, "老师已授权你画笔功能", Toast.LENGTH_SHORT).show()
                }
                // The bar and the drag-mode label are only made visible when the bar is hidden, so
                // a second grant leaves the layout as it is.
                if (activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility == View.GONE) {
                    activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.drag_doc_mode).visibility = View.VISIBLE
                }
            } else {
                if (uid != "")
                    Toast.makeText(activity, "老师已取消你画笔功能", Toast.LENGTH_SHORT).show()
                // While the user is presenter (flagX), revoking drawing returns here, so mark
                // mode, the bar and the list refresh below are all skipped.
                if (activity.flagX)
                    return
                // The teardown only runs when the bar is visible, so a revoke that arrives with
                // the bar already hidden changes no document mode or chat lock.
                if (activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility == View.VISIBLE) {
                    activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility = View.GONE
                    (activity.classSession as ClassSessionImpl).documentImpl.setOperationMode(OperationMode.SCALE_MODE)
                    activity.chatLocked = false
                    activity.showDocModel = false
                    activity.findViewById<TextView>(R.id.drag_doc_mode).text = ""
                    // Hides the drag-mode label as well when it is still showing.
                    if (activity.findViewById<TextView>(R.id.drag_doc_mode).visibility == View.VISIBLE) {
                        activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility = View.GONE
                        activity.findViewById<TextView>(R.id.drag_doc_mode).visibility = View.GONE
                    }
                }
            }
        }
        // Refreshes the user's list entry after either branch, except when the early return above
        // was taken.
        activity.changeItemByUid(uid)
    }

    override fun onVideoStateChanged(uid: String, enabled: Boolean) {
        var mediaStreamModel: MediaStreamModel?
        if (UserSession.userInfo!!.userId == uid) {
            mediaStreamModel = activity.mediaDatas[uid] as MediaStreamModel?
            mediaStreamModel?.videoStatus = enabled
            activity.videoEnabled = enabled
            if (activity.videoEnabled) {
                activity.lianmaiBottomCancelPopup.cameraText.text = ""
            } else {
                activity.lianmaiBottomCancelPopup.cameraText.text = ""
            }

        } else {
            mediaStreamModel = activity.mediaDatas[uid] as MediaStreamModel?
            mediaStreamModel?.videoStatus = enabled
        }
        // The second argument true is passed by both video handlers, while the permission handlers
        // call the one-argument form.
        activity.changeItemByUid(uid, true)
    }

    /**
     * 摄像头被他人开关，本人时给出提示
     */
    override fun onCameraControlled(uid: String, videoOn: Boolean) {
        // Unlike the other handlers, a null userInfo here makes the whole callback do nothing
        // instead of throwing.
        val userInfo = UserSession.userInfo
        if (userInfo != null) {
            var mediaStreamModel: MediaStreamModel?
            if (userInfo.userId == uid) {
                mediaStreamModel = activity.mediaDatas[uid] as MediaStreamModel?
                mediaStreamModel?.videoStatus = videoOn
                activity.videoEnabled = videoOn
                if (activity.videoEnabled) {
                    activity.lianmaiBottomCancelPopup.cameraText.text = ""
                } else {
                    activity.lianmaiBottomCancelPopup.cameraText.text = ""
                }
                val action = if (videoOn) "" else ""
                // Only the current user is told that someone switched their camera; other users'
                // changes update their stream model silently.
                activity.toast("" + action + "了你的摄像头")
            } else {
                mediaStreamModel = activity.mediaDatas[uid] as MediaStreamModel?
                mediaStreamModel?.videoStatus = videoOn
            }
            // Runs for both branches, but only when userInfo is present.
            activity.changeItemByUid(uid, true)
        }
    }

    override fun onUserKickedOut(uid: String) {
        // Only a removal of the current user shows the dialog; confirming it finishes the
        // activity.
        if (uid == UserSession.userInfo!!.userId) {
            DialogHelper.showDialog(DialogHelper.createAlertDialog(activity) {
                setContent("你已被移出课堂")
                setOkButton {
                    activity.finish()
                }
            }.dialog)
        }
    }


    override fun onUserJoined(uid: String) {

    }

    /**
     * 设置老师状态
     * @param uid 用户Id
     * @param isPresenter 是否为老师
     */
    override fun onPresenterChanged(uid: String, isPresenter: Boolean) {
        // The bus event is posted before any check, so subscribers see every presenter change,
        // including ones for other users.
        activity.bus.post(MessageEvent(MessageType.SET_PRESENTER_MESSAGE.value, uid, isPresenter))
        // Same split as the draw-permission handler: another user's non-empty uid only updates
        // their model, while an empty uid is treated as the current user.
        if (UserSession.userInfo!!.userId != uid && uid != "") {
            (activity.mediaDatas[uid] as MediaStreamModel?)?.isSetTeacher = isPresenter
        } else {
            val streamModel = activity.mediaDatas[UserSession.userInfo!!.userId] as MediaStreamModel?
            streamModel?.isSetTeacher = isPresenter
            // flagX is later read by onDrawPermissionChanged to keep the tools when drawing is
            // revoked from a presenter.
            activity.flagX = isPresenter
            if (isPresenter) {
                (activity.classSession as ClassSessionImpl).documentImpl.setOperationMode(OperationMode.MARK_MODE)
                activity.chatLocked = true
                activity.findViewById<TextView>(R.id.drag_doc_mode).text = ""
                (activity.classSession as ClassSessionImpl).documentImpl.manager.setPenColor(activity.drawPaintHelper.colors[activity.drawPaintHelper.selectedIndex])
                (activity.classSession as ClassSessionImpl).documentImpl.manager.setPenWidth(activity.drawPaintHelper.strokeWidth)
                // When the bar is hidden it is shown, and the page switcher and clear button
                // inside it are forced visible as well.
                if (activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility == View.GONE) {
                    activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility = View.VISIBLE
                    // These inner checks only change views that are hidden, so views that are
                    // already visible are left as they are.
                    if (activity.findViewById<LinearLayout>(R.id.pageChangeLl).visibility == View.GONE) {
                        activity.findViewById<LinearLayout>(R.id.pageChangeLl).visibility = View.VISIBLE
                    }
                    if (activity.findViewById<ImageButton>(R.id.drawClearBtn).visibility == View.GONE) {
                        activity.findViewById<ImageButton>(R.id.drawClearBtn).visibility = View.VISIBLE
                    }
                }
            } else {

                (activity.classSession as ClassSessionImpl).documentImpl.setOperationMode(OperationMode.SCALE_MODE)
                activity.chatLocked = false
                activity.findViewById<TextView>(R.id.drag_doc_mode).text = ""

                // Losing presenter status always returns to scale mode and unlocks chat, and the
                // bar's views are changed only when the bar is visible.
                if (activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility == View.VISIBLE) {
                    // When the user can still draw (flagY), the bar stays and only the
                    // presenter-only page switcher and clear button are hidden.
                    if (!activity.flagY) {
                        activity.findViewById<RelativeLayout>(R.id.operationBarRl).visibility = View.GONE
                    } else {
                        activity.findViewById<LinearLayout>(R.id.pageChangeLl).visibility = View.GONE
                        activity.findViewById<ImageButton>(R.id.drawClearBtn).visibility = View.GONE
                    }
                }
            }
        }
        // Refreshes the user's list entry for both grant and revoke.
        activity.changeItemByUid(uid)
    }

    override fun onDocumentLoaded(info: DocDetailInfo?) {

    }

    override fun onInviteCancelled(uid: String) {
        // Dismisses the invite dialog only for the current user, only while it is marked as shown
        // and only if the dialog object exists.
        if (uid == UserSession.userInfo!!.userId && activity.inviteDialogShown) {
            val inviteDialog = activity.inviteDialog
            if (inviteDialog != null) {
                DialogHelper.dismissDialog(inviteDialog.dialog)
            }
        }
    }

    override fun onAnswerCardResult(result: StudentAnswerCardResult) {
    }

    override fun onClientStateChanged(state: RTMDataAdapter.ClientState, userId: String) {

    }

    override fun onMediaStreamAdded(uid: String, mediaStatusModel: MediaStreamModel?) {
        // Passes the possibly-null stream model straight to the activity for view setup.
        activity.setupRemoteView(uid, mediaStatusModel)
    }

    override fun onMediaStreamRemoved(uid: String) {
        // The media-status event with false is posted before the view is removed.
        activity.bus.post(MessageEvent(MessageType.SET_MEDIA_STATUS.value, uid, false))
        // runOnUiThread runs the removal on the UI thread, immediately if already there and
        // otherwise posted to it.
        activity.runOnUiThread {
            activity.removeRemoteView(uid)
        }
    }

    override fun onPresenterVote(replay: PresenterVoteRelay) {
    }

    /**
     * Joining the room triggers no action here; room setup happens in onRoomDetailReceived.
     */
    override fun onRoomJoined() {

    }
}
