/*
 * Runs a camera and microphone self-check screen. Each check button first makes sure its runtime
 * permissions are granted, and asks for them when they are missing; type records which check
 * asked, so the grant or deny callback can route. The camera path starts CameraManager with a live
 * preview, and cameraListener turns its result into success or failure views. The microphone path
 * restarts a countdown, shows a reused dialog with a spinning image and starts AudioRecorder; the
 * dialog's OK button judges success by a non-empty recording, which micSuccessLl can then play
 * back.
 */
package com.dravotec.cloundclass.devicecheck

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.button.YxButton

import com.app.classroom.R
import app.devicecheck.listener.DeviceCheckActivityDismissListener
import com.dravotec.common.ext.onClick
import app.audio.AudioRecorder
import app.audio.CameraManager
import app.audio.SoundPlayer
import app.glide.GlideApp
import app.ui.dialog.DialogHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.dialog.listeners.DialogWrapper
import app.glide.AppRequestBuilder
import app.common.permission.Permissions
import app.classroom.callback2.Callback
import app.classroom.callback2.Listener

import java.io.File

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

import kotlinx.android.synthetic.main.activity_device_check.*

@Route(path = "/hx_cloundclass/deviceCheckActivity")
@ContainerOptions(CacheImplementation.NO_CACHE)
class DeviceCheckActivity : BaseActivity() {

    // Busy flags for the two checks. A second tap shows a toast while a flag is set; the result
    // callbacks, checkCamera's no-camera branch and the dialog's OK button clear them.
    private var cameraChecking: Boolean = false
    private var micChecking: Boolean = false

    // Selects which check a permission callback belongs to. The mic button sets 3 and the camera
    // button sets 4, each before requesting permissions.
    private var type = 3
    // Lazy, so the manager is only built the first time a permission tip is shown.
    private val checkDeviceManagerLazy = lazy { CheckDeviceDialogManager(this) }
    val mCheckDeviceManager: CheckDeviceDialogManager by checkDeviceManagerLazy

    private var checkDialog: DialogWrapper? = null
    private var dialogView: View? = null

    private var playingRecord: Boolean = false
    // Exposed as a plain field rather than a property. It is created once, together with the
    // dialog, and restarted on every mic check.
    @JvmField
    var micAnimator: ObjectAnimator? = null

    // Kept as a Lazy handle so onDestroy can test isInitialized() and avoid creating a timer only
    // to cancel it.
    private val micCheckTimerLazy = lazy {
        // A 26 second countdown that ticks every 500 ms and writes the remaining whole seconds,
        // rounded up, into the dialog.
        object : CountDownTimer(26 * 1000L, 500L) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds up, so 18500 ms left shows "19s".
                dialogView?.findViewById<TextView>(R.id.timeTv)?.text = "${millisUntilFinished / 1000 + 1}s"
                // The OK button unlocks only while the displayed value is 19, that is with 18000
                // to 18999 ms left, about seven seconds into the recording.
                if (millisUntilFinished / 1000 + 1 == 19L) {
                    dialogView?.findViewById<YxButton>(R.id.okBtn)?.isEnabled = true
                }
            }

            /**
             * Leaves the label at "0s". Finishing does not stop the recorder or close the dialog.
             */
            override fun onFinish() {
                dialogView?.findViewById<TextView>(R.id.timeTv)?.text = "0s"
            }

        }
    }
    private val micCheckTimer: CountDownTimer by micCheckTimerLazy

    // True only if every listed permission is granted. An empty list also gives true, because
    // all() holds over nothing.
    fun hasPermissions(vararg permissions: String): Boolean {
        return permissions.all { ContextCompat.checkSelfPermission(applicationContext, it) == PackageManager.PERMISSION_GRANTED }
    }

    fun requestPermissions(vararg permissions: String) {
        // The grant callback routes on the current type: any value other than 3 is treated as a
        // camera request.
        val request = Permissions.with(this).permissions(*permissions)
        request.showRationale = false
        request.grantedCallback = object : Callback {
            override fun onReady() {
                if (type != 3) {
                    // 摄像头
                    onCameraPermissionGranted()
                } else {
                    onMicPermissionGranted()
                }
            }
        }
        request.deniedCallback = object : Listener {
            override fun onChange() {
                // On denial the manager shows a tip chosen by the same type value.
                mCheckDeviceManager.showPermissionTip(type)
            }
        }
        request.request()

    }

    fun onCameraPermissionGranted() {

    }

    fun onMicPermissionGranted() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val color = ContextCompat.getColor(this, R.color.c01)
        // The status bar color only takes effect when the window draws the system bar backgrounds
        // and the translucent status flag is cleared, and both flags need API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
        }

        setContentView(R.layout.activity_device_check)
        cameraCheckBtn.onClick {
            // Set before the permission check so a later grant or denial is handled as a camera
            // request.
            type = 4
            // The camera check needs storage write access as well as the camera.
            if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!isCameraChecking()) {
                    setCameraChecking(true)
                    checkCamera()
                } else {
                    toast("摄像头检测中，稍后再试")
                }
            } else {
                requestPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        micCheckBtn.onClick {
            // Set to 3 so the permission callbacks route to the microphone.
            type = 3
            if (hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                if (!isMicChecking()) {
                    setMicChecking(true)
                    // Cancelling first restarts the countdown from the full 26 seconds on a
                    // repeated check.
                    micCheckTimer.cancel()
                    micCheckTimer.start()
                    // The dialog, its view, the OK handler and the animator are built once and
                    // reused on every later check.
                    if (checkDialog == null) {
                        checkDialog = DialogHelper.createDialog(this) {
                            dialogView = LayoutInflater.from(this@DeviceCheckActivity).inflate(R.layout.layout_auto_check_device, null)
                            setContentView(dialogView)

                            dialogView?.findViewById<YxButton>(R.id.okBtn)?.onClick {
                                // Stops and releases the shared recorder, then clears it, so
                                // onDestroy will not stop it a second time.
                                AudioRecorder.mediaRecorder?.let {
                                    it.stop()
                                    it.release()
                                    AudioRecorder.mediaRecorder = null
                                }
                                micChecking = false
                                val outputFile2 = AudioRecorder.outputFile!!.absolutePath
                                val file = File(outputFile2)
                                // Success means a recording file exists and holds at least one
                                // byte. An empty or missing file shows the failure text and
                                // relabels the check button for a retry.
                                if (file.exists() && file.length() > 0) {
                                    this@DeviceCheckActivity.micSuccessTv.visibility = View.VISIBLE
                                    this@DeviceCheckActivity.micSuccessLl.visibility = View.VISIBLE
                                    this@DeviceCheckActivity.micCheckBtn.visibility = View.GONE
                                    this@DeviceCheckActivity.micCheckFailureTv.visibility = View.GONE

                                } else {
                                    this@DeviceCheckActivity.micSuccessTv.visibility = View.GONE
                                    this@DeviceCheckActivity.micCheckBtn.visibility = View.VISIBLE
                                    this@DeviceCheckActivity.micCheckBtn.text = "重新检测"
                                    this@DeviceCheckActivity.micCheckFailureTv.visibility = View.VISIBLE
                                }
                                checkDialog?.let {
                                    DialogHelper.dismissDialog(it.dialog)
                                }
                            }
                            val speedImg = dialogView!!.findViewById<ImageView>(R.id.speedImg)
                            // One full turn per second, linear and repeated without end, so the
                            // image spins steadily while recording.
                            micAnimator = ObjectAnimator.ofFloat(speedImg, "rotation", 0f, 360f)
                            micAnimator?.run {
                                duration = 1000
                                interpolator = LinearInterpolator()
                                repeatCount = ValueAnimator.INFINITE
                            }
                            // Not cancelable, so the dialog closes only through the OK button's
                            // dismiss call.
                            setCancelable(false)
                        }
                        checkDialog!!.setDismissListener(DeviceCheckActivityDismissListener(this))
                    }
                    // Re-disabled on every show, because a previous check may have left it
                    // enabled. The timer's tick turns it back on.
                    dialogView?.findViewById<YxButton>(R.id.okBtn)?.isEnabled = false
                    checkDialog?.let {
                        DialogHelper.showDialog(it.dialog)
                    }

                    micAnimator?.start()
                    // Recording starts only after the dialog is shown and the animation is
                    // running.
                    AudioRecorder.INSTANCE.start()
                } else {
                    toast("麦克风检测中，稍后再试")
                }
            } else {
                requestPermissions(Manifest.permission.RECORD_AUDIO)
            }
        }

        micSuccessLl.onClick {
            val builder: AppRequestBuilder<*>
            // The same view toggles playback. A second tap stops the player early and clears its
            // finish listener, so the listener cannot reset the icon later.
            if (playingRecord) {
                playingRecord = false
                SoundPlayer.player?.let {
                    SoundPlayer.isPlaying = false
                    SoundPlayer.onFinishListener = null
                    it.release()
                    SoundPlayer.player = null
                }
                builder = GlideApp.with(this)
                        .load(R.drawable.home_icon_lb)
            } else {
                // Set before the path check, and the toast branch returns without resetting it.
                playingRecord = true
                val outputFile2 = AudioRecorder.outputFile!!.absolutePath
                if (TextUtils.isEmpty(outputFile2)) {
                    toast("播放的录音不存在")
                    return@onClick
                }
                // playerListener puts the icon back to the static image when playback ends on its
                // own.
                SoundPlayer.INSTANCE.play(outputFile2, playerListener)
                builder = GlideApp.with(this)
                        .asGif()
                        .placeholder(R.drawable.home_icon_lb)
                        .load(R.drawable.gif_home_icon_lb)
            }
            // Both branches share the caching and target, so only the image source differs between
            // playing (GIF) and stopped.
            builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(soundIv)
        }
    }

    private val playerListener = object : SoundPlayer.OnFinishListener {
        override fun onFinish() {
            playingRecord = false
            GlideApp.with(this@DeviceCheckActivity)
                    .load(R.drawable.home_icon_lb)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(soundIv)

        }
    }

    fun checkCamera() {
        // If init returns false the device has no usable camera, so the busy flag is cleared right
        // away and the preview is never bound.
        if (!CameraManager.init(this, cameraListener)) {
            cameraChecking = false
            toast("本设备没有摄像头，无法检测")
        } else {
            CameraManager.bindSurface(this, showCameraSv)
            cameraCheckingLl.visibility = View.VISIBLE
        }
    }

    // Both results clear the busy flag. Success keeps the preview visible and hides the check
    // button; failure hides the preview and relabels the button for a retry.
    private val cameraListener = object : CameraManager.CameraResultCallback {
        override fun onSuccess() {
            cameraChecking = false
            cameraCheckBtn.visibility = View.GONE
            cameraSuccessTv.visibility = View.VISIBLE
            disableLl.visibility = View.GONE
            cameraCheckFailureTv.visibility = View.GONE
            showCameraSv.visibility = View.VISIBLE
        }

        override fun onFailure() {
            cameraChecking = false
            cameraCheckBtn.visibility = View.VISIBLE
            cameraCheckBtn.text = "重新检测"
            cameraSuccessTv.visibility = View.GONE
            disableLl.visibility = View.VISIBLE
            cameraCheckFailureTv.visibility = View.VISIBLE
            showCameraSv.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        CameraManager.releaseCamera()
        // Checked so that a timer never created is not built just to be cancelled.
        if (micCheckTimerLazy.isInitialized()) {
            micCheckTimer.cancel()
        }
        // The recorder and player are shared holders, so they are stopped, released and nulled
        // here in case a check or playback is still running when the screen closes.
        AudioRecorder.mediaRecorder?.let {
            it.stop()
            it.release()
            AudioRecorder.mediaRecorder = null
        }
        SoundPlayer.player?.let {
            SoundPlayer.isPlaying = false
            SoundPlayer.onFinishListener = null
            it.release()
            SoundPlayer.player = null
        }
    }

    fun isCameraChecking(): Boolean {
        return cameraChecking
    }

    fun isMicChecking(): Boolean {
        return micChecking
    }


    fun setCameraChecking(cameraChecking: Boolean) {
        this.cameraChecking = cameraChecking
    }

    fun setMicChecking(micChecking: Boolean) {
        this.micChecking = micChecking
    }

    fun getType(): Int {
        return type
    }

    // Changing type changes which handler the next permission grant or denial calls.
    fun setType(type: Int) {
        this.type = type
    }
}
