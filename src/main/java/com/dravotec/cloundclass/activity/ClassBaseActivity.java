/*
 * Base activity for a live classroom screen. In onCreate it builds the shared popups, registers
 * receivers for audio routing, connectivity and screen state, and wires the listeners of the
 * InteractSessionManager singleton into the CCAtlasClient, chat, BarLey and document managers. The
 * per-user menu works in two steps: setupUserMenu or setupTeacherMenu stores the target in curUser
 * and fills menuActionIds with one action id per menu position, then
 * access$dealWithUserPopupAction runs the chosen action against that user and clears curUser.
 * Popups are shown and dismissed through helpers that check isShowing first and anchor to
 * contentView. Subclasses supply the layout through getLayoutId and can hook beforeSetContentView,
 * initData, removeStream and updateStream.
 */
package com.dravotec.cloundclass.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bokecc.ccdocview.net.NetStatusReceive;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.UserSetting;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.util.CCBroadcastReceiver;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.allalix.base.YxBaseActivity;

import classroom.app.core.ClassroomCache;
import app.classroom.callback.AcceptApplyCallback;
import app.classroom.callback.BringUpCallback;
import app.classroom.callback.CancelInviteCallback;
import app.classroom.callback.UserPopupListener;
import app.classroom.callback.InviteUpMaiCallback;
import app.classroom.callback.InviteCallback;
import app.classroom.callback.ClassActivityRef;
import app.classroom.callback.ClassBaseRefreshCallback;
import app.classroom.callback.LianmaiApplyAction;
import app.classroom.callback.LianmaiRequestHolder;
import app.classroom.callback.NamedPopupActivityRef;
import app.classroom.callback.NotifyPopupActivityRef;
import app.classroom.callback.ClassBaseAtlasCallback;
import app.classroom.callback.LocalVideoController;
import app.classroom.callback.VotePopupActivityRef;
import classroom.app.core.popup.BallotPopup;
import classroom.app.core.popup.BallotResultPopup;
import classroom.app.core.popup.BrainStomPopup;
import classroom.app.core.popup.ChatPopup;
import classroom.app.core.popup.InvitePopup;
import classroom.app.core.popup.LoadingPopup;
import classroom.app.core.popup.NamedPopup;
import app.classroom.dialog.NetworkDialog;
import classroom.app.core.popup.NotifyPopup;
import classroom.app.core.popup.VotePopup;
import classroom.app.core.popup.VoteResultPopup;
import classroom.app.core.session.InteractSessionManager;
import app.audio.PreferenceHelper;
import app.audio.ScreenStateManager;
import app.ui.popup.BasePopupWindow;
import app.docview.DocManager;
import app.barley.BarLeyCallback;
import app.barley.BarLeyManager;
import app.barley.LianmaiRequestCallback;
import classroom.sdk.chat.CCChatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps every popup and manager in a public field so that helper objects built with this activity,
 * such as ClassBaseRefreshCallback or UserPopupListener, can reach them. The popups are null until
 * onCreate creates them. The managers are taken from singletons when the object is constructed and
 * can be swapped through the setters.
 */
public class ClassBaseActivity extends YxBaseActivity {
    /**
     * Anchor view for every popup show call. onCreate sets it to the android.R.id.content frame of
     * the decor view, so it is null before onCreate.
     */
    public View contentView;
    public Handler handler;
    public InteractSessionManager interactSessionManager;
    public EventBus eventBus;
    /**
     * Target of the next popup-menu action. Set by setupUserMenu or setupTeacherMenu and reset to
     * null at the end of every dispatch.
     */
    public CCUser curUser;
    public PreferenceHelper preferenceHelper;
    /**
     * Lifecycle flags: onStop sets stopped, onPause sets paused, and onResume clears both,
     * together with go.
     */
    public boolean stopped;
    public LoadingPopup loadingPopup;
    /**
     * Polling timer for the user count. It is null whenever no polling runs, and each tick checks
     * this field to see whether the timer was cancelled.
     */
    public Timer userCountTimer;
    public NotifyPopup notifyPopup;
    /**
     * When true, the next timer tick cancels polling instead of asking for the count. onCreate
     * resets it to false.
     */
    public boolean userCountUpdating;
    public InvitePopup invitePopup;
    public boolean paused;
    public NamedPopup namedPopup;
    public boolean go;
    public VotePopup votePopup;
    public VoteResultPopup voteResultPopup;
    public CCBroadcastReceiver myBroadcastReceiver;
    public BrainStomPopup brainStomPopup;
    public NetStatusReceive netWorkStateReceiver;
    public BallotPopup ballotPopup;
    public BallotResultPopup ballotResultPopup;
    /**
     * Time in milliseconds of the last flower sent. It starts at 0, so the first flower always
     * passes the interval check because the current time minus 0 is far above 180000.
     */
    public long lastFlowerTime;
    public boolean visible;
    public NetworkDialog networkDialog;
    public ChatPopup chatPopup;
    public ScreenStateManager screenStateManager;
    /**
     * Lazy id-to-View cache used by _$_findCachedViewById. It is created on first lookup and
     * emptied by _$_clearFindViewByIdCache.
     */
    public HashMap findViewCache;
    /**
     * Both are shared instances taken when the object is created, so every activity of this type
     * talks to the same client and BarLey manager unless a setter replaces them.
     */
    public CCAtlasClient atlasClient = CCAtlasClient.getInstance();
    public BarLeyManager barLeyManager = BarLeyManager.Holder.instance;
    public DocManager docViewManager;
    public CCChatManager chatManager;
    /**
     * Action ids stored as values in menuActionIds and compared in access$dealWithUserPopupAction.
     * The values are pairwise distinct, so the order of the if-chain there cannot change which
     * branch runs.
     */
    public final int actionKickDown;
    public final int actionGag;
    public final int actionUngag;
    public final int actionKickOut;
    public final int actionAcceptApply;
    public final int actionInvite;
    public final int actionCancelInvite;
    public final int actionToggleAudio;
    public final int actionToggleDraw;
    public final int actionBringUp;
    public final int actionToggleTeacher;
    public final int actionSendCup;
    public final int actionSendFlower;
    public final int actionPublish;
    // menu position -> action id of the user popup
    public final SparseIntArray menuActionIds;
    /**
     * Gate for showToast. When false, every toast sent through showToast or toastOnUiThread is
     * dropped. The flower, cup and publish toasts in the dispatch ignore it.
     */
    public boolean toastEnabled;
    // minimum time between two flowers, in milliseconds
    public final int flowerInterval;

    /**
     * Takes the document and chat managers from their singleton holders and fixes the action ids.
     * flowerInterval is 180000 ms, which is 3 minutes.
     */
    public ClassBaseActivity() {
        this.docViewManager = DocManager.InstanceHolder.INSTANCE;
        this.chatManager = CCChatManager.Holder.instance;
        this.actionKickDown = 4096;
        this.actionGag = 4097;
        this.actionUngag = 4098;
        this.actionKickOut = 4099;
        this.actionAcceptApply = 4100;
        this.actionInvite = 4101;
        this.actionCancelInvite = 4102;
        this.actionToggleAudio = 4103;
        this.actionToggleDraw = 4104;
        this.actionBringUp = 4105;
        this.actionToggleTeacher = 4112;
        this.actionSendCup = 4113;
        this.actionSendFlower = 4114;
        this.actionPublish = 4115;
        this.menuActionIds = new SparseIntArray();
        this.toastEnabled = true;
        this.flowerInterval = 180000;
    }

    /**
     * Runs one menu action against curUser; curUser must be non-null, so setupUserMenu or
     * setupTeacherMenu has to run before each call. Actions that reach the server show the loading
     * popup first and hand the outcome to a callback object built with this activity. Gag, ungag,
     * kick out and toggle audio call the client directly without the loading popup.
     */
    public static final void access$dealWithUserPopupAction(ClassBaseActivity activity, int action) {
        // Flips the draw permission: if the user may draw now, it is withdrawn, otherwise it is
        // granted. Nothing happens when docViewManager is null.
        if (action == activity.actionToggleDraw) {
            UserSetting userSetting = activity.curUser.getUserSetting();
            if (userSetting.isAllowDraw()) {
                DocManager docViewManager = activity.docViewManager;
                if (docViewManager != null) {
                    String userId = activity.curUser.getUserId();
                    // Appends a line holding the formatted current time and the operation name to
                    // CCApi.log before the request.
                    CollectCrashToFile.getInstance()
                            .writeTxtToFile("CCApi.log",
                            new StringBuilder("").append(docViewManager.formatTime(System.currentTimeMillis())).append("]: cancleAuthUserDraw")
                            .toString());
                    docViewManager.atlasClient.switchAuthUserDraw(false, userId);
                }
            } else {
                DocManager docViewManager = activity.docViewManager;
                if (docViewManager != null) {
                    String userId = activity.curUser.getUserId();
                    CollectCrashToFile.getInstance()
                            .writeTxtToFile("CCApi.log",
                            new StringBuilder("").append(docViewManager.formatTime(System.currentTimeMillis())).append("]: authUserDraw")
                            .toString());
                    docViewManager.atlasClient.switchAuthUserDraw(true, userId);
                }
            }
        } else if (action == activity.actionToggleTeacher) {
            UserSetting userSetting = activity.curUser.getUserSetting();
            if (userSetting.isSetupTeacher()) {
                DocManager docViewManager = activity.docViewManager;
                if (docViewManager != null) {
                    String userId = activity.curUser.getUserId();
                    CollectCrashToFile.getInstance()
                            .writeTxtToFile("CCApi.log",
                            new StringBuilder("").append(docViewManager.formatTime(System.currentTimeMillis())).append("]: cancleAuthUserTeacher")
                            .toString());
                    docViewManager.atlasClient.AuthTeacherToTalker(false, userId);
                }
            } else {
                DocManager docViewManager = activity.docViewManager;
                if (docViewManager != null) {
                    String userId = activity.curUser.getUserId();
                    CollectCrashToFile.getInstance()
                            .writeTxtToFile("CCApi.log",
                            new StringBuilder("").append(docViewManager.formatTime(System.currentTimeMillis())).append("]: authUserTeacher")
                            .toString());
                    docViewManager.atlasClient.AuthTeacherToTalker(true, userId);
                }
            }
        } else if (action == activity.actionKickDown) {
            activity.showLoadingPopup();
            BarLeyManager barLeyManager = activity.barLeyManager;
            String userId = activity.curUser.getUserId();
            ClassBaseRefreshCallback callback = new ClassBaseRefreshCallback(activity);
            // Only roles 0 and 4 reach kickDownMai; any other role fails at once without a server
            // call.
            if (barLeyManager.atlasClient.getRole() != 0 && barLeyManager.atlasClient.getRole() != 4) {
                callback.onFailure("");
            } else {
                barLeyManager.kickDownMai(userId, callback);
            }
        } else if (action == activity.actionToggleAudio) {
            CCAtlasClient atlasClient = activity.atlasClient;
            UserSetting userSetting = activity.curUser.getUserSetting();
            // Sends the negation of the current audio setting. For example, a user with audio
            // allowed gets toggleAudio(false, id).
            boolean allowAudio = !userSetting.isAllowAudio();
            atlasClient.toggleAudio(allowAudio, activity.curUser.getUserId());
        } else if (action == activity.actionGag) {
            activity.atlasClient.gagOne(true, activity.curUser.getUserId());
        } else if (action == activity.actionUngag) {
            activity.atlasClient.gagOne(false, activity.curUser.getUserId());
        } else if (action == activity.actionKickOut) {
            // Kicks the user straight away, with no loading popup and no callback.
            BarLeyManager barLeyManager = activity.barLeyManager;
            barLeyManager.kickOut(activity.curUser.getUserId());
        } else if (action == activity.actionAcceptApply) {
            // Accepting an application needs lianmai status 1; any other status goes to showToast
            // instead and no request is made.
            if (activity.curUser.getLianmaiStatus() != 1) {
                activity.showToast("");
            } else {
                activity.showLoadingPopup();
                BarLeyManager barLeyManager = activity.barLeyManager;
                String userId = activity.curUser.getUserId();
                BarLeyCallback<Void> callback = new AcceptApplyCallback(activity);
                barLeyManager.certainUpMai(userId, callback);
            }
        } else if (action == activity.actionInvite) {
            // Status 0 sends an invitation and status 1 confirms the user onto the mic. Any other
            // status does nothing, not even the loading popup.
            if (activity.curUser.getLianmaiStatus() == 0) {
                activity.showLoadingPopup();
                BarLeyManager barLeyManager = activity.barLeyManager;
                String userId = activity.curUser.getUserId();
                InviteCallback callback = new InviteCallback(activity);
                // Guards run in order: mode 0 fails with the fixed mode message, then role 1
                // fails, then a room that is not live fails. Only when all three pass is the
                // invite request sent.
                if (barLeyManager.atlasClient.getInteractBean().getLianmaiMode() == 0) {
                    callback.onFailure("当前模式不支持该操作");
                } else if (barLeyManager.atlasClient.getRole() == 1) {
                    callback.onFailure("");
                } else if (!barLeyManager.atlasClient.isRoomLive()) {
                    callback.onFailure("");
                } else {
                    // The invitation carries the room id, the id of the local user from the
                    // interact bean as the inviter, and the target user id. LianmaiRequestCallback
                    // forwards the result to InviteCallback.
                    barLeyManager.apiClient.invite(barLeyManager.atlasClient.getRoomId(), barLeyManager.atlasClient.getInteractBean().getUserId(), userId, new LianmaiRequestCallback(barLeyManager, callback));
                }
            } else if (activity.curUser.getLianmaiStatus() == 1) {
                activity.showLoadingPopup();
                BarLeyManager barLeyManager = activity.barLeyManager;
                String userId = activity.curUser.getUserId();
                // Same certainUpMai call as accepting an application, but the outcome goes to
                // InviteUpMaiCallback.
                BarLeyCallback<Void> callback = new InviteUpMaiCallback(activity);
                barLeyManager.certainUpMai(userId, callback);
            }
        } else if (action == activity.actionCancelInvite) {
            // Cancelling only applies at lianmai status 4. It uses the same three guards as
            // inviting, and cancelInvite receives only the callback, not the target id.
            if (activity.curUser.getLianmaiStatus() == 4) {
                activity.showLoadingPopup();
                BarLeyManager barLeyManager = activity.barLeyManager;
                activity.curUser.getUserId();
                CancelInviteCallback callback = new CancelInviteCallback(activity);
                if (barLeyManager.atlasClient.getInteractBean().getLianmaiMode() == 0) {
                    callback.onFailure("当前模式不支持该操作");
                } else if (barLeyManager.atlasClient.getRole() == 1) {
                    callback.onFailure("");
                } else if (!barLeyManager.atlasClient.isRoomLive()) {
                    callback.onFailure("");
                } else {
                    barLeyManager.cancelInvite(callback);
                }
            }
        } else if (action == activity.actionBringUp) {
            // Brings the user onto the mic without any status or role check here; certainUpMai
            // receives the user id and BringUpCallback.
            activity.showLoadingPopup();
            BarLeyManager barLeyManager = activity.barLeyManager;
            String userId = activity.curUser.getUserId();
            BarLeyCallback<Void> callback = new BringUpCallback(activity);
            barLeyManager.certainUpMai(userId, callback);
        } else if (action == activity.actionSendCup) {
            // A cup is sent only while the room is live; otherwise a centered toast with a fixed
            // message is shown.
            if (activity.atlasClient.isRoomLive()) {
                CCAtlasClient atlasClient = activity.atlasClient;
                String userId = activity.curUser.getUserId();
                atlasClient.ccSendCupData(userId, activity.curUser.getUserName());
            } else {
                Toast toast = Toast.makeText(activity, "直播未开始，不能使用此功能", 0);
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        } else if (action == activity.actionSendFlower) {
            long currentTimeMillis = System.currentTimeMillis();
            // Sends only when at least flowerInterval ms have passed. For example, a flower at t =
            // 1000000 blocks a press at 1120000, since the difference of 120000 is below 180000,
            // but allows one at 1180000. lastFlowerTime is updated only on a send.
            if (currentTimeMillis - activity.lastFlowerTime >= activity.flowerInterval) {
                activity.lastFlowerTime = currentTimeMillis;
                activity.atlasClient.ccSendFlowerData();
            } else {
                String message;
                // A blocked press toasts the wait message when the room is live and the
                // not-started message otherwise. The send branch itself does not check whether the
                // room is live.
                if (activity.atlasClient.isRoomLive()) {
                    message = "鲜花生长中，3分钟后才可以送出哟！";
                } else {
                    message = "直播未开始，不能使用此功能";
                }
                Toast toast = Toast.makeText(activity, message, 0);
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        } else if (action == activity.actionPublish) {
            if (activity.atlasClient.isRoomLive()) {
                activity.showLoadingPopup();
                // publishStatus in the shared ClassroomCache is reset before the publish request
                // starts; ClassBaseAtlasCallback receives the outcome.
                ClassroomCache.publishStatus = 0;
                activity.atlasClient.publish(false, new ClassBaseAtlasCallback(activity));
            } else {
                // A room that is not live gets a fixed toast and no loading popup.
                Toast toast = Toast.makeText(activity, "直播未开始，不能点击上麦按钮", 0);
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        }
        // Runs after every branch, including an action id that matches none, so each dispatch
        // consumes the target chosen by the menu setup.
        activity.curUser = null;
    }

    /**
     * Builds the short menu of two entries: position 0 is gag or ungag, depending on whether the
     * user may chat now, and position 1 is kick out. Both positions are recorded in menuActionIds.
     */
    public final void setupUserMenu(CCUser user) {
        this.curUser = user;
        // Both the position map and the adapter are emptied first, so no position from an earlier
        // menu can map to a stale action.
        this.menuActionIds.clear();
        ChatPopup menu = this.chatPopup;
        if (menu != null) {
            menu.menuAdapter.clear();
        }
        UserSetting userSetting = user.getUserSetting();
        int action;
        // A user who may chat is offered gag; a muted user is offered ungag.
        if (userSetting.isAllowChat()) {
            menu = this.chatPopup;
            if (menu != null) {
                menu.addItem(0, "");
            }
            action = this.actionGag;
        } else {
            menu = this.chatPopup;
            if (menu != null) {
                menu.addItem(0, "");
            }
            action = this.actionUngag;
        }
        this.menuActionIds.put(0, action);
        menu = this.chatPopup;
        if (menu != null) {
            menu.addItem(1, "");
        }
        this.menuActionIds.put(1, this.actionKickOut);
        BasePopupWindow popup = this.chatPopup;
        // The popup is shown only if it is not already open; calling this while it is showing just
        // refreshes its items and target.
        if (!popup.isShowing()) {
            popup = this.chatPopup;
            if (popup != null) {
                popup.show(this.contentView);
            }
        }
    }

    /**
     * Builds the long menu. Positions 0 and 1 are always cup and draw toggle, an optional mic
     * entry sits at position 2, an optional mode-1 lianmai entry follows, then gag or ungag, kick
     * out and teacher toggle. For example, status 0 in mode 1 gives 0 cup, 1 draw, 2 invite, 3 gag
     * or ungag, 4 kick out and 5 teacher.
     */
    public final void setupTeacherMenu(CCUser user) {
        this.curUser = user;
        this.menuActionIds.clear();
        ChatPopup menu = this.chatPopup;
        if (menu != null) {
            menu.menuAdapter.clear();
        }
        menu = this.chatPopup;
        if (menu != null) {
            menu.addItem(0, "");
        }
        this.menuActionIds.put(0, this.actionSendCup);
        menu = this.chatPopup;
        if (menu != null) {
            UserSetting userSetting = user.getUserSetting();
            menu.addItem(1, userSetting.isAllowDraw() ? "" : "");
        }
        this.menuActionIds.put(1, this.actionToggleDraw);

        // next free menu position
        int index = 3;
        // Status 3 gets kick-down at position 2. For a status other than 2 and 3 in mode 3,
        // bring-up takes position 2. Both cases leave index at 3; every other case sets index to
        // 2, so the later entries move up one place.
        if (user.getLianmaiStatus() != 3) {
            if (user.getLianmaiStatus() != 2) {
                CCInteractBean interactBean = this.atlasClient.getInteractBean();
                if (interactBean.getLianmaiMode() == 3) {
                    menu = this.chatPopup;
                    if (menu != null) {
                        menu.addItem(2, "");
                    }
                    this.menuActionIds.put(2, this.actionBringUp);
                } else {
                    index = 2;
                }
            } else {
                index = 2;
            }
        } else {
            menu = this.chatPopup;
            if (menu != null) {
                menu.addItem(2, "");
            }
            this.menuActionIds.put(2, this.actionKickDown);
        }

        CCInteractBean interactBean = this.atlasClient.getInteractBean();
        // Only mode 1 adds an entry here. The checked statuses 1, 0 and 4 exclude each other, so
        // at most one of accept, invite or cancel-invite is added and index grows by at most one.
        if (interactBean.getLianmaiMode() == 1) {
            if (user.getLianmaiStatus() == 1) {
                menu = this.chatPopup;
                if (menu != null) {
                    menu.addItem(index, "");
                }
                this.menuActionIds.put(index, this.actionAcceptApply);
                index++;
            }
            if (user.getLianmaiStatus() == 0) {
                menu = this.chatPopup;
                if (menu != null) {
                    menu.addItem(index, "");
                }
                this.menuActionIds.put(index, this.actionInvite);
                index++;
            }
            if (user.getLianmaiStatus() == 4) {
                menu = this.chatPopup;
                if (menu != null) {
                    menu.addItem(index, "");
                }
                this.menuActionIds.put(index, this.actionCancelInvite);
                index++;
            }
        }

        // The gag or ungag choice matches setupUserMenu, but it lands at the running index instead
        // of a fixed position.
        UserSetting userSetting = user.getUserSetting();
        int action;
        if (userSetting.isAllowChat()) {
            menu = this.chatPopup;
            if (menu != null) {
                menu.addItem(index, "");
            }
            action = this.actionGag;
        } else {
            menu = this.chatPopup;
            if (menu != null) {
                menu.addItem(index, "");
            }
            action = this.actionUngag;
        }
        this.menuActionIds.put(index, action);
        index++;

        menu = this.chatPopup;
        if (menu != null) {
            menu.addItem(index, "");
        }
        this.menuActionIds.put(index, this.actionKickOut);
        index++;

        menu = this.chatPopup;
        if (menu != null) {
            UserSetting teacherSetting = user.getUserSetting();
            menu.addItem(index, teacherSetting.isSetupTeacher() ? "" : "");
        }
        // The teacher toggle is always the last entry; index is not advanced after it because
        // nothing else is added.
        this.menuActionIds.put(index, this.actionToggleTeacher);

        BasePopupWindow popup = this.chatPopup;
        if (!popup.isShowing()) {
            popup = this.chatPopup;
            if (popup != null) {
                popup.show(this.contentView);
            }
        }
    }

    /**
     * Creates a fresh ballot popup and replaces the field. It is also called from showBallot to
     * replace the popup after a result was open, and the listener it gets has no overridden
     * methods.
     */
    public final void initBallotPopup() {
        this.ballotPopup = new BallotPopup(this);
        BasePopupWindow popup = this.ballotPopup;
        if (popup != null) {
            popup.dismissible = true;
        }
        popup = this.ballotPopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = false;
        }
        BallotPopup ballot = this.ballotPopup;
        if (ballot != null) {
            ballot.listener = new BallotPopup.Listener() {};
        }
    }

    /**
     * Creates a fresh result popup with the same dismiss flags as the ballot popup;
     * showBallotResult calls it to replace the current instance.
     */
    public final void initBallotResultPopup() {
        this.ballotResultPopup = new BallotResultPopup(this);
        BasePopupWindow popup = this.ballotResultPopup;
        if (popup != null) {
            popup.dismissible = true;
        }
        popup = this.ballotResultPopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = false;
        }
    }

    /**
     * The order matters: beforeSetContentView runs before setContentView(getLayoutId()),
     * contentView is read only after the layout is set, and initData runs last, once every popup
     * exists.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setSoftInputMode(2);
        this.eventBus = EventBus.getDefault();
        beforeSetContentView();
        setContentView(getLayoutId());
        this.userCountUpdating = false;
        Window window = getWindow();
        this.contentView = window.getDecorView().findViewById(android.R.id.content);
        this.preferenceHelper = PreferenceHelper.Companion.getInstance();
        this.handler = new Handler();
        CCAtlasClient client = this.atlasClient;
        if (client != null) {
            // Applies timeouts and fit mode to the shared client only when it exists.
            client.setTimeOut(5, 5, 5);
            this.atlasClient.setPlayViewModeFit(true);
        }

        this.networkDialog = new NetworkDialog(this);
        this.myBroadcastReceiver = new CCBroadcastReceiver();
        // Receivers for audio-route changes (noisy audio, Bluetooth headset state, SCO audio
        // state, wired headset plug) and for connectivity changes are registered here and
        // unregistered in onDestroy.
        IntentFilter audioFilter = new IntentFilter();
        audioFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
        audioFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        audioFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        audioFilter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(this.myBroadcastReceiver, audioFilter);
        // A network receiver set earlier through setMNetWorkStateReceiver is kept; a new one is
        // created only when none exists.
        if (this.netWorkStateReceiver == null) {
            this.netWorkStateReceiver = new NetStatusReceive();
        }
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.netWorkStateReceiver, networkFilter);

        // Connects each listener held by the session manager to its source manager or client. The
        // session manager is a shared instance, so its listeners are the ones attached. The event
        // bus is passed to it afterwards.
        this.interactSessionManager = InteractSessionManager.Companion.getInstance();
        InteractSessionManager session = this.interactSessionManager;
        session.chatManager.addListener(session.chatMessageListener);
        session.atlasClient.setOnUserCountUpdateListener(session.userCountUpdateListener);
        session.barLeyManager.addListener(session.barLeyStatusListener);
        session.chatManager.addListener(session.gagListener);
        session.docViewManager.setTalkerAuthListener(session.docListener);
        session.docViewManager.mPageListener = session.pageListener;
        session.atlasClient.setOnMediaListener(session.mediaListener);
        session.barLeyManager.addListener(session.barLeyModeListener);
        session.barLeyManager.addListener(session.barLeyInviteListener);
        session.barLeyManager.addListener(session.barLeyHandUpListener);
        session.atlasClient.setOnMediaModeUpdateListener(session.mediaModeUpdateListener);
        session.barLeyManager.addListener(session.barLeyUserListener);
        session.atlasClient.setOnNotifyStreamListener(session.notifyStreamListener);
        session.atlasClient.setOnReceiveNamedListener(session.receiveNamedListener);
        session.atlasClient.setOnStartNamedListener(session.startNamedListener);
        session.atlasClient.setOnAnswerNamedListener(session.answerNamedListener);
        session.atlasClient.setOnServerListener(session.serverListener);
        session.barLeyManager.addListener(session.barLeyKickListener);
        session.atlasClient.setOnClassStatusListener(session.classStatusListener);
        session.atlasClient.setOnFollowUpdateListener(session.followUpdateListener);
        session.atlasClient.setOnTemplateTypeUpdateListener(session.templateTypeUpdateListener);
        session.atlasClient.setOnTeacherDownListener(session.teacherDownListener);
        session.atlasClient.setOnRoomTimerListener(session.roomTimerListener);
        session.atlasClient.setOnRollCallListener(session.rollCallListener);
        session.barLeyManager.addListener(session.barLeyTimeoutListener);
        session.atlasClient.setOnLockListener(session.lockListener);
        session.atlasClient.setOnRecivePublishError(session.recivePublishErrorListener);
        session.atlasClient.setOnInterludeMediaListener(session.interludeMediaListener);
        session.atlasClient.setOnVideoControlListener(session.videoControlListener);
        session.atlasClient.setOnInterWramMediaListener(session.interWramMediaListener);
        session.atlasClient.setOnBrainStomListener(session.brainStomListener);
        session.atlasClient.setOnBallotListener(session.ballotListener);
        session.atlasClient.setOnSendCupListener(session.sendCupListener);
        session.atlasClient.setOnSendFlowerListener(session.sendFlowerListener);
        session.atlasClient.setOnStreamStatsListener(session.streamStatsListener);
        session.atlasClient.setOnAtlasServerListener(session.atlasServerListener);
        session.atlasClient.setOnPublishStreamErrListener(session.publishStreamErrListener);
        session.atlasClient.setOnTalkerAudioStatusListener(session.talkerAudioStatusListener);
        session.atlasClient.setOnSwitchSpeak(session.switchSpeakListener);
        this.interactSessionManager.eventBus = this.eventBus;

        // Registers for screen on, screen off and user present, then reads the current screen
        // state at once so that local video is enabled or disabled right away instead of waiting
        // for the next broadcast.
        this.screenStateManager = new ScreenStateManager(this);
        ScreenStateManager screenState = this.screenStateManager;
        screenState.listener = new LocalVideoController(this);
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("android.intent.action.USER_PRESENT");
        screenState.context.registerReceiver(screenState.receiver, screenFilter);
        boolean screenOn = ((PowerManager) screenState.context.getSystemService("power")).isScreenOn();
        ScreenStateManager.ClientProvider screenListener = screenState.listener;
        if (screenOn) {
            if (screenListener != null) {
                screenListener.enableLocalVideo();
            }
        } else if (screenListener != null) {
            screenListener.disableLocalVideo();
        }

        this.notifyPopup = new NotifyPopup(this);
        NotifyPopup notify = this.notifyPopup;
        // The literal here is non-empty, so this check always passes and the content text is
        // always set.
        if (notify != null && !TextUtils.isEmpty("当前用户掉线了")) {
            notify.contentText.setText("当前用户掉线了");
        }
        notify = this.notifyPopup;
        if (notify != null && !TextUtils.isEmpty("")) {
            notify.tipText.setText("");
        }
        // The notify popup stays open on outside touches and is flagged not dismissible; it closes
        // only by code or through its listener.
        BasePopupWindow popup = this.notifyPopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = false;
        }
        popup = this.notifyPopup;
        if (popup != null) {
            popup.dismissible = false;
        }
        notify = this.notifyPopup;
        if (notify != null) {
            notify.listener = new NotifyPopupActivityRef(this);
        }

        // The loading popup uses the same non-dismissible flags, so it stays until
        // dismissLoadingPopup closes it.
        this.loadingPopup = new LoadingPopup(this);
        popup = this.loadingPopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = false;
        }
        popup = this.loadingPopup;
        if (popup != null) {
            popup.dismissible = false;
        }

        // The chat popup is the user menu: it closes on outside touch, starts with an empty item
        // list, and its items are filled for each user by the two setup methods.
        this.chatPopup = new ChatPopup(this);
        popup = this.chatPopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = true;
        }
        popup = this.chatPopup;
        if (popup != null) {
            popup.dismissible = true;
        }
        ArrayList<String> list = new ArrayList<>();
        ChatPopup menu = this.chatPopup;
        if (menu != null) {
            menu.setItems(list);
        }
        menu = this.chatPopup;
        if (menu != null) {
            menu.setOnItemClickListener(new UserPopupListener(this));
        }

        // The named, vote, vote-result, brainstorm and ballot popups are all flagged dismissible
        // but ignore outside touches.
        this.namedPopup = new NamedPopup(this);
        popup = this.namedPopup;
        if (popup != null) {
            popup.dismissible = true;
        }
        popup = this.namedPopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = false;
        }
        NamedPopup named = this.namedPopup;
        if (named != null) {
            named.listener = new NamedPopupActivityRef(this);
        }

        this.invitePopup = new InvitePopup(this);
        InvitePopup invite = this.invitePopup;
        if (invite != null) {
            // The invite popup gets a fixed title. Its confirm and cancel listeners are separate
            // objects, each built with this activity.
            invite.setTitle("老师正邀请你连麦");
        }
        invite = this.invitePopup;
        if (invite != null && !TextUtils.isEmpty("")) {
            invite.contentText.setText("");
        }
        invite = this.invitePopup;
        if (invite != null && !TextUtils.isEmpty("")) {
            invite.tipText.setText("");
        }
        invite = this.invitePopup;
        if (invite != null) {
            invite.confirmListener = new LianmaiApplyAction(this);
        }
        invite = this.invitePopup;
        if (invite != null) {
            invite.cancelListener = new ClassActivityRef(this);
        }

        this.votePopup = new VotePopup(this);
        popup = this.votePopup;
        if (popup != null) {
            popup.dismissible = true;
        }
        popup = this.votePopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = false;
        }
        VotePopup vote = this.votePopup;
        if (vote != null) {
            vote.listener = new VotePopupActivityRef(this);
        }

        this.voteResultPopup = new VoteResultPopup(this);
        popup = this.voteResultPopup;
        if (popup != null) {
            popup.dismissible = true;
        }
        popup = this.voteResultPopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = false;
        }

        this.brainStomPopup = new BrainStomPopup(this);
        popup = this.brainStomPopup;
        if (popup != null) {
            popup.dismissible = true;
        }
        popup = this.brainStomPopup;
        if (popup != null) {
            popup.dismissOnOutsideTouch = false;
        }
        BrainStomPopup brainStom = this.brainStomPopup;
        if (brainStom != null) {
            brainStom.listener = new LianmaiRequestHolder(this);
        }

        // Ballot popups are built through their init methods so that showBallot and
        // showBallotResult can rebuild them the same way later.
        initBallotPopup();
        initBallotResultPopup();
        initData();
    }

    /**
     * The user-count timer is cancelled first so that no tick polls the client during teardown;
     * the receivers from onCreate are then unregistered before the superclass call.
     */
    @Override
    public void onDestroy() {
        cancelUserCountTimer();
        ScreenStateManager screenState = this.screenStateManager;
        screenState.context.unregisterReceiver(screenState.receiver);
        unregisterReceiver(this.myBroadcastReceiver);
        unregisterReceiver(this.netWorkStateReceiver);
        try {
            // The screen-state receiver is unregistered a second time inside a try block, so an
            // exception from this call cannot stop super.onDestroy from running.
            ScreenStateManager screenState1 = this.screenStateManager;
            if (screenState1 != null) {
                screenState1.context.unregisterReceiver(screenState1.receiver);
            }
        } catch (Exception e) {
            // already unregistered
        }
        super.onDestroy();
    }

    /**
     * Clears the selections kept in the shared ClassroomCache; each list is cleared only if its
     * popup has been created.
     */
    public final void clearPopupSelections() {
        if (this.votePopup != null) {
            ClassroomCache.voteSelections.clear();
        }
        if (this.ballotPopup != null) {
            ClassroomCache.ballotSelections.clear();
        }
    }

    /**
     * Replace the managers used by the menu actions and by subclasses; onCreate's listener wiring
     * goes through the session manager's own references, not these fields.
     */
    public final void setMCCChatManager(CCChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public final void setMCCDocViewManager(DocManager docViewManager) {
        this.docViewManager = docViewManager;
    }

    /**
     * An open ballot is closed and the result popup is rebuilt before the result is shown; the
     * result is shown only if the result popup is not already open.
     */
    public final void showBallotResult(BallotResult ballotResult) {
        BasePopupWindow popup = this.ballotPopup;
        if (popup.isShowing()) {
            dismissBallotPopup(ballotResult.getBallotResultId());
            initBallotResultPopup();
        }
        popup = this.ballotResultPopup;
        if (!popup.isShowing()) {
            BallotResultPopup resultPopup = this.ballotResultPopup;
            if (resultPopup != null) {
                resultPopup.show(ballotResult, this.contentView);
            }
        }
    }

    public final void showVoteResult(VoteResult voteResult) {
        BasePopupWindow popup = this.votePopup;
        if (popup.isShowing()) {
            // The open vote is closed before the result popup is shown. The result popup receives
            // the vote popup's current selection along with the result.
            dismissVotePopup(voteResult.getVoteId());
        }
        popup = this.voteResultPopup;
        if (!popup.isShowing()) {
            VoteResultPopup resultPopup = this.voteResultPopup;
            if (resultPopup != null) {
                VotePopup vote = this.votePopup;
                resultPopup.show(voteResult, vote.getSelection(), this.contentView);
            }
        }
    }

    /**
     * Stores the timer directly, without cancelling the one already held.
     */
    public static final void access$setMUserCountTimer$p(ClassBaseActivity activity, Timer timer) {
        activity.userCountTimer = timer;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks up a view once and caches it by id. A null lookup is also stored, but since get
     * returns null it is searched again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap<>();
        }
        View view = (View) this.findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Shows the named popup with the given duration only when it is not already open.
     */
    public final void showNamedPopup(int duration) {
        BasePopupWindow popup = this.namedPopup;
        if (!popup.isShowing()) {
            NamedPopup named = this.namedPopup;
            if (named != null) {
                named.show(duration, this.contentView);
            }
        }
    }

    public final void setLastFlowerTime(long lastFlowerTime) {
        this.lastFlowerTime = lastFlowerTime;
    }

    /**
     * If a ballot result is open, it is dismissed and the ballot popup is rebuilt before the new
     * ballot is shown; the ballot is shown even when a ballot popup is already open.
     */
    public final void showBallot(Ballot ballot) {
        BasePopupWindow popup = this.ballotResultPopup;
        if (popup.isShowing()) {
            popup = this.ballotResultPopup;
            if (popup != null) {
                popup.dismiss();
            }
            initBallotPopup();
        }
        BallotPopup ballotPopup = this.ballotPopup;
        if (ballotPopup != null) {
            ballotPopup.show(ballot, this.contentView);
        }
    }

    /**
     * A brainstorm that is already open is dismissed and the same popup instance is shown again
     * with the new content.
     */
    public final void showBrainStom(BrainStom brainStom) {
        BasePopupWindow popup = this.brainStomPopup;
        if (popup.isShowing()) {
            popup = this.brainStomPopup;
            if (popup != null) {
                popup.dismiss();
            }
        }
        BrainStomPopup brainStomPopup = this.brainStomPopup;
        if (brainStomPopup != null) {
            brainStomPopup.show(brainStom, this.contentView);
        }
    }

    /**
     * An open vote result is dismissed before the vote is shown; the vote popup is shown whether
     * or not it is already open.
     */
    public final void showVote(Vote vote) {
        BasePopupWindow popup = this.voteResultPopup;
        if (popup.isShowing()) {
            popup = this.voteResultPopup;
            if (popup != null) {
                popup.dismiss();
            }
        }
        VotePopup votePopup = this.votePopup;
        if (votePopup != null) {
            votePopup.show(vote, this.contentView);
        }
    }

    /**
     * Closes the ballot popup only if it is showing; the ballot result id is not used here.
     */
    public final void dismissBallotPopup(String ballotResultId) {
        BasePopupWindow popup = this.ballotPopup;
        if (popup.isShowing()) {
            BallotPopup ballotPopup = this.ballotPopup;
            if (ballotPopup != null) {
                ballotPopup.close();
            }
        }
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Stops all future ticks and nulls the field, which the tick code reads to stop early; calling
     * it with no timer does nothing.
     */
    public final void cancelUserCountTimer() {
        Timer timer = this.userCountTimer;
        if (timer != null) {
            timer.cancel();
            this.userCountTimer = null;
        }
    }

    /**
     * Closes the brainstorm popup only if it is showing, through close rather than dismiss.
     */
    public final void dismissBrainStomPopup(String brainStomId) {
        BasePopupWindow popup = this.brainStomPopup;
        if (popup.isShowing()) {
            BrainStomPopup brainStomPopup = this.brainStomPopup;
            if (brainStomPopup != null) {
                brainStomPopup.close();
            }
        }
    }

    public final void setUserCountUpdating(boolean userCountUpdating) {
        this.userCountUpdating = userCountUpdating;
    }

    public void beforeSetContentView() {
    }

    /**
     * Dismisses the invitation popup only if it is showing.
     */
    public final void dismissInvitePopup() {
        BasePopupWindow popup = this.invitePopup;
        if (popup.isShowing()) {
            popup = this.invitePopup;
            if (popup != null) {
                popup.dismiss();
            }
        }
    }

    public final void dismissVotePopup(String voteId) {
        BasePopupWindow popup = this.votePopup;
        if (popup.isShowing()) {
            VotePopup votePopup = this.votePopup;
            if (votePopup != null) {
                votePopup.close();
            }
        }
    }

    public final void dismissLoadingPopup() {
        // Posted through runOnUiThread so that callbacks on other threads can close the loading
        // popup; the popup is read from the field when the runnable runs.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                BasePopupWindow loading = ClassBaseActivity.this.getMLoadingPopup();
                if (loading != null) {
                    loading.dismiss();
                }
            }
        });
    }

    public final void showToast(String message) {
        // Drops empty messages and, when toastEnabled is false, all messages; otherwise it shows a
        // toast on the calling thread.
        if (!TextUtils.isEmpty(message) && this.toastEnabled) {
            Toast.makeText(this, message, 0).show();
        }
    }

    public final void dismissNamedPopup() {
        BasePopupWindow popup = this.namedPopup;
        if (popup.isShowing()) {
            NamedPopup named = this.namedPopup;
            if (named != null) {
                named.dismiss();
            }
        }
    }

    public final void dismissVoteResultPopup() {
        BasePopupWindow popup = this.voteResultPopup;
        if (popup.isShowing()) {
            popup = this.voteResultPopup;
            if (popup != null) {
                popup.dismiss();
            }
        }
    }

    /**
     * Layout resource for setContentView in onCreate; subclasses return their own id.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Plain accessors for the popups, managers and receivers created in onCreate or taken from
     * singletons; the popup getters return null before onCreate.
     */
    public final BallotPopup getMBallotPopup() {
        return this.ballotPopup;
    }

    public final BallotResultPopup getMBallotResultPopup() {
        return this.ballotResultPopup;
    }

    public final BrainStomPopup getMBrainStomPopup() {
        return this.brainStomPopup;
    }

    public final CCAtlasClient getMCCAtlasClient() {
        return this.atlasClient;
    }

    public final BarLeyManager getMCCBarLeyManager() {
        return this.barLeyManager;
    }

    public final CCChatManager getMCCChatManager() {
        return this.chatManager;
    }

    public final DocManager getMCCDocViewManager() {
        return this.docViewManager;
    }

    public final EventBus getMEventBus() {
        return this.eventBus;
    }

    public final InteractSessionManager getMInteractSessionManager() {
        return this.interactSessionManager;
    }

    public final InvitePopup getMInvitePopup() {
        return this.invitePopup;
    }

    public final LoadingPopup getMLoadingPopup() {
        return this.loadingPopup;
    }

    public final CCBroadcastReceiver getMMyBroadcastReceiver() {
        return this.myBroadcastReceiver;
    }

    public final NamedPopup getMNamedPopup() {
        return this.namedPopup;
    }

    public final NetStatusReceive getMNetWorkStateReceiver() {
        return this.netWorkStateReceiver;
    }

    public final NetworkDialog getMNetworkDialog() {
        return this.networkDialog;
    }

    public final NotifyPopup getMNotifyPopup() {
        return this.notifyPopup;
    }

    public final PreferenceHelper getMSPUtil() {
        return this.preferenceHelper;
    }

    public final VotePopup getMVotePopup() {
        return this.votePopup;
    }

    public final VoteResultPopup getMVoteResultPopup() {
        return this.voteResultPopup;
    }

    /**
     * Non-null only between a menu setup call and the next dispatch.
     */
    public final CCUser getCurUser() {
        return this.curUser;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final boolean isGo() {
        return this.go;
    }

    public final boolean isToast() {
        return this.toastEnabled;
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final ChatPopup getChatPopup() {
        return this.chatPopup;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isUserCountUpdating() {
        return this.userCountUpdating;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the paused flag changes here; onResume clears it again.
        this.paused = true;
    }

    @Override
    public void onResume() {
        // Returning to the foreground clears stopped, paused and go together.
        super.onResume();
        this.stopped = false;
        this.paused = false;
        this.go = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopped = true;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    public void removeStream() {
    }

    /**
     * Polls the user count on the Timer's own thread, first after 500 ms and then every 3000 ms.
     * For example, ticks fall at 0.5 s, 3.5 s and 6.5 s until the timer is cancelled or
     * userCountUpdating becomes true.
     */
    public final void startUserCountTimer() {
        this.userCountTimer = new Timer();
        Timer timer = this.userCountTimer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A tick that starts after cancelUserCountTimer has nulled the field returns
                // without polling.
                if (ClassBaseActivity.this.userCountTimer == null) {
                    return;
                }
                // While userCountUpdating is false each tick asks the client for the count; once
                // it is true, the tick cancels the timer.
                if (!ClassBaseActivity.this.isUserCountUpdating()) {
                    CCAtlasClient client = ClassBaseActivity.this.getMCCAtlasClient();
                    client.getUserCount();
                } else {
                    ClassBaseActivity.this.cancelUserCountTimer();
                }
            }
        }, 500L, 3000L);
    }

    public final void setGo(boolean go) {
        this.go = go;
    }

    public final void setMBallotPopup(BallotPopup ballotPopup) {
        this.ballotPopup = ballotPopup;
    }

    public final void setMBallotResultPopup(BallotResultPopup ballotResultPopup) {
        this.ballotResultPopup = ballotResultPopup;
    }

    public final void setMBrainStomPopup(BrainStomPopup brainStomPopup) {
        this.brainStomPopup = brainStomPopup;
    }

    public final void setMCCAtlasClient(CCAtlasClient atlasClient) {
        this.atlasClient = atlasClient;
    }

    public final void setMCCBarLeyManager(BarLeyManager barLeyManager) {
        this.barLeyManager = barLeyManager;
    }

    public final void setMEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void setMInteractSessionManager(InteractSessionManager interactSessionManager) {
        this.interactSessionManager = interactSessionManager;
    }

    public final void setMInvitePopup(InvitePopup invitePopup) {
        this.invitePopup = invitePopup;
    }

    public final void setMLoadingPopup(LoadingPopup loadingPopup) {
        this.loadingPopup = loadingPopup;
    }

    public final void setMMyBroadcastReceiver(CCBroadcastReceiver myBroadcastReceiver) {
        this.myBroadcastReceiver = myBroadcastReceiver;
    }

    public final void setMNamedPopup(NamedPopup namedPopup) {
        this.namedPopup = namedPopup;
    }

    public final void setMNetWorkStateReceiver(NetStatusReceive netWorkStateReceiver) {
        this.netWorkStateReceiver = netWorkStateReceiver;
    }

    public final void setMNetworkDialog(NetworkDialog networkDialog) {
        this.networkDialog = networkDialog;
    }

    public final void setMNotifyPopup(NotifyPopup notifyPopup) {
        this.notifyPopup = notifyPopup;
    }

    public final void setMSPUtil(PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    public final void setMVotePopup(VotePopup votePopup) {
        this.votePopup = votePopup;
    }

    public final void setMVoteResultPopup(VoteResultPopup voteResultPopup) {
        this.voteResultPopup = voteResultPopup;
    }

    public final void setToast(boolean toastEnabled) {
        this.toastEnabled = toastEnabled;
    }

    /**
     * Hook called at the end of onCreate, after every popup and listener is in place.
     */
    public void initData() {
    }

    /**
     * Runs showToast on the UI thread, so it is the form to use from callbacks on background
     * threads.
     */
    public final void toastOnUiThread(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ClassBaseActivity.this.showToast(message);
            }
        });
    }

    /**
     * Shows the invitation popup only when it is not already open.
     */
    public final void showInvitePopup() {
        BasePopupWindow popup = this.invitePopup;
        if (!popup.isShowing()) {
            popup = this.invitePopup;
            if (popup != null) {
                popup.show(this.contentView);
            }
        }
    }

    public void updateStream() {
    }

    /**
     * Shows the loading popup on the calling thread; unlike dismissLoadingPopup, it does not
     * switch to the UI thread, and it does not check whether the popup is already showing.
     */
    public final void showLoadingPopup() {
        BasePopupWindow loading = this.loadingPopup;
        if (loading != null) {
            loading.show(this.contentView);
        }
    }
}
