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

import com.dravotec.common.entity.ChatEntity
import com.dravotec.common.entity.ChatImageEvent
import com.dravotec.common.ext.ViewClickHelper
import com.dravotec.common.popup.LianmaiBottomCancelPopup
import com.dravotec.common.recycler.GridItemDecoration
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
import com.dravotec.ui.dialog.createConfirmDialog
import com.dravotec.ui.dialog.createTipDialog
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
import com.allalix.live.core.state.rtc.RtcImpl
import app.dialog.listeners.DialogWrapper
import app.glide.GlideApp
import com.allalix.live.permission.PermissionManager
import app.classroom.callback2.Callback
import com.allalix.live.session.MessageImpl
import app.classroom.session.RtmRegistry
import app.classroom.session.SessionHost
import com.allalix.yxclassplatform.ClassSessionImpl

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_yxcp_class_room.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YxClassRoomActivity : BaseActivity() {
    private lateinit var answerCardresultPopup: AnswerCardResultPopup
    private lateinit var lianmaiBottomCancelPopup: LianmaiBottomCancelPopup
    private var animatorSet: AnimatorSet? = null
    private var mRoomTimerHandler: Handler? = null
    private var alertDialog: AlertDialog? = null


    private var startTimer: Boolean = false//定时器是否在运行
    private var remainingSeconds: Long = 0//剩余的秒数

    private lateinit var imagePicker: ImagePicker

    private var mChatEntities: java.util.ArrayList<ChatEntity>? = null
    private var chatAdapter: ChatAdapter? = null

    private var liveId = ""
    private var mediaMode = MediaModel.MEDIA_MODE_BOTH//本人的媒体模式
    private var lianmaiModel = LianmaiModel.LIANMAI_MODE_FREE

    private var mediaDatas: HashMap<String, MediaStreamModel> = HashMap()//渲染的本地和远程的surface
    private var videosAdapter: VideosAdapter = VideosAdapter()

    private var audioEnabled = true
    private var videoEnabled = true

    var mEventBus: EventBus? = null

    private val bus = EventBus.getDefault()

    override fun onBackPressed() {
        if (findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).visibility = View.GONE
            return
        }
        showSafely(createConfirmDialog(this, BackPressedDialogInit(this)).dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mEventBus = EventBus.getDefault()
        if (!mEventBus!!.isRegistered(this)) {
            mEventBus!!.register(this)
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)


        setContentView(R.layout.activity_yxcp_class_room)

        val lessonRepository = KodeinHolder.kodein.instance<ShareService>()
        lessonRepository.startOrStopLive(LiveStartOrStopParam(UserSession.userName, UserSession.userRole, 1)).subscribeSafely(onSuccess = {})

        namePop = NamePopup(this)
        brainStomPopup = BrainstomPopup(this)
        votePopup = VotePopup(this)
        voteResultPopup = VoteResultPopup(this)
        answerCardPopup = AnswerCardPopup(this)
        answerCardresultPopup = AnswerCardResultPopup(this)
        lianmaiBottomCancelPopup = LianmaiBottomCancelPopup(this)
        mRoomTimerHandler = Handler()
        animatorSet = AnimatorSet()

        var layoutParams = operationBarRl.layoutParams as RelativeLayout.LayoutParams
        operationBarRl.setOnTouchListener(OperationBarDragListener(this, layoutParams))

        layoutParams = drag_doc_mode.layoutParams as RelativeLayout.LayoutParams
        drag_doc_mode.setOnTouchListener(DragTouchListener(this, layoutParams))

        drag_doc_mode.setOnClickListener(ModeToggleListener(this))

        soundPool = SoundPool(10, AudioManager.STREAM_SYSTEM, 5)
        soundId = soundPool!!.load(this, R.raw.cup_audio, 1)

        imagePicker = ImagePicker.create(this, true)
        imagePicker.setOnImagePicked(OnImagePickedListener(this))

        setToolPopListener()
        //软键盘
        mSoftKeyBoardUtil = SoftKeyboardHelper(this)

        val rootBottom = window.decorView
        val onGlobalLayoutListener = SoftKeyboardLayoutListener(mSoftKeyBoardUtil!!, rootBottom, this, SoftKeyBoardChangeListener(this))
        rootBottom.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)

        findViewById<RecyclerView>(R.id.videos).layoutManager = LinearLayoutManager(this)
        videosAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.videos))

        val documentContainerView = findViewById<DocumentContainerView>(R.id.documentContainerView)
        classSession = ClassSessionImpl(RtmRegistry.rtm, RtmRegistry.rtc, documentContainerView, classSessionListener)
        ClassSessionHolder.classSession = classSession
        classSession.open()

        findViewById<ImageButton>(R.id.id_student_video_controller).setOnClickListener(ClassRoomClickListener(0, this))
        findViewById<ImageButton>(R.id.id_student_close).setOnClickListener(CloseClickListener(this))
        findViewById<View>(R.id.id_student_class_user_list).setOnClickListener(ClassRoomClickListener(1, this))
        findViewById<LinearLayout>(R.id.id_student_handstyle).setOnClickListener(ClassRoomClickListener(2, this))
        findViewById<LinearLayout>(R.id.id_student_lianmaistyle).setOnClickListener(ClassRoomClickListener(3, this))
        findViewById<Button>(R.id.id_student_resolution).setOnClickListener(ClassRoomClickListener(4, this))
        findViewById<ImageButton>(R.id.drawPaintBtn).setOnClickListener(DrawToolClickListener(0, this))
        findViewById<ImageButton>(R.id.drawUndoBtn).setOnClickListener(DrawToolClickListener(1, this))
        findViewById<ImageButton>(R.id.drawClearBtn).setOnClickListener(DrawToolClickListener(2, this))
        findViewById<ImageButton>(R.id.nextPageBtn).setOnClickListener(DrawToolClickListener(3, this))
        findViewById<ImageButton>(R.id.prePageBtn).setOnClickListener(DrawToolClickListener(4, this))

        // build the brush bubble popup: sizes and colors
        val helper = drawPaintHelper
        helper.contentView = LayoutInflater.from(helper.context).inflate(R.layout.draw_yxcp_bubble_layout, null)
        helper.bubbleLayout = helper.contentView!!.findViewById<View>(R.id.id_bubble_layout) as BubbleRelativeLayout
        helper.popupWindow = BubblePopupWindow(helper.contentView, helper.bubbleLayout)
        helper.popupWindow!!.setCancelOnTouch(false)
        val popupWindow = helper.popupWindow!!
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        helper.smallSizeBtn = helper.contentView!!.findViewById<View>(R.id.id_small_size) as ImageButton
        helper.midSizeBtn = helper.contentView!!.findViewById<View>(R.id.id_mid_size) as ImageButton
        helper.largeSizeBtn = helper.contentView!!.findViewById<View>(R.id.id_large_size) as ImageButton
        helper.superLargeSizeBtn = helper.contentView!!.findViewById<View>(R.id.id_super_large_size) as ImageButton
        helper.colorsRv = helper.contentView!!.findViewById<View>(R.id.id_draw_bubble_colors) as RecyclerView
        helper.smallSizeBtn!!.setOnClickListener(helper.sizeClickListener)
        helper.midSizeBtn!!.setOnClickListener(helper.sizeClickListener)
        helper.largeSizeBtn!!.setOnClickListener(helper.sizeClickListener)
        helper.superLargeSizeBtn!!.setOnClickListener(helper.sizeClickListener)
        helper.smallSizeBtn!!.isSelected = true
        helper.midSizeBtn!!.isSelected = false
        helper.largeSizeBtn!!.isSelected = false
        helper.superLargeSizeBtn!!.isSelected = false
        val manager = GridLayoutManager(helper.context, 4)
        helper.colorsRv!!.layoutManager = manager
        helper.colorAdapter = BubbleColorAdapter(helper.context)
        val colorItems = ArrayList<ColorItem>()
        for (i in helper.colors.indices) {
            val colorItem = ColorItem()
            colorItem.selected = i == helper.selectedColorIndex
            colorItem.color = helper.colors[i]
            colorItems.add(colorItem)
        }
        val colorAdapter = helper.colorAdapter!!
        colorAdapter.colors = colorItems
        colorAdapter.notifyDataSetChanged()
        helper.colorsRv!!.addItemDecoration(GridItemDecoration(helper.context))
        helper.colorsRv!!.adapter = helper.colorAdapter
        val colorsRv = helper.colorsRv!!
        colorsRv.addOnItemTouchListener(GestureItemTouchListener(colorsRv, BubbleSelectListener(helper)))

        val linearLayout = findViewById<LinearLayout>(R.id.id_student_chat_list)
        var layoutParam = linearLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParam.width = (ScreenUtils.getScreenWidth(this) * 0.35).toInt()
        layoutParam.height = (ScreenUtils.getScreenHeight(this) * 0.35).toInt()
        linearLayout.layoutParams = layoutParam


        ViewClickHelper.setOnClick(findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout), MessageViewListener2(this))

        ViewClickHelper.setOnClick(findViewById<FrameLayout>(R.id.id_student_click_dismiss_chat), MessageViewListener3(this))
        ViewClickHelper.setOnClick(findViewById<ImageView>(R.id.im_list_close), MessageViewListener4(this))
        ViewClickHelper.setOnClick(findViewById<LinearLayout>(R.id.id_student_chat), MessageViewListener5(this))
        ViewClickHelper.setOnClick(findViewById<TextView>(R.id.id_student_chat_send), MessageViewListener6(this))
        ViewClickHelper.setOnClick(findViewById<ImageButton>(R.id.id_student_chat_open_img), MessageViewListener7(this))
        ViewClickHelper.setOnClick(findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout), MessageViewListener8(this))
        //chat
        findViewById<RecyclerView>(R.id.id_student_chat_listRv).layoutManager = LinearLayoutManager(this)
        chatAdapter = ChatAdapter(this, 1)
        mChatEntities = java.util.ArrayList()
        chatAdapter!!.dataList = mChatEntities
        findViewById<RecyclerView>(R.id.id_student_chat_listRv).adapter = chatAdapter
        //添加监听事件
        findViewById<RecyclerView>(R.id.id_student_chat_listRv).addOnScrollListener(ChatScrollListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mEventBus!!.isRegistered(this)) {
            mEventBus!!.unregister(this)
        }
        cancelTask = true
        handler.removeCallbacks(hideMessageTask)
    }

    override fun onResume() {
        super.onResume()
        findViewById<EditText>(R.id.id_student_chat_input).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.id_student_chat_input).isFocusable = false
        findViewById<EditText>(R.id.id_student_chat_input).clearFocus()
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun processPicShow(event: ChatImageEvent) {
        if (event.code == 12288) {
            findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).bringToFront()
            val url = event.data
            val builder = GlideApp.with(this).load(url)
            builder.override(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
            builder.d()
            builder.into(findViewById<ImageView>(R.id.id_student_chat_img))
            findViewById<LinearLayout>(R.id.id_student_chat_list).setBackgroundResource(R.drawable.shape_chat_bg)
        }
    }

    fun removeRemoteView(uid: String) {
        // delete RemoteVideo
        val remoteView = mediaDatas[uid]
        if (remoteView != null) {
            remoteView.setVideoCanvas(null)
        }
        mediaDatas.remove(uid)
        refreshVideoList()
    }

    fun setToolPopListener() {
        // namepop
        namePop.listener = object : NamePopup.Listener {}

        // answercardpop
        answerCardPopup.listener = object : AnswerCardPopup.Listener {}

        votePopup.listener = object : VotePopup.Listener {}

        //头脑风暴
        brainStomPopup.listener = object : BrainstomPopup.Listener {}

        // 连麦底部 结束连麦的响应回调
        lianmaiBottomCancelPopup.onVideoClick = (LianmaiToolCallback(0, this))
        lianmaiBottomCancelPopup.onAudioClick = (LianmaiToolCallback(1, this))
        lianmaiBottomCancelPopup.onHangUpClick = (LianmaiToolCallback(2, this))
        lianmaiBottomCancelPopup.onCancelClick = (LianmaiToolCallback(3, this))
    }

    fun setupLocalView() {
        val localView = (classSession as ClassSessionImpl).mediaImpl.getLocalStream()
        if (localView != null) {
            mediaDatas.put(UserSession.userInfo!!.userId, localView)
        }
        refreshVideoList()
    }

    fun setupRemoteView(uid: String, model: MediaStreamModel?) {
        if (model != null) {
            mediaDatas.put(uid, model)
            refreshVideoList()
        }
    }

    fun MessageItem.toChatEntity(): ChatEntity {
        val infoEntity = ChatEntity()
        infoEntity.senderId = this.sender
        infoEntity.senderName = this.senderName
        val time = this.msgTime.toString()
        infoEntity.isSelf = (this.sender == UserSession.userInfo!!.userId)
        when (this.role.value) {
            0x01 -> infoEntity.role = 0
            0x02 -> infoEntity.role = 1
            0x03 -> infoEntity.role = 2
            0x05 -> infoEntity.role = 3
            0x04 -> infoEntity.role = 4
            else -> infoEntity.role = 1
        }
        infoEntity.content = if (this.contentType == 2) this.url else this.content
        infoEntity.type = if (this.contentType == 2) 1 else 0

        return infoEntity
    }

    fun formatMessage(content: String): String {

        val sb = StringBuilder()
        val sp1 = content.split(" ")
        var n1 = 0
        for (one in sp1) {
            if (n1++ == 0) {

            } else {
                sb.append(" ")
            }

            val sp2 = pattern.matcher(one)
            var start = 0

            var end: Int
            while (sp2.find()) {
                end = sp2.start()


                val end2 = sp2.end()

                if (start != end) {
                    sb.append(" ")
                    sb.append(one.substring(start, end))
                }
                if (start == 0 && end == 0) {
                    sb.append("[uri_")
                } else {
                    sb.append(" [uri_")
                }
                sb.append(one.substring(end, end2))
                sb.append("]")
                start = end2

            }

            if (start != one.length) {
                if (start != 0) {
                    sb.append(" ")
                }

                sb.append(one.substring(start, one.length))
            }
        }

        return sb.toString()
    }


    fun playRewardAnimation(userId: String, name: String) {

        var displayName = name
        if (displayName.length > 6) {
            displayName = displayName.substring(0, 6)
        }
        soundPool!!.play(soundId, 1f, 1f, 0, 0, 1f)
        val showMine = userId == UserSession.userInfo!!.userId

        findViewById<TextView>(R.id.id_student_reward_text).visibility = (View.VISIBLE)
        findViewById<ImageView>(R.id.id_student_animation_image).visibility = (View.VISIBLE)
        findViewById<RelativeLayout>(R.id.id_student_reward).visibility = View.VISIBLE
        findViewById<TextView>(R.id.id_student_reward_text).text = if (showMine) "$displayName获取一个奖杯！" else "$displayName获得一个奖杯！"
        val animationShow = AnimationUtils.loadAnimation(this, R.anim.animation_show_alpha)
        animationShow.fillAfter = true
        findViewById<TextView>(R.id.id_student_reward_text).startAnimation(animationShow)
        val alpha = AnimationUtils.loadAnimation(this, R.anim.animation_hide_alpha)
        alpha.fillAfter = true
        findViewById<TextView>(R.id.id_student_reward_text).startAnimation(alpha)
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<ImageView>(R.id.id_student_animation_image).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.id_student_reward).visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {}
        })


    }


    fun requestPermissions(init: Boolean = true) {
        val callback = object : Callback {
            override fun onGranted() {
                if (mediaMode == MediaModel.MEDIA_MODE_BOTH) {
                    audioEnabled = true
                    videoEnabled = true
                } else {
                    audioEnabled = true
                    videoEnabled = false
                }
                if (init) (classSession as ClassSessionImpl).mediaImpl.startMedia(mediaMode)
                setupLocalView()
                localMediaReady = true
                reInitLinkMicText()

                bus.post(MessageEvent(com.dravotec.saas.entity.MessageType.SET_MEDIA_STATUS.value, UserSession.userInfo!!.userId, true))
            }
        }

        val task = PermissionManager.with(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
        task.grantedCallback = (callback)
        task.request()
    }

    var localMediaReady = false
    private fun reInitLinkMicText() {

        val status = (classSession as ClassSessionImpl).mediaImpl.linkMicroStatus
        val layout = findViewById<LinearLayout>(R.id.id_student_lianmaistyle)
        when (status) {
            LinkMicroStatus.SORT_MICING -> {//jushou
                layout.setBackgroundResource(R.drawable.shape_rect_half_r25_16dp)
                findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).visibility = View.GONE
                findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
            }

            LinkMicroStatus.INIT -> {//san zhong mo shi
                if (lianmaiModel == LianmaiModel.LIANMAI_MODE_FREE) {
                    layout.setBackgroundResource(R.drawable.shape_rect_half_c13_50_16dp)
                    findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
                    findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shangke_icon_shipin))
                } else if (lianmaiModel == LianmaiModel.LIANMAI_MODE_AUTO) {
                    layout.setBackgroundResource(R.drawable.shape_rect_half_r25_16dp)
                    findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).visibility = View.GONE
                    findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
                    layout.visibility = if (localMediaReady) View.VISIBLE else View.GONE
                    return
                } else {
                    layout.setBackgroundResource(R.drawable.shape_rect_half_c13_50_16dp)
                    findViewById<TextView>(R.id.id_student_lianmaistyle_des).text = ""
                    findViewById<ImageView>(R.id.id_student_lianmaistyle_icon).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shangke_icon_jushou_dfault))
                }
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
    private var inviteDialog: DialogWrapper? = null
    private var inviteDialogShown: Boolean = false
    private fun showDialog() {
        inviteDialogShown = true

        inviteDialog = createConfirmDialog(this, InviteDialogInit(this))
        if (inviteDialog != null) {
            showSafely(inviteDialog!!.dialog)
        }

    }
    // 更改分辨率
    fun showResolutionDialog() {
        val resolutions = arrayOf("", "", "")
        val intv = AlertDialog.Builder(this)
        intv.setTitle("")

        intv.setSingleChoiceItems(resolutions, (classSession as ClassSessionImpl).mediaImpl.getVideoConfig().resolution / 240 - 1) { dialog, which ->

            resolution = (which + 1) * 240
        }


        intv.setPositiveButton("") { dialog, which ->
            val mediaImpl = (classSession as ClassSessionImpl).mediaImpl
            val value = resolution
            val config = mediaImpl.getVideoConfig()
            // snap the chosen value to 240, 480 or 720
            when {
                value < 240 || value in 240..479 -> config.resolution = 240
                value in 480..719 -> config.resolution = 480
                value >= 720 -> config.resolution = 720
            }
            (config.engine.rtc as RtcImpl).resolution = config.resolution
            dialog?.dismiss()
        }
        intv.setNegativeButton("", DismissDialogListener())
        alertDialog = intv.create()
        alertDialog?.show()
    }
    fun updateTimerText() {
        val timerTextView = findViewById<TextView>(R.id.id_student_timer_value)
        if (timerTextView != null) {
            var timeText = ""
            val dSeconds = remainingSeconds
            if (dSeconds < 60) {
                timeText += (if (dSeconds < 10) "0" else "") + dSeconds
            } else {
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

    fun leaveRoom() {

        val lessonRepository = KodeinHolder.kodein.instance<ShareService>()
        lessonRepository.startOrStopLive(LiveStartOrStopParam(UserSession.userName, UserSession.userRole, 2)).subscribeSafely(onSuccess = {})

        classSession.close()
        ClassSessionHolder.classSession = null
        RxBus.post(CourseIdEvent(UserSession.userName))
        finish()
    }

    private var lastShowMessageTime: Long = 0//显示消息的时间
    private val handler = Handler()
    private var cancelTask = false
    private val hideMessageTask = object : Runnable {
        override fun run() {
            if (cancelTask) return
            showMessageModel(false)
        }
    }
    // 取消隐藏消息的任务
    fun cancelHideMessage() {

        cancelTask = true
        handler.removeCallbacks(hideMessageTask)
    }
    // 延迟隐藏消息的任务
    fun scheduleHideMessage() {
        cancelTask = false
        handler.postDelayed(hideMessageTask, 5000)
    }


    fun refreshVideoList() {//刷新视频列表
        var list = ArrayList<MediaStreamModel>()
            var teacherId = ""
            val bigMaps = LinkedHashMap<String, MediaStreamModel>()
            for ((key, value) in mediaDatas) {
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
                if (teacherId != key && !assistantKeys.contains(key)) {
                    list.add(value)
                }
            }
            if (assistantVideos.size > 0) list.addAll(assistantVideos)

        videosAdapter.setNewData(list)

    }

    fun startBlinkAnimation() {
        findViewById<TextView>(R.id.id_student_timer_value).setTextColor(Color.parseColor(""))
        val animator = ObjectAnimator.ofInt(1, 100).setDuration(1000)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                var alpha = (valueAnimator.animatedFraction * 255).toInt()
                alpha = 0xFF - alpha

                val s = if (alpha < 10) "0$alpha" else {
                    var s2 = Integer.toHexString(alpha)
                    if (s2.length == 1) {
                        s2 = "0$s2"
                    }
                    s2
                }
                var color = ""
                color += "$s"
                color += ""

                val timerTextView = findViewById<TextView>(R.id.id_student_timer_value)
                timerTextView?.setTextColor(Color.parseColor(color))
            }
        })

        animator.repeatMode = ValueAnimator.REVERSE
        animatorSet!!.playTogether(animator)
        animatorSet!!.start()
    }

    private val timerTask = object : Runnable {
        override fun run() {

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
    fun stopTimer() {
        if (startTimer) {
            startTimer = false
            mRoomTimerHandler!!.removeCallbacks(timerTask)
        }
    }

    private val drawPaintHelper: DrawPainHelper by lazy {
        DrawPainHelper(this)
    }
    private var showChatTip = true
    private var showDocTip = true
    private var resolution = 240
    private val classSessionListener = ClassSessionListener(this)
    fun showMediaControlDialog() {
        lianmaiBottomCancelPopup.show(findViewById<ImageButton>(R.id.id_student_close))
    }

    private fun showMessageModel(show: Boolean) {

        findViewById<LinearLayout>(R.id.id_student_chat_list).visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setOperationMode(mode: OperationMode) {
        findViewById<DocumentContainerView>(R.id.documentContainerView).setOperationMode(mode)
    }

    private fun changeItemByUid(uid: String, enabled: Boolean = false) {
        videosAdapter.changeItem(uid, enabled)
    }

    private fun chat() {
        if (isForbidden || chatDisabled) {
            showSafely(createTipDialog(this, ChatForbiddenDialogInit(this)).dialog)
            return
        }
        clickChat = true
        findViewById<RelativeLayout>(R.id.id_student_chat_layout).bringToFront()
        findViewById<FrameLayout>(R.id.id_student_click_dismiss_chat).visibility = View.VISIBLE
        mSoftKeyBoardUtil!!.showSoftInput(findViewById<EditText>(R.id.id_student_chat_input))
    }

    private fun dismissChatImage() {

        findViewById<RelativeLayout>(R.id.id_student_chat_img_fullscreen_layout).visibility = View.GONE
    }
    private fun dismissTimer() {

        if (findViewById<View>(R.id.id_student_timer).visibility != View.GONE) {
            stopTimer()
            findViewById<View>(R.id.id_student_timer).visibility = View.GONE
        }
    }
    private fun controlMessageDissmiss() {
        if (lastShowMessageTime != 0L) {
            cancelHideMessage()
        }
        scheduleHideMessage()
    }

    private fun clickDismissChatLayout() {

        mSoftKeyBoardUtil!!.hideSoftInput(findViewById<EditText>(R.id.id_student_chat_input))


    }
    private fun chatSend() {
        if (chatDisabled || isForbidden) {
            toast("")
            return
        }
        val s = findViewById<EditText>(R.id.id_student_chat_input).text.toString()
        if (TextUtils.isEmpty(s)) {
            toast("")
            return
        }
        var content = s
        if (content.length > 1000) {
            content = content.substring(0, 1000)
        }
        val item = MessageItem(System.currentTimeMillis().toString(), MessageContentType.TYPE_TEXT.code, content, System.currentTimeMillis(), RoomState.getUserId(), RoomState.getNickname(), "", "", MessageType.TYPE_GROUP.code)
        (classSession.message as MessageImpl).sendMessage(item, ChatSendCallback(this, s, item))

    }

    private fun showTimer(startTime: Long, courseTime: Long) {
        if (findViewById<View>(R.id.id_student_timer).visibility == View.VISIBLE) {
            stopTimer()
        }


        val end = startTime + courseTime
        val now = System.currentTimeMillis()
        remainingSeconds = (end - now) / 1000
        if (remainingSeconds <= 0) {
            remainingSeconds = 0
            updateTimerText()
            startBlinkAnimation()
        } else {
            findViewById<View>(R.id.id_student_timer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.id_student_timer_value).setTextColor(Color.parseColor(""))
            updateTimerText()
            if (!startTimer) {
                startTimer = true
                mRoomTimerHandler!!.postDelayed(timerTask, 1000)
            }
        }
    }

    private var autoScroll: Boolean = true
    var pattern: Pattern = Pattern.compile("")

    private fun downMic() {
        (classSession as ClassSessionImpl).mediaImpl.stopMedia()
        removeRemoteView(UserSession.userInfo!!.userId)
        refreshVideoList()
        bus.post(MessageEvent(com.dravotec.saas.entity.MessageType.SET_MEDIA_STATUS.value, UserSession.userInfo!!.userId, false))
    }
    private fun openImg() {

        imagePicker.pickFromGallery(false)

    }
    private fun updateChatList(entity: ChatEntity) {//处理聊天消息，是否显示聊天消息
        mChatEntities!!.add(entity)

        chatAdapter!!.notifyItemInserted(mChatEntities!!.size - 1)
        findViewById<ImageView>(R.id.im_list_close).visibility = if (mChatEntities!!.size < 0) View.GONE else View.VISIBLE
        if (autoScroll) {
            findViewById<RecyclerView>(R.id.id_student_chat_listRv).smoothScrollToPosition(chatAdapter!!.itemCount - 1)
        }
    }

    private lateinit var brainStomPopup: BrainstomPopup
    private lateinit var votePopup: VotePopup
    private lateinit var answerCardPopup: AnswerCardPopup
    private lateinit var voteResultPopup: VoteResultPopup

    private lateinit var namePop: NamePopup
    private var soundPool: SoundPool? = null
    private var soundId: Int = 0

    private var mSoftKeyBoardUtil: SoftKeyboardHelper? = null

    private var lastTouchTime: Long = 0


    private var isShowDocModel: Boolean = false//是否显示doc
    private var chatLocked: Boolean = false

    private var clickChat: Boolean = false//是否点击聊天
    private var chatScrolling: Boolean = false
    private var dragging: Boolean = false
    private var scaling: Boolean = false
    private var pendingCount = 0
    private var retryCount = 0

    private var lastSyncTime: Long = 0

    private var chatDisabled: Boolean = false //教师禁言学生
    private var isForbidden: Boolean = false //助教禁言学生
    private var lianmaiActive: Boolean = false


    private lateinit var classSession: SessionHost

    private var isLiveStart: Boolean = false//直播已开始
    private var isHandingUp: Boolean = false//请求举手

}
