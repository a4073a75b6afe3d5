/*
 * Runs the student side of a live class room screen: onCreate reports the live start, builds the
 * popups, drag and draw controls, chat list and video list, then opens a class session bound to
 * the document view, while leaveRoom reports the stop, closes that session and finishes. Media
 * streams live in mediaDatas keyed by user id, and each add or remove ends in refreshVideoList,
 * which orders them for the video adapter. Chat entries are appended to chatEntities, and the chat
 * panel can be hidden by a task posted five seconds after scheduleHideMessage unless cancelled
 * first. A countdown posted on mRoomTimerHandler lowers remainingSeconds once a second and turns
 * into blinking red text at zero. Popups, handlers and the session are lateinit or nullable, so
 * they are only usable after onCreate has run.
 */
package com.dravotec.saas

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.chat.model.ChatEntity
import app.chat.model.Message2 as ChatImageEvent
import com.dravotec.common.ext.setOnClick
import com.dravotec.common.popup.LianmaiBottomCancelPopup
import app.chat.base.GridSpacingDecoration
import app.audio.SoftKeyboardHelper
import app.audio.SoftKeyboardLayoutListener
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveStartOrStopParam
import app.kodein.config.KodeinHolder
import app.service.ShareService
import com.dravotec.huixue.library.utils.ScreenUtils
import com.dravotec.huixue.library.utils.picker.ImagePicker
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.CourseIdEvent
import app.classroom.chat.ChatAdapter
import app.classroom.chat.GestureItemTouchListener
import com.dravotec.saas.entity.MessageEvent
import app.classroom.popup.AnswerCardPopup
import app.classroom.popup.AnswerCardResultPopup
import app.classroom.popup.BrainstomPopup
import com.dravotec.saas.popup.NamePopup
import com.dravotec.saas.popup.VotePopup
import com.dravotec.saas.popup.VoteResultPopup
import app.ui.dialog.DialogHelper
import com.dravotec.ui.dialog.showSafely
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.BubbleRelativeLayout
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeSafely
import com.allalix.cp.base.entity.LianmaiModel
import com.allalix.cp.base.entity.LinkMicroStatus
import com.allalix.cp.base.entity.MediaModel
import com.allalix.cp.base.entity.MediaStreamModel
import com.allalix.cp.base.entity.MessageContentType
import com.allalix.cp.base.entity.MessageItem
import com.allalix.cp.base.entity.MessageType
import com.allalix.cp.base.entity.OnlineRole
import com.allalix.cp.document.DocumentContainerView
import com.allalix.cp.document.OperationMode
import app.rtc.RoomState
import app.dialog.listeners.DialogWrapper
import app.glide.GlideApp
import app.classroom.session.ImSessionManager
import app.common.permission.Permissions
import telvafen.rtc.RtcManager
import kotlin.jvm.internal.Ref
import app.classroom.ColorItem
import app.classroom.BubbleColorAdapter
import app.classroom.BubbleSelectListener
import app.classroom.ChatScrollListener
import app.classroom.ChatSendCallback
import app.classroom.ColorPanel
import app.classroom.DragTouchListener
import app.classroom.KeyboardLayoutListener
import app.classroom.ModeToggleListener
import app.classroom.OperationBarDragListener
import app.classroom.SharedHolder
import app.classroom.UserSession
import app.classroom.session.RtmRegistry
import app.classroom.session.SessionHost
import com.allalix.yxclassplatform.ClassSessionImpl

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.synthetic.main.activity_yxcp_class_room.*
import org.jetbrains.anko.toast
import unnamed.ClassRoomClickListener
import unnamed.ClassSessionClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// BaseActivity already has the view cache (_$_findCachedViewById), so the synthetic views here keep none of their own.
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class YxClassRoomActivity : BaseActivity() {
    lateinit var answerCardresultPopup: AnswerCardResultPopup
    lateinit var lianmaiBottomCancelPopup: LianmaiBottomCancelPopup
    /**
     * Holds the blink animation built by startBlinkAnimation; showTimer swaps it for a fresh set
     * and onDestroy cancels it, so it must be non-null from onCreate onwards.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Created in onCreate on the main thread; timerTask reposts itself here every 1000 ms and
     * stopTimer removes it.
     */
    private var mRoomTimerHandler: Handler? = null
    private var alertDialog: AlertDialog? = null


    private var startTimer: Boolean = false//定时器是否在运行
    /**
     * Set once by showTimer from the wall clock and afterwards only decremented by timerTask, so
     * it is never resynced with the clock while counting.
     */
    private var remainingSeconds: Long = 0//剩余的秒数

    private lateinit var imagePicker: ImagePicker

    /**
     * The very list handed to chatAdapter in onCreate, so updateChatList only has to add to it and
     * notify the adapter.
     */
    var chatEntities: java.util.ArrayList<ChatEntity>? = null
    private var chatAdapter: ChatAdapter? = null

    var liveId = ""
    @JvmField var mediaMode = MediaModel.MEDIA_MODE_BOTH//本人的媒体模式
    @JvmField var lianmaiModel = LianmaiModel.LIANMAI_MODE_FREE

    /**
     * Keyed by user id, with the local stream stored under the current user's id; being a HashMap
     * it has no stable order, which is why refreshVideoList builds the display order itself.
     */
    @JvmField var mediaDatas: HashMap<String, MediaStreamModel> = HashMap()//渲染的本地和远程的surface
    /**
     * Bound to the videos RecyclerView in onCreate and fed only through refreshVideoList and
     * changeItemByUid.
     */
    private var videosAdapter: VideosAdapter = VideosAdapter()

    /**
     * Both flags are set in the permission-granted callback of requestPermissions, from mediaMode.
     */
    @JvmField var audioEnabled = true
    var videoEnabled = true

    /**
     * Assigned EventBus.getDefault() in onCreate, the same singleton as bus, so registering
     * through one and posting through the other reach the same subscribers.
     */
    var mEventBus: EventBus? = null

    @JvmField val bus: EventBus = EventBus.getDefault()

    /**
     * A visible full-screen chat image takes the back press first and is only hidden; otherwise
     * the exit confirmation dialog is shown instead of finishing directly.
     */
    override fun onBackPressed() {
        if (findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).visibility = View.GONE
            return
        }
        showSafely(DialogHelper.build(this, BackPressedDialog(this)).dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features have to be requested before setContentView, otherwise Android rejects
        // the request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Registering here makes processPicShow a subscriber, and because it is sticky it also
        // gets the last ChatImageEvent posted before this screen existed.
        mEventBus = EventBus.getDefault()
        if (!mEventBus!!.isRegistered(this)) {
            mEventBus!!.register(this)
        }

        // Keeps the soft keyboard closed on entry; onResume also strips focus from the chat input
        // for the same purpose.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)


        setContentView(R.layout.activity_yxcp_class_room)

        // Reports the live as started with code 1; leaveRoom sends the same request with 2, and in
        // both cases the success result is ignored.
        val lessonRepository = KodeinHolder.kodein.instance<ShareService>()
        lessonRepository.startOrStopLive(LiveStartOrStopParam(UserSession.userName, UserSession.userRole, 1)).subscribeSafely(onSuccess = {})

        // These popups must exist before setToolPopListener runs below, since it assigns their
        // listeners and the fields are lateinit.
        namePop = NamePopup(this)
        brainStomPopup = BrainstomPopup(this)
        votePopup = VotePopup(this)
        voteResultPopup = VoteResultPopup(this)
        answerCardPopup = AnswerCardPopup(this)
        answerCardresultPopup = AnswerCardResultPopup(this)
        lianmaiBottomCancelPopup = LianmaiBottomCancelPopup(this)
        mRoomTimerHandler = Handler()
        animatorSet = AnimatorSet()

        // Each drag listener receives the layout params it moves, so the operation bar and the
        // document mode button can be dragged over the parent RelativeLayout.
        var layoutParams = operationBarRl.layoutParams as RelativeLayout.LayoutParams
        operationBarRl.setOnTouchListener(OperationBarDragListener(this, layoutParams))

        layoutParams = drag_doc_mode.layoutParams as RelativeLayout.LayoutParams
        drag_doc_mode.setOnTouchListener(DragTouchListener(this, layoutParams))

        drag_doc_mode.setOnClickListener(ModeToggleListener(this))

        // Up to 10 simultaneous streams; the cup sound is loaded once here and playRewardAnimation
        // replays it through soundId.
        soundPool = SoundPool(10, AudioManager.STREAM_SYSTEM, 5)
        soundId = soundPool!!.load(this, R.raw.cup_audio, 1)

        // Picked images are delivered to OnCreateImageHandler; openImg is the entry that starts a
        // pick.
        imagePicker = ImagePicker.create(this, true)
        imagePicker.onImagePicked = OnCreateImageHandler(this)

        // Relies on every popup above already being constructed.
        setToolPopListener()
        //软键盘
        softKeyBoardUtil = SoftKeyboardHelper(this)

        // The global layout listener on the decor view runs after every layout pass, which is how
        // keyboard show and hide are noticed and passed to KeyboardLayoutListener.
        val rootBottom = window.decorView
        val onGlobalLayoutListener = SoftKeyboardLayoutListener(softKeyBoardUtil!!, rootBottom, this, KeyboardLayoutListener(this))
        rootBottom.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)

        // The video list is a vertical LinearLayoutManager list whose rows come from
        // videosAdapter.
        findViewById<RecyclerView>(R.id.videos).layoutManager = LinearLayoutManager(this)
        videosAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.videos))

        val documentContainerView = findViewById<DocumentContainerView>(R.id.documentContainerView)
        // The session joins the RTM and RTC objects from RtmRegistry with the document view and
        // reports to classSessionListener; it is published in SharedHolder.cacheManager for other
        // classes and opened right away, and leaveRoom undoes both.
        classSession = ClassSessionImpl(RtmRegistry.rtm, RtmRegistry.rtc, documentContainerView, classSessionListener)
        SharedHolder.cacheManager = classSession
        classSession.open()

        // One listener class serves several buttons, told apart only by the integer code passed
        // in; the draw buttons below use ClassSessionClickListener the same way, with code 3 on
        // the previous page button and 4 on the next.
        findViewById<ImageButton>(R.id.id_student_video_controller).setOnClickListener(ClassRoomClickListener(0, this))
        findViewById<ImageButton>(R.id.id_student_close).setOnClickListener(ExitClickListener(this))
        findViewById<View>(R.id.id_student_class_user_list).setOnClickListener(ClassRoomClickListener(1, this))
        findViewById<LinearLayout>(R.id.id_student_handstyle).setOnClickListener(ClassRoomClickListener(2, this))
        findViewById<LinearLayout>(R.id.id_student_lianmaistyle).setOnClickListener(ClassRoomClickListener(3, this))
        findViewById<Button>(R.id.id_student_resolution).setOnClickListener(ClassRoomClickListener(4, this))
        findViewById<ImageButton>(R.id.drawPaintBtn).setOnClickListener(ClassSessionClickListener(0, this))
        findViewById<ImageButton>(R.id.drawUndoBtn).setOnClickListener(ClassSessionClickListener(1, this))
        findViewById<ImageButton>(R.id.drawClearBtn).setOnClickListener(ClassSessionClickListener(2, this))
        findViewById<ImageButton>(R.id.nextPageBtn).setOnClickListener(ClassSessionClickListener(4, this))
        findViewById<ImageButton>(R.id.prePageBtn).setOnClickListener(ClassSessionClickListener(3, this))

        // build the brush bubble popup: sizes and colors
        val helper = drawPaintHelper
        // Builds the brush bubble once: the inflated panel holds four size buttons and a colour
        // grid, and the bubble window wraps it for later display.
        helper.panel = LayoutInflater.from(helper.context).inflate(R.layout.draw_yxcp_bubble_layout, null)
        helper.bubbleLayout = helper.panel!!.findViewById<View>(R.id.id_bubble_layout) as BubbleRelativeLayout
        helper.bubbleDrawer = BubblePopupWindow(helper.panel, helper.bubbleLayout)
        helper.bubbleDrawer!!.setCancelOnTouchOutside(false)
        val popupWindow = helper.bubbleDrawer!!
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        helper.smallSizeButton = helper.panel!!.findViewById<View>(R.id.id_small_size) as ImageButton
        helper.midSizeButton = helper.panel!!.findViewById<View>(R.id.id_mid_size) as ImageButton
        helper.largeSizeButton = helper.panel!!.findViewById<View>(R.id.id_large_size) as ImageButton
        helper.superLargeSizeButton = helper.panel!!.findViewById<View>(R.id.id_super_large_size) as ImageButton
        helper.colorList = helper.panel!!.findViewById<View>(R.id.id_draw_bubble_colors) as RecyclerView
        helper.smallSizeButton!!.setOnClickListener(helper.sizeClickListener)
        helper.midSizeButton!!.setOnClickListener(helper.sizeClickListener)
        helper.largeSizeButton!!.setOnClickListener(helper.sizeClickListener)
        helper.superLargeSizeButton!!.setOnClickListener(helper.sizeClickListener)
        // Exactly one size button starts selected, the smallest; sizeClickListener handles later
        // changes.
        helper.smallSizeButton!!.isSelected = true
        helper.midSizeButton!!.isSelected = false
        helper.largeSizeButton!!.isSelected = false
        helper.superLargeSizeButton!!.isSelected = false
        // Colour swatches are laid out four per row.
        val manager = GridLayoutManager(helper.context, 4)
        helper.colorList!!.layoutManager = manager
        helper.colorAdapter = BubbleColorAdapter(helper.context)
        val colorItems = ArrayList<ColorItem>()
        // One ColorItem per helper colour, marked selected where the index equals
        // helper.selectedIndex; with selectedIndex 2 the third swatch starts highlighted.
        for (i in helper.colors.indices) {
            val colorItem = ColorItem()
            colorItem.selected = i == helper.selectedIndex
            colorItem.color = helper.colors[i]
            colorItems.add(colorItem)
        }
        val colorAdapter = helper.colorAdapter!!
        colorAdapter.items = colorItems
        colorAdapter.notifyDataSetChanged()
        helper.colorList!!.addItemDecoration(GridSpacingDecoration(helper.context))
        helper.colorList!!.adapter = helper.colorAdapter
        val colorsRv = helper.colorList!!
        // Swatch taps go through GestureItemTouchListener on the grid to BubbleSelectListener,
        // which gets the helper rather than the activity.
        colorsRv.addOnItemTouchListener(GestureItemTouchListener(colorsRv, BubbleSelectListener(helper)))

        val linearLayout = findViewById<LinearLayout>(R.id.id_student_chat_list)
        var layoutParam = linearLayout.layoutParams as RelativeLayout.LayoutParams
        // The chat panel is sized to 35% of both screen dimensions, for example 672 by 378 pixels
        // on a 1920 by 1080 screen.
        layoutParam.width = (ScreenUtils.getScreenWidth(this) * 0.35).toInt()
        layoutParam.height = (ScreenUtils.getScreenHeight(this) * 0.35).toInt()
        linearLayout.layoutParams = layoutParam


        setOnClick(findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout), DismissChatImageClick(this))

        setOnClick(findViewById<FrameLayout>(R.id.id_student_click_dismiss_chat), DismissChatLayoutClick(this))
        setOnClick(findViewById<ImageView>(R.id.im_list_close), HideChatListClick(this))
        setOnClick(findViewById<LinearLayout>(R.id.id_student_chat), ChatClick(this))
        setOnClick(findViewById<TextView>(R.id.id_student_chat_send), ChatSendClick(this))
        setOnClick(findViewById<ImageButton>(R.id.id_student_chat_open_img), OpenImageClick(this))
        setOnClick(findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout), DismissChatImageButtonClick(this))
        //chat
        findViewById<RecyclerView>(R.id.id_student_chat_listRv).layoutManager = LinearLayoutManager(this)
        // The adapter shares chatEntities by reference, set just below.
        chatAdapter = ChatAdapter(this, 1)
        chatEntities = java.util.ArrayList()
        chatAdapter!!.items = chatEntities
        findViewById<RecyclerView>(R.id.id_student_chat_listRv).adapter = chatAdapter
        //添加监听事件
        findViewById<RecyclerView>(R.id.id_student_chat_listRv).addOnScrollListener(ChatScrollListener(this))
    }

    /**
     * Undoes what onCreate started: the EventBus registration, the pending chat hide task, the
     * countdown and the blink animation; mEventBus and animatorSet are assumed set by onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mEventBus!!.isRegistered(this)) {
            mEventBus!!.unregister(this)
        }
        // Set before removing the callback so a hide task already dequeued returns without
        // touching the views.
        cancelTask = true
        handler.removeCallbacks(hideMessageTask)
        stopTimer()
        animatorSet!!.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Making the chat input non-focusable stops the keyboard from popping up on return; chat
        // opens it explicitly through softKeyBoardUtil.
        findViewById<EditText>(R.id.id_student_chat_input).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.id_student_chat_input).isFocusable = false
        findViewById<EditText>(R.id.id_student_chat_input).clearFocus()
    }



    /**
     * Delivered on the main thread and sticky, so an event posted before registration still
     * arrives once onCreate registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun processPicShow(event: ChatImageEvent) {
        // Only events with code 12288 are handled; all others are ignored.
        if (event.code == 12288) {
            findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).bringToFront()
            val url = event.data
            // The image is loaded at most at screen size and fit-centred into the full-screen
            // layout, which is brought to front above the room views.
            val builder = GlideApp.with(this).load(url)
            builder.override(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
            builder.fitCenter()
            builder.into(findViewById<ImageView>(R.id.id_student_chat_img))
            findViewById<LinearLayout>(R.id.id_student_chat_list).setBackgroundResource(R.drawable.shape_chat_bg)
        }
    }

    /**
     * Clears the stream's videoCanvas before dropping the entry, then rebuilds the video list; an
     * unknown uid just triggers the rebuild.
     */
    fun removeRemoteView(uid: String) {
        // delete RemoteVideo
        val remoteView = mediaDatas[uid]
        if (remoteView != null) {
            remoteView.videoCanvas = null
        }
        mediaDatas.remove(uid)
        refreshVideoList()
    }

    /**
     * Wires the popups created in onCreate; name and vote popups get empty listener objects, the
     * others callbacks holding this activity.
     */
    fun setToolPopListener() {
        // namepop

        namePop.listener = object : NamePopup.Listener {}

        // answercardpop
        answerCardPopup.listener = AnswerCardCallback(this)

        votePopup.listener = object : VotePopup.Listener {}


        //头脑风暴
        brainStomPopup.listener = BrainstomCallback(this)

        // 连麦底部 结束连麦的响应回调
        lianmaiBottomCancelPopup.onVideoClick = (LianmaiToolCallback(0, this))
        // Each bottom popup action gets its own code: video 0, audio 3, hang up 2 and cancel 1.
        lianmaiBottomCancelPopup.onAudioClick = (LianmaiToolCallback(3, this))
        lianmaiBottomCancelPopup.onHangUpClick = (LianmaiToolCallback(2, this))
        lianmaiBottomCancelPopup.onCancelClick = (LianmaiToolCallback(1, this))
    }

    /**
     * Stores the local stream model from the session's media layer under the current user's id; if
     * none exists yet the map is left as is but the list is still refreshed.
     */
    fun setupLocalView() {
        val localView = (classSession as ClassSessionImpl).mediaImpl.getStreamModel()
        if (localView != null) {
            mediaDatas.put(UserSession.userInfo!!.userId, localView)
        }
        refreshVideoList()
    }

    /**
     * A null model changes nothing and skips the refresh; a known uid has its model replaced.
     */
    fun setupRemoteView(uid: String, model: MediaStreamModel?) {
        if (model != null) {
            mediaDatas.put(uid, model)
            refreshVideoList()
        }
    }

    /**
     * Maps a session message to a chat row: the role code is remapped (1 to 0, 2 to 1, 3 to 2, 5
     * to 3, 4 to 4, anything else to 1) and isSelf is true when the sender equals the current user
     * id.
     */
    fun MessageItem.toChatEntity(): ChatEntity {
        val infoEntity = ChatEntity()
        infoEntity.userId = this.sender
        infoEntity.userName = this.senderName
        val time = this.msgTime.toString()
        infoEntity.isSelf = (this.sender == UserSession.userInfo!!.userId)
        when (this.getRole().value) {
            0x01 -> infoEntity.userRole = 0
            0x02 -> infoEntity.userRole = 1
            0x03 -> infoEntity.userRole = 2
            0x05 -> infoEntity.userRole = 3
            0x04 -> infoEntity.userRole = 4
            else -> infoEntity.userRole = 1
        }
        // Content type 2 becomes an image row of type 1 carrying getUrl(); any other type becomes
        // a text row of type 0 with the raw content.
        infoEntity.content = if (this.contentType == 2) this.getUrl() else this.content
        infoEntity.type = if (this.contentType == 2) 1 else 0

        return infoEntity
    }

    /**
     * Splits on single spaces and, inside each word, wraps each pattern match as "[uri_match]"
     * with spaces around the pieces; if the pattern matched XY in "abXYcd", the word becomes " ab
     * [uri_XY] cd".
     */
    fun formatMessage(content: String): String {

        val sb = StringBuilder()
        val words = content.split(" ")
        var wordIndex = 0
        for (one in words) {
            // Words after the first are separated by one space; the first gets no leading space of
            // its own.
            if (wordIndex++ == 0) {

            } else {
                sb.append(" ")
            }

            val matcher = pattern.matcher(one)
            var start = 0

            var matchStart: Int
            while (matcher.find()) {
                matchStart = matcher.start()


                val matchEnd = matcher.end()

                // Text between the previous match and this one is emitted first, preceded by a
                // space.
                if (start != matchStart) {
                    sb.append(" ")
                    sb.append(one.substring(start, matchStart))
                }
                // A match at the very start of a word gets no extra space before its bracket.
                if (start == 0 && matchStart == 0) {
                    sb.append("[uri_")
                } else {
                    sb.append(" [uri_")
                }
                sb.append(one.substring(matchStart, matchEnd))
                sb.append("]")
                start = matchEnd

            }

            // Any tail after the last match is appended, with a separating space only if at least
            // one match was consumed; a word with no match is copied unchanged.
            if (start != one.length) {
                if (start != 0) {
                    sb.append(" ")
                }

                sb.append(one.substring(start, one.length))
            }
        }

        return sb.toString()
    }


    /**
     * Plays the cup sound and shows the reward overlay with a message built from the name,
     * choosing the text by whether userId is the current user.
     */
    fun playRewardAnimation(userId: String, name: String) {

        var displayName = name
        // Names longer than six characters are cut to their first six, for example "ABCDEFGH"
        // shows as "ABCDEF".
        if (displayName.length > 6) {
            displayName = displayName.substring(0, 6)
        }
        // Plays once at full volume on both channels, priority 0, no loop, normal rate.
        soundPool!!.play(soundId, 1f, 1f, 0, 0, 1f)
        val showMine = userId == UserSession.userInfo!!.userId

        findViewById<TextView>(R.id.id_student_reward_text).visibility = (View.VISIBLE)
        findViewById<ImageView>(R.id.id_student_animation_image).visibility = (View.VISIBLE)
        findViewById<RelativeLayout>(R.id.id_student_reward).visibility = View.VISIBLE
        findViewById<TextView>(R.id.id_student_reward_text).text = if (showMine) "${displayName}获取一个奖杯！" else "${displayName}获得一个奖杯！"
        // Both alpha animations keep their end state through fillAfter; the hide animation is
        // started right after the show one on the same view.
        val animationShow = AnimationUtils.loadAnimation(this, R.anim.animation_show_alpha)
        animationShow.fillAfter = true
        findViewById<TextView>(R.id.id_student_reward_text).startAnimation(animationShow)
        val alpha = AnimationUtils.loadAnimation(this, R.anim.animation_hide_alpha)
        alpha.fillAfter = true
        findViewById<TextView>(R.id.id_student_reward_text).startAnimation(alpha)
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            // When the hide animation ends, the image and the reward container are hidden; the
            // text view keeps its VISIBLE flag.
            override fun onAnimationEnd(animation: Animation) {
                findViewById<ImageView>(R.id.id_student_animation_image).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.id_student_reward).visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {}
        })


    }


    /**
     * Asks for storage, phone state, camera and microphone; only once all are granted does the
     * callback set up media, so a denial leaves localMediaReady false.
     */
    fun requestPermissions(init: Boolean = true) {
        val callback = object : app.classroom.callback2.Callback {
            override fun onReady() {
                // Only MEDIA_MODE_BOTH enables video; every other mode keeps audio on and video
                // off.
                if (mediaMode == MediaModel.MEDIA_MODE_BOTH) {
                    audioEnabled = true
                    videoEnabled = true
                } else {
                    audioEnabled = true
                    videoEnabled = false
                }
                // With init false the link is not restarted and only the local view and button
                // state are refreshed.
                if (init) (classSession as ClassSessionImpl).mediaImpl.startLinkMic(mediaMode)
                setupLocalView()
                localMediaReady = true
                reInitLinkMicText()

                // Tells other subscribers on the default bus that the current user's media is now
                // on; downMic posts the same event with false.
                bus.post(MessageEvent(com.dravotec.saas.entity.MessageType.SET_MEDIA_STATUS.value, UserSession.userInfo!!.userId, true))
            }
        }

        val task = Permissions.with(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
        task.grantedCallback = (callback)
        task.request()
    }

    /**
     * Becomes true only in the permission callback; reInitLinkMicText uses it to hide the link
     * button until local media exists.
     */
    @JvmField var localMediaReady = false
    /**
     * Restyles the link button from the session's link status and lianmaiModel; a status outside
     * the three handled cases leaves the button untouched.
     */
    fun reInitLinkMicText() {

        val status = (classSession as ClassSessionImpl).mediaImpl.linkMicroStatus
        val layout = findViewById<LinearLayout>(R.id.id_student_lianmaistyle)
        // While micing, in either state, the icon is hidden and the pill background used; in INIT
        // the look depends on lianmaiModel.
        when (status) {
            LinkMicroStatus.SORT_MICING -> {//jushou
                layout.setBackgroundResource(R.drawable.shape_rect_half_r25_16dp)
                findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).visibility = View.GONE
                findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
            }

            LinkMicroStatus.INIT -> {//san zhong mo shi
                // Free mode shows the video icon and other non-auto modes the hand icon, both on
                // the round background.
                if (lianmaiModel == LianmaiModel.LIANMAI_MODE_FREE) {
                    layout.setBackgroundResource(R.drawable.shape_rect_half_c13_50_16dp)
                    findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
                    findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shangke_icon_shipin))
                } else if (lianmaiModel == LianmaiModel.LIANMAI_MODE_AUTO) {
                    layout.setBackgroundResource(R.drawable.shape_rect_half_r25_16dp)
                    findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).visibility = View.GONE
                    findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
                    // In auto mode the button appears only once local media is ready, and the
                    // return skips making the icon visible below.
                    layout.visibility = if (localMediaReady) View.VISIBLE else View.GONE
                    return
                } else {
                    layout.setBackgroundResource(R.drawable.shape_rect_half_c13_50_16dp)
                    findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
                    findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shangke_icon_jushou_dfault))
                }
                // Reached only by the free and default branches of INIT.
                findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).visibility = View.VISIBLE
            }
            LinkMicroStatus.LINK_MICING -> {
                layout.setBackgroundResource(R.drawable.shape_rect_half_r25_16dp)
                findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).visibility = View.GONE
                findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
                layout.visibility = if (localMediaReady) View.VISIBLE else View.GONE
            }
        }
    }
    /**
     * Kept so other code can reach the invite dialog; inviteDialogShown is set before building, so
     * it reads true even if the dialog is not shown.
     */
    var inviteDialog: DialogWrapper? = null
    var inviteDialogShown: Boolean = false
    fun showDialog() {
        inviteDialogShown = true

        inviteDialog = DialogHelper.build(this, ShowDialogListener(this))
        if (inviteDialog != null) {
            showSafely(inviteDialog!!.dialog)
        }

    }
    // 更改分辨率
    fun showResolutionDialog() {
        // The checked row is derived from the current profile: 240 gives row 0, 480 row 1, 720 row
        // 2; picking row n stores (n + 1) * 240 in resolution.
        val resolutions = arrayOf("", "", "")
        val intv = AlertDialog.Builder(this)
        intv.setTitle("")

        intv.setSingleChoiceItems(resolutions, (classSession as ClassSessionImpl).mediaImpl.manager.videoProfile / 240 - 1) { dialog, which ->

            resolution = (which + 1) * 240
        }


        // On confirm the stored value is snapped to a supported profile, so 240 to 479 and
        // anything lower become 240, 480 to 719 becomes 480, and 720 or more becomes 720.
        intv.setPositiveButton("") { dialog, which ->
            val mediaImpl = (classSession as ClassSessionImpl).mediaImpl
            val value = resolution
            val config = mediaImpl.manager
            // snap the chosen value to 240, 480 or 720
            when {
                value < 240 || value in 240..479 -> config.videoProfile = 240
                value in 480..719 -> config.videoProfile = 480
                value >= 720 -> config.videoProfile = 720
            }
            (config.rtcAdapter.rtc as RtcManager).timeoutSeconds = config.videoProfile
            // Cancel uses DismissDialogListener; the created dialog is kept in alertDialog.
            dialog?.dismiss()
        }
        intv.setNegativeButton("", DismissDialogListener())
        alertDialog = intv.create()
        alertDialog?.show()
    }
    /**
     * Below a minute only seconds are shown, padded to two digits: 7 gives "07", 45 gives "45".
     */
    fun updateTimerText() {
        val timerTextView = findViewById<TextView>(R.id.id_student_timer_value)
        if (timerTextView != null) {
            var timeText = ""
            val dSeconds = remainingSeconds
            if (dSeconds < 60) {
                timeText += (if (dSeconds < 10) "0" else "") + dSeconds
            } else {
                // From a minute up, 125 seconds gives "02:05", while an exact minute count skips
                // padding, so 120 gives "2:00".
                val minutes = dSeconds / 60
                val seconds = (dSeconds % 60).toInt()
                timeText = if (seconds != 0) {
                    val minutesStr = if (minutes < 10) "" + "0" + minutes else "" + minutes
                    val secondsStr = if (seconds < 10) "" + "0" + seconds else "" + seconds
                    minutesStr + ":" + secondsStr

                } else {
                    "" + minutes + ":" + "00"
                }
            }
            timerTextView.text = "$timeText"
        }
    }

    /**
     * Order matters: the stop report and session close happen before the shared cache reference is
     * cleared, then the course id event is posted through RxBus and the screen finishes.
     */
    fun leaveRoom() {

        val lessonRepository = KodeinHolder.kodein.instance<ShareService>()
        lessonRepository.startOrStopLive(LiveStartOrStopParam(UserSession.userName, UserSession.userRole, 2)).subscribeSafely(onSuccess = {})

        classSession.close()
        SharedHolder.cacheManager = null
        RxBus.post(CourseIdEvent(UserSession.userName))
        finish()
    }

    /**
     * controlMessageDissmiss cancels a pending hide only while this is non-zero.
     */
    @JvmField var lastShowMessageTime: Long = 0//显示消息的时间
    private val handler = Handler()
    private var cancelTask = false
    /**
     * Runs on the main-thread handler and hides the chat panel unless cancelTask was set after
     * posting.
     */
    private val hideMessageTask = object : Runnable {
        override fun run() {
            if (cancelTask) return
            showMessageModel(false)
        }
    }
    // 取消隐藏消息的任务
    fun cancelHideMessage() {

        // Setting the flag covers a run already taken off the queue; removeCallbacks covers runs
        // still pending.
        cancelTask = true
        handler.removeCallbacks(hideMessageTask)
    }
    // 延迟隐藏消息的任务
    fun scheduleHideMessage() {
        // Clearing the flag first lets the newly posted run hide the panel after 5000 ms.
        cancelTask = false
        handler.postDelayed(hideMessageTask, 5000)
    }


    /**
     * Builds the display order: the first presenter found, then every stream that is neither that
     * presenter nor an assistant, then all assistants at the end.
     */
    fun refreshVideoList() {//刷新视频列表
        var list = ArrayList<MediaStreamModel>()
            var teacherId = ""
            val bigMaps = LinkedHashMap<String, MediaStreamModel>()
            for ((key, value) in mediaDatas) {
                // Since mediaDatas is a HashMap, which presenter counts as first is not fixed when
                // several exist; the others land in the middle group.
                if (value.role == OnlineRole.PRESENTER) bigMaps.put(key, value)
            }
            val teachers = bigMaps.toList()
            if (teachers.isNotEmpty()) {
                teacherId = teachers.first().first
                list.add(teachers.first().second)
            }

            // Add Assistant Video
            val assistantMaps = LinkedHashMap<String, MediaStreamModel>()
            for ((key, value) in mediaDatas) {
                if (value.role == OnlineRole.ASSISTANT) assistantMaps.put(key, value)
            }
            val assistants = assistantMaps.toList()
            val assistantKeys = ArrayList<String>()
            val assistantVideos = ArrayList<MediaStreamModel>()
            for (assistant in assistants) {
                assistantKeys.add(assistant.first)
                assistantVideos.add(assistant.second)
            }

            // Add other
            for ((key, value) in mediaDatas) {
                // Everything not picked as the teacher or an assistant goes here, including the
                // local stream and any extra presenters.
                if (teacherId != key && !assistantKeys.contains(key)) {
                    list.add(value)
                }
            }
            // Assistants are appended after the others even though they were collected earlier.
            if (assistantVideos.size > 0) list.addAll(assistantVideos)

        videosAdapter.setNewData(list)

    }

    /**
     * Sets the timer text to solid red, then fades its alpha back and forth each second for as
     * long as the animator runs.
     */
    fun startBlinkAnimation() {
        findViewById<TextView>(R.id.id_student_timer_value).setTextColor(Color.parseColor("#FF5252"))
        // No target is given, so the int values are not applied anywhere; only the animated
        // fraction drives the colour.
        val animator = ObjectAnimator.ofInt(1, 100).setDuration(1000)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                // The alpha falls as the fraction rises: fraction 0.5 gives 127, inverted to 128,
                // hex "80", colour "#80FF5252".
                var alpha = (valueAnimator.animatedFraction * 255).toInt()
                alpha = 0xFF - alpha

                // Values below 10 are written as "0" plus the digit, which equals their two-digit
                // hex form; 10 to 15 get a leading zero after hex conversion, for example "0a".
                val s = if (alpha < 10) "0$alpha" else {
                    var s2 = Integer.toHexString(alpha)
                    if (s2.length == 1) {
                        s2 = "0$s2"
                    }
                    s2
                }
                var color = "#"
                color += "$s"
                color += "FF5252"

                val timerTextView = findViewById<TextView>(R.id.id_student_timer_value)
                timerTextView?.setTextColor(Color.parseColor(color))
            }
        })

        // REVERSE with INFINITE repeats makes the fade run out and back until the set is cancelled
        // in showTimer or onDestroy.
        animator.repeatMode = ValueAnimator.REVERSE
        animatorSet!!.playTogether(animator)
        animatorSet!!.start()
    }

    /**
     * Each tick lowers the count, redraws the text, and either reposts itself a second later or at
     * zero stops and starts blinking.
     */
    private val timerTask = object : Runnable {
        override fun run() {

            // Lets a tick that was already queued exit once stopTimer has cleared the flag.
            if (!startTimer) return//如果定时器不再计时

            remainingSeconds--
            val dSeconds = remainingSeconds
            updateTimerText()
            if (dSeconds <= 0) {
                stopTimer()
                startBlinkAnimation()
            } else {
                mRoomTimerHandler!!.postDelayed(this, 1000)
            }
        }
    }
    /**
     * Only acts while running, so calling it twice or before any start is harmless.
     */
    fun stopTimer() {
        if (startTimer) {
            startTimer = false
            mRoomTimerHandler!!.removeCallbacks(timerTask)
        }
    }

    /**
     * Built on first access, which is in onCreate while setting up the brush bubble.
     */
    val drawPaintHelper: ColorPanel by lazy {
        DrawPaintHelperFactory(this).invoke()
    }
    private var showChatTip = true
    private var showDocTip = true
    /**
     * Holds the last row chosen in the resolution dialog as 240, 480 or 720 and is read when the
     * dialog is confirmed.
     */
    private var resolution = 240
    private val classSessionListener = ClassSessionListener(this)
    /**
     * Anchors the link-control popup to the close button.
     */
    fun showMediaControlDialog() {
        lianmaiBottomCancelPopup.show(findViewById<ImageButton>(R.id.id_student_close))
    }

    private fun showMessageModel(show: Boolean) {

        findViewById<LinearLayout>(R.id.id_student_chat_list).visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setOperationMode(mode: OperationMode) {
        findViewById<DocumentContainerView>(R.id.documentContainerView).setOperationMode(mode)
    }

    /**
     * Passes the user's enabled state to the video adapter without rebuilding the list.
     */
    fun changeItemByUid(uid: String, enabled: Boolean = false) {
        videosAdapter.refreshUsers(uid, enabled)
    }

    /**
     * A mute by either flag shows the tip dialog instead of opening the input; otherwise the chat
     * layout comes to front, the tap-to-dismiss layer appears and the keyboard opens.
     */
    fun chat() {
        if (forbidden || chatDisabled) {
            showSafely(DialogHelper.createTipDialog(this, ChatMuteAction(this)).dialog)
            return
        }
        clickChat = true
        findViewById<RelativeLayout>(R.id.id_student_chat_layout).bringToFront()
        findViewById<FrameLayout>(R.id.id_student_click_dismiss_chat).visibility = View.VISIBLE
        softKeyBoardUtil!!.showKeyboard(findViewById<EditText>(R.id.id_student_chat_input))
    }

    fun dismissChatImage() {

        findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).visibility = View.GONE
    }
    /**
     * Only acts while the timer view is showing: stops the countdown and hides it.
     */
    fun dismissTimer() {

        if (findViewById<View>(R.id.id_student_timer).visibility != View.GONE) {
            stopTimer()
            findViewById<View>(R.id.id_student_timer).visibility = View.GONE
        }
    }
    /**
     * Restarts the five-second hide countdown so the panel stays up for five seconds after the
     * latest call.
     */
    fun controlMessageDissmiss() {
        if (lastShowMessageTime != 0L) {
            cancelHideMessage()
        }
        scheduleHideMessage()
    }

    fun clickDismissChatLayout() {

        softKeyBoardUtil!!.hideKeyboard(findViewById<EditText>(R.id.id_student_chat_input))


    }
    /**
     * Refuses to send while muted or when the input is empty, then sends a group text message
     * through the session's message manager.
     */
    fun chatSend() {
        if (chatDisabled || forbidden) {
            toast("")
            return
        }
        val s = findViewById<EditText>(R.id.id_student_chat_input).text.toString()
        if (TextUtils.isEmpty(s)) {
            toast("")
            return
        }
        var content = s
        // Content is capped at 1000 characters, so 1001 characters send only the first 1000.
        if (content.length > 1000) {
            content = content.substring(0, 1000)
        }
        // The message id and time both come from the current time in milliseconds; the callback
        // also receives the untruncated text and the item.
        val item = MessageItem(System.currentTimeMillis().toString(), MessageContentType.TYPE_TEXT.code, content, System.currentTimeMillis(), RoomState.instance.userId, RoomState.instance.nickname, "", "", MessageType.TYPE_GROUP.code)
        (classSession.message as ImSessionManager).sendMessage(item, ChatSendCallback(this, Ref.ObjectRef<Any?>().apply { element = s }, item))

    }

    /**
     * Restarts the countdown from an absolute start time and a duration, both in milliseconds.
     */
    fun showTimer(startTime: Long, courseTime: Long) {
        // A countdown that ran out still blinks; the new one starts without it.
        animatorSet!!.cancel()
        // startBlinkAnimation adds its animator to whatever set is current, so a fresh set per
        // countdown keeps old animators from piling up.
        animatorSet = AnimatorSet()
        if (findViewById<View>(R.id.id_student_timer).visibility == View.VISIBLE) {
            stopTimer()
        }


        // With a 600000 ms course started 30 s ago, remainingSeconds is 570 and the text shows
        // "09:30".
        val end = startTime + courseTime
        val now = System.currentTimeMillis()
        remainingSeconds = (end - now) / 1000
        // An already finished course shows "00" and blinks straight away without starting the tick
        // task.
        if (remainingSeconds <= 0) {
            remainingSeconds = 0
            updateTimerText()
            startBlinkAnimation()
        } else {
            findViewById<View>(R.id.id_student_timer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.id_student_timer_value).setTextColor(Color.parseColor("#FFFFFF"))
            updateTimerText()
            // The tick task is only posted if not already running, so one chain of ticks exists at
            // a time.
            if (!startTimer) {
                startTimer = true
                mRoomTimerHandler!!.postDelayed(timerTask, 1000)
            }
        }
    }

    /**
     * updateChatList scrolls to the newest entry only while this is true.
     */
    @JvmField var autoScroll: Boolean = true
    /**
     * The pattern formatMessage searches each word with.
     */
    var pattern: Pattern = Pattern.compile("")

    /**
     * Resets the media link, drops the local stream from the list and tells other subscribers the
     * current user's media is off.
     */
    fun downMic() {
        (classSession as ClassSessionImpl).mediaImpl.resetLink()
        removeRemoteView(UserSession.userInfo!!.userId)
        refreshVideoList()
        bus.post(MessageEvent(com.dravotec.saas.entity.MessageType.SET_MEDIA_STATUS.value, UserSession.userInfo!!.userId, false))
    }
    /**
     * Results come back through the OnCreateImageHandler set in onCreate.
     */
    fun openImg() {

        imagePicker.pickFromGallery(false)

    }
    /**
     * Adds the entry to the shared list, notifies only the new last position and, when autoScroll
     * is on, scrolls smoothly to it.
     */
    fun updateChatList(entity: ChatEntity) {//处理聊天消息，是否显示聊天消息
        chatEntities!!.add(entity)

        chatAdapter!!.notifyItemInserted(chatEntities!!.size - 1)
        findViewById<ImageView>(R.id.im_list_close).visibility = if (chatEntities!!.size < 0) View.GONE else View.VISIBLE
        if (autoScroll) {
            findViewById<RecyclerView>(R.id.id_student_chat_listRv).smoothScrollToPosition(chatAdapter!!.itemCount - 1)
        }
    }

    /**
     * These popups are lateinit and created in onCreate; touching them earlier throws.
     */
    lateinit var brainStomPopup: BrainstomPopup
    lateinit var votePopup: VotePopup
    lateinit var answerCardPopup: AnswerCardPopup
    lateinit var voteResultPopup: VoteResultPopup

    lateinit var namePop: NamePopup
    private var soundPool: SoundPool? = null
    private var soundId: Int = 0

    var softKeyBoardUtil: SoftKeyboardHelper? = null

    @JvmField var lastTouchTime: Long = 0


    var showDocModel: Boolean = false//是否显示doc
    @JvmField var chatLocked: Boolean = false

    var clickChat: Boolean = false//是否点击聊天
    @JvmField var chatScrolling: Boolean = false
    private var dragging: Boolean = false
    private var scaling: Boolean = false
    @JvmField var pendingCount = 0
    @JvmField var unusedCounter = 0

    @JvmField var lastSyncTime: Long = 0
    @JvmField var touchHandled = false
    var flagX = false
    var flagY = false
    @JvmField var flagC = false

    /**
     * Either this or forbidden blocks both opening the chat input and sending.
     */
    var chatDisabled: Boolean = false //教师禁言学生
    var forbidden: Boolean = false //助教禁言学生
    @JvmField var linkMicActive: Boolean = false


    /**
     * Assigned a ClassSessionImpl in onCreate; methods here cast it back to reach mediaImpl, so it
     * must not be reassigned to another SessionHost type.
     */
    lateinit var classSession: SessionHost

    @JvmField var liveStarted: Boolean = false//直播已开始
    @JvmField var handingUp: Boolean = false//请求举手

    /**
     * Keeps a reference to the activity and adds no members of its own, so the listener's
     * behaviour comes from the interface.
     */
    class AnswerCardCallback(@JvmField val activity: YxClassRoomActivity) : AnswerCardPopup.AnswerCardListener

    /**
     * Same shape as AnswerCardCallback, for the brainstorm popup.
     */
    class BrainstomCallback(@JvmField val activity: YxClassRoomActivity) : BrainstomPopup.BrainstomListener
}
