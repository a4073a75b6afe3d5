/*
 * Runs a camera check and a microphone check for the user and shows each result in this fragment's
 * layout. The camera button checks permissions, opens the camera through CameraManager with a
 * callback, and binds a SurfaceView preview. The callback then swaps the success or failure views.
 * The mic button opens a reused dialog, restarts a countdown that later enables its confirm
 * button, spins an icon and starts AudioRecorder. Confirming stops the recorder and judges the
 * recording by its output file, which the success row can then play back through SoundPlayer. The
 * isCameraChecking and isMicChecking flags block re-entry until a result is shown, and onDestroy
 * releases the shared camera, recorder and player.
 */
package com.dravotec.cloundclass.devicecheck

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.allalix.button.YxButton
import com.allalix.yxdnaui.YxTitleBar1b
import app.core.base.R
import com.dravotec.common.ext.setOnClick
import app.audio.AudioRecorder
import app.audio.CameraManager
import app.audio.SoundPlayer
import app.devicecheck.listener.DeviceCheckFragmentDismissListener
import app.devicecheck.listener.DeviceCheckPadActionListener
import app.devicecheck.listener.DeviceCheckPadStartListener
import app.dialog.listeners.DialogWrapper
import app.glide.GlideApp
import app.common.permission.Permissions
import app.ui.dialog.DialogHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

/**
 * Turns off the Kotlin Android Extensions view cache for this class, and every view is looked up
 * with findViewById instead.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class DeviceCheckPadFragment : BaseFragment() {

    /**
     * Created once by startMicCheck and reused for every later mic check.
     */
    private var checkDialog: DialogWrapper? = null

    /**
     * Root of the dialog's inflated layout. The countdown timer and the confirm button are looked
     * up from it, and it stays null until the first mic check.
     */
    private var checkDialogView: View? = null

    /**
     * Exposed as a plain public field with no getter or setter.
     */
    @JvmField
    var iconRotateAnimator: ObjectAnimator? = null

    /**
     * Set true when a check starts and cleared by its result handler. While it is true, a second
     * tap only shows a toast.
     */
    var isCameraChecking: Boolean = false
    var isMicChecking: Boolean = false

    /**
     * Tracks whether the success row is currently playing the recording, so the same tap can
     * either start or stop playback.
     */
    private var audioPlaying: Boolean = false

    /**
     * Built on first access. It throws a ClassCastException if the host activity is not a
     * BaseActivity.
     */
    val mCheckDeviceManager: CheckDeviceDialogManager by lazy {
        CheckDeviceDialogManager((activity as BaseActivity))
    }

    // 3：麦克风检测，4：摄像头检测
    var type = 3

    /**
     * Runs when playback ends on its own and puts the static icon back. It returns early once the
     * fragment's view is gone.
     */
    private val playbackListener = object : SoundPlayer.OnFinishListener {
        override fun onFinish() {
            audioPlaying = false
            val soundIv = view?.findViewById<ImageView>(R.id.soundIv) ?: return
            GlideApp.with(requireContext())
                .load(R.drawable.home_icon_lb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(soundIv)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_device_check, container, false)
    }

    /**
     * Frees the shared camera, recorder and player so they outlive nothing. Touching micCheckTimer
     * here creates it if no mic check ever ran, and cancelling an unstarted timer does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        CameraManager.releaseCamera()
        micCheckTimer.cancel()
        if (AudioRecorder.mediaRecorder != null) {
            AudioRecorder.mediaRecorder!!.stop()
            AudioRecorder.mediaRecorder!!.release()
            AudioRecorder.mediaRecorder = null
        }
        if (SoundPlayer.player != null) {
            SoundPlayer.isPlaying = false
            // The listener is cleared first, so no finish reaches this fragment once it is gone.
            SoundPlayer.onFinishListener = null
            SoundPlayer.player!!.release()
            SoundPlayer.player = null
        }
    }

    fun resetCameraState() {

    }

    fun resetMicState() {

    }

    /**
     * If init fails, the flag is cleared so the button can be tried again. On success, the result
     * arrives later through cameraCheckCallback.
     */
    fun startCameraCheck() {
        with(requireContext()) {
            if (!CameraManager.init(this, cameraCheckCallback)) {
                isCameraChecking = false
                toast("本设备没有摄像头，无法检测")
                return
            }
            val showCameraSv = requireView().findViewById<SurfaceView>(R.id.showCameraSv)!!
            CameraManager.bindSurface(this, showCameraSv)
            val cameraCheckingLl = requireView().findViewById<LinearLayout>(R.id.cameraCheckingLl)!!
            cameraCheckingLl.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hides the title bar's left icon.
        requireView().findViewById<YxTitleBar1b>(R.id.yxTitlebar)!!.leftIconView.visibility = View.GONE

        //摄像头检测
        val cameraCheckBtn = requireView().findViewById<YxButton>(R.id.cameraCheckBtn)!!
        cameraCheckBtn.setOnClick {
            // Records which check was requested before any permission request, so the request path
            // sees the current value.
            type = 4
            // Both the camera and storage permissions must already be granted for the check to
            // start at once.
            val r = checkPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (r) {
                if (!isCameraChecking) {
                    isCameraChecking = true
                    startCameraCheck()
                } else {
                    toast("摄像头检测中，稍后再试")
                }
            } else {
                // The check does not start in this branch. What happens after the user answers is
                // left to the listeners that requestPermissions registers.
                requestPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        //麦克风检测
        val micCheckBtn = requireView().findViewById<YxButton>(R.id.micCheckBtn)!!
        micCheckBtn.setOnClick {
            type = 3
            val r = checkPermissions(Manifest.permission.RECORD_AUDIO)
            if (r) {
                if (!isMicChecking) {
                    isMicChecking = true
                    startMicCheck()
                } else {
                    toast("麦克风检测中，稍后再试")
                }
            } else {
                requestPermissions(
                    Manifest.permission.RECORD_AUDIO
                )
            }
        }

        // Tapping the success row toggles playback of the last recording.
        val micSuccessLl = requireView().findViewById<LinearLayout>(R.id.micSuccessLl)!!
        micSuccessLl.setOnClick {
            if (audioPlaying) {
                //停止播放
                audioPlaying = false
                // The finish listener is cleared before release, so playbackListener does not fire
                // for a stop the user asked for. The icon is therefore reset directly below.
                SoundPlayer.player?.let {
                    SoundPlayer.isPlaying = false
                    SoundPlayer.onFinishListener = null
                    it.release()
                    SoundPlayer.player = null
                }
                GlideApp.with(this)
                    .load(R.drawable.home_icon_lb)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(requireView().findViewById<ImageView>(R.id.soundIv)!!)
            } else {
                //播放
                audioPlaying = true
                // outputFile must be non-null here. The emptiness test only catches an empty path
                // string.
                val audioFilePath =
                    AudioRecorder.outputFile!!.absolutePath
                if (TextUtils.isEmpty(audioFilePath)) {
                    toast("播放的录音不存在")
                    return@setOnClick
                } else {
                    SoundPlayer.INSTANCE.play(audioFilePath, playbackListener)
                    // Shows an animated GIF while the audio plays, with the static icon as its
                    // placeholder until the GIF loads.
                    GlideApp.with(this)
                        .asGif()
                        .placeholder(R.drawable.home_icon_lb)
                        .load(R.drawable.gif_home_icon_lb)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(requireView().findViewById<ImageView>(R.id.soundIv)!!)

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns false at the first denied permission and true only if all are granted. An empty
     * argument list gives true, and it throws if the fragment has no context.
     */
    private fun checkPermissions(vararg permissions: String): Boolean {
        val context = context!!.applicationContext
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * Both listeners receive this fragment, and the rationale prompt is turned off.
     */
    private fun requestPermissions(vararg permissions: String) {
        Permissions.with(requireActivity())
            .permission(*permissions)
            .showRationale(false)
            .onGranted(DeviceCheckPadActionListener(this))
            .onDenied(DeviceCheckPadStartListener(this))
            .start()
    }

    /**
     * Routes CameraManager's outcome to one of two view states that mirror each other.
     */
    private val cameraCheckCallback = object : CameraManager.CameraResultCallback {
        override fun onFailure() {
            showCameraFailureView()
        }

        override fun onSuccess() {
            showCameraSuccessView()
        }
    }

    /**
     * Clearing the flag lets the relabelled button start a new check. The preview is hidden and
     * the failure text is shown.
     */
    private fun showCameraFailureView() {
        isCameraChecking = false
        val cameraCheckBtn = requireView().findViewById<YxButton>(R.id.cameraCheckBtn)!!
        cameraCheckBtn.visibility = View.VISIBLE
        cameraCheckBtn.text = "重新检测"
        val cameraSuccessTv = requireView().findViewById<TextView>(R.id.cameraSuccessTv)!!
        cameraSuccessTv.visibility = View.GONE
        val disableLl = requireView().findViewById<LinearLayout>(R.id.disableLl)!!
        disableLl.visibility = View.VISIBLE
        val cameraCheckFailureTv = requireView().findViewById<TextView>(R.id.cameraCheckFailureTv)!!
        cameraCheckFailureTv.visibility = View.VISIBLE
        val showCameraSv = requireView().findViewById<SurfaceView>(R.id.showCameraSv)!!
        showCameraSv.visibility = View.GONE
    }

    /**
     * Hides the button, so a passed camera check cannot be run again from this screen.
     */
    private fun showCameraSuccessView() {
        isCameraChecking = false
        val cameraCheckBtn = requireView().findViewById<YxButton>(R.id.cameraCheckBtn)!!
        cameraCheckBtn.visibility = View.GONE
        val cameraSuccessTv = requireView().findViewById<TextView>(R.id.cameraSuccessTv)!!
        cameraSuccessTv.visibility = View.VISIBLE
        val disableLl = requireView().findViewById<LinearLayout>(R.id.disableLl)!!
        disableLl.visibility = View.GONE
        val cameraCheckFailureTv = requireView().findViewById<TextView>(R.id.cameraCheckFailureTv)!!
        cameraCheckFailureTv.visibility = View.GONE
        val showCameraSv = requireView().findViewById<SurfaceView>(R.id.showCameraSv)!!
        showCameraSv.visibility = View.VISIBLE
    }

    /**
     * Passes only when the recording file exists and is longer than zero bytes. A missing or
     * 0-byte file takes the failure branch and relabels the button for a retry.
     */
    private fun showMicResult() {
        isMicChecking = false
        val file = File(AudioRecorder.outputFile!!.absolutePath)
        if (file.exists() && file.length() > 0) {
            val micSuccessTv = requireView().findViewById<TextView>(R.id.micSuccessTv)!!
            micSuccessTv.visibility = View.VISIBLE
            val micSuccessLl = requireView().findViewById<LinearLayout>(R.id.micSuccessLl)!!
            micSuccessLl.visibility = View.VISIBLE
            val micCheckBtn = requireView().findViewById<YxButton>(R.id.micCheckBtn)!!
            micCheckBtn.visibility = View.GONE
            val micCheckFailureTv = requireView().findViewById<TextView>(R.id.micCheckFailureTv)!!
            micCheckFailureTv.visibility = View.GONE
        } else {
            val micSuccessTv = requireView().findViewById<TextView>(R.id.micSuccessTv)!!
            micSuccessTv.visibility = View.GONE
            val micCheckBtn = requireView().findViewById<YxButton>(R.id.micCheckBtn)!!
            micCheckBtn.visibility = View.VISIBLE
            micCheckBtn.text = "重新检测"
            val micCheckFailureTv = requireView().findViewById<TextView>(R.id.micCheckFailureTv)!!
            micCheckFailureTv.visibility = View.VISIBLE
        }
    }

    /**
     * Counts down 26 seconds in 500 ms ticks. It is created lazily, so the fragment's timer exists
     * only after first use.
     */
    private val micCheckTimer by lazy {
        object : CountDownTimer(26_000, 500) {
            override fun onFinish() {
                    checkDialogView?.findViewById<TextView>(R.id.timeTv)?.text = "0s"
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds. For example, 25 600 ms left gives 25 + 1 = "26s",
                // and 400 ms gives "1s".
                checkDialogView?.findViewById<TextView>(R.id.timeTv)?.text =
                        "${(millisUntilFinished / 1000) + 1}s"
                // The label reads 19 when 18 000 to 18 999 ms remain, roughly seven seconds in.
                // Two ticks can land in that window, and enabling the button twice does no harm.
                if ((millisUntilFinished / 1000) + 1 == 19L) {
                    checkDialogView?.findViewById<YxButton>(R.id.okBtn)?.isEnabled = true
                }
            }
        }
    }

    // 开始麦克风检测
    private fun startMicCheck() {
        // Cancelling before starting restarts the countdown from 26 s on every check instead of
        // leaving an earlier run going.
        micCheckTimer.cancel()
        micCheckTimer.start()
        if (checkDialog == null) {
            checkDialog = DialogHelper.createDialog(requireActivity()) {
                checkDialogView =
                        LayoutInflater.from(this@createDialog.getContext())
                            .inflate(R.layout.layout_auto_check_device, null)
                setContentView(checkDialogView)
                // The recorder is stopped before showMicResult so the file is finished when its
                // length is read.
                checkDialogView?.findViewById<YxButton>(R.id.okBtn)?.setOnClick {

                    if (AudioRecorder.mediaRecorder != null) {
                        AudioRecorder.mediaRecorder!!.stop()
                        AudioRecorder.mediaRecorder!!.release()
                        AudioRecorder.mediaRecorder = null
                    }

                    showMicResult()
                    checkDialog?.run {
                        DialogHelper.dismissDialog(dialog)
                    }
                }
                // One turn per second at a constant speed. A repeatCount of -1 equals
                // ObjectAnimator.INFINITE, so it spins until stopped.
                iconRotateAnimator = ObjectAnimator.ofFloat(
                    checkDialogView!!.findViewById<ImageView>(R.id.speedImg),
                    "rotation",
                    0f,
                    360f
                ).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    repeatCount = -1
                }

                // Back and outside taps cannot close the dialog, which leaves the confirm button
                // as the way out.
                setCancelable(false)
            }
            checkDialog!!.setDismissListener(
                DeviceCheckFragmentDismissListener(
                    this@DeviceCheckPadFragment
                )
            )
        }

        // Disabled on each run because the dialog is reused. Without this, a button enabled in an
        // earlier run would allow confirming at once.
        checkDialogView?.findViewById<YxButton>(R.id.okBtn)?.isEnabled = false
        checkDialog?.run {
            DialogHelper.showDialog(dialog)
        }
        iconRotateAnimator?.start()
        // Recording starts only after the dialog and animation are up.
        AudioRecorder.INSTANCE.start()
    }

}
