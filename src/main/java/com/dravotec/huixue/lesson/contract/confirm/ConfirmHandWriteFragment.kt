/*
 * Hosts a handwriting pad where the user signs, sizes the pad's canvas, and saves the signature as
 * an image. initView runs once the activity exists. It works out bitmapWidth and bitmapHeight from
 * the "width", "height" and "image" arguments, the screen size, or the image's pixels, then sets
 * up the HandWriteView and the undo, clear and submit labels. submit checks that the pad has
 * strokes and that storage write permission is granted. On a worker thread it then renders the
 * bitmap, saves it through CommonUtils and posts a success or failure code to mHandler for the
 * toast. HandWriteView calls back into onOperateStatusChanged after changes, which recolours the
 * undo and clear labels.
 */
package com.dravotec.huixue.lesson.contract.confirm

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import app.lesson.confirm.listener.ConfirmStepNavigator
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.replay.ui.toast.CommonUtils
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.widget.handwrite.HandWriteView
import com.github.salomonbrys.kodein.instance

import org.jetbrains.anko.doAsync

/**
 * 合同手写签字
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class ConfirmHandWriteFragment : BaseFragment(), HandWriteView.StepCallback {

    companion object {
        /**
         * No arguments are set, so initView uses the ratio 1 for both sides and the canvas fills
         * the full screen width and height.
         */
        fun newInstance(): BaseFragment {
            return ConfirmHandWriteFragment()
        }
    }

    private val deviceInfo: AppInfo = KodeinHolder.kodein.instance()

    /**
     * Becomes true once either dimension came as an absolute value or the image was decoded. It
     * stays false only when both arguments were ratios, and only then may an image path override
     * the size.
     */
    private var sizeResolved = false
    /**
     * Canvas size in pixels; both values are truncated to Int when passed to setCanvasSize.
     */
    private var bitmapWidth = 0f
    private var bitmapHeight = 0f
    /** 签名图片的背景颜色 */
    private var paintBackgroundColor = 0
    /** 保存到本地的文件路径 */
    private var savedImagePath: String? = null

    /** 预览图允许的最大宽度 */
    private val maxBitmapWidth = 3000
    /** 预览图允许的最大高度 */
    private val maxBitmapHeight = 3000

    /** 预览图宽度占总屏幕的比例 */
    private var widthRatio = 1f
    /** 预览图高度占总屏幕的比例 */
    private var heightRatio = 1f

    /**
     * Message codes sent from the worker thread in submit; mHandler ignores any other value.
     */
    private val successWhat = 1
    private val failureWhat = 2

    /** 签名保存图片格式 */
    private val imageFormat = "PNG"

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the fragment, and
     * the worker in submit shows its toast through it instead of directly.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                successWhat -> {
                    toast("保存成功")
                }
                failureWhat -> {
                    toast("保存失败")
                }
            }
        }
    }

    /**
     * Stops early with a toast when the pad is empty or write permission is missing; only then
     * does the save run in the background.
     */
    private fun submit() {
        val handWriteView = view!!.findViewById<HandWriteView>(R.id.handWriteView)
        if (handWriteView.isEmpty()) {
            toast("请先完成签字")
            return
        }
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            toast("没有读写存储的权限")
            return
        }
        // The block runs off the main thread, and view!! inside it requires the fragment's view to
        // still exist when it runs.
        doAsync {
            try {
                var bitmap = view!!.findViewById<HandWriteView>(R.id.handWriteView).getBitmap(false)
                // JPG 默认使用白色背景
                if ("JPG" == imageFormat && 0 == paintBackgroundColor) {
                    paintBackgroundColor = Color.WHITE
                }

                // 有背景色时，先铺底色再绘制签名
                if (0 != paintBackgroundColor) {
                    val paint = Paint().apply {
                        color = paintBackgroundColor
                    }

                    // Creates a same-size, same-config bitmap, fills it with the background and
                    // draws the signature over it, so transparent pixels take the background
                    // colour.
                    val bitmap1 = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                    val canvas = Canvas(bitmap1)
                    canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
                    canvas.drawBitmap(bitmap, 0f, 0f, paint)
                    bitmap = bitmap1
                }
                if (bitmap == null) {
                    mHandler.obtainMessage(failureWhat).sendToTarget()
                }
                // Quality 100 and the format string are passed through; a null path is reported as
                // a failure.
                savedImagePath = CommonUtils.saveBitmapToCache(requireContext(), bitmap, 100, imageFormat)
                mHandler.obtainMessage(if (savedImagePath != null) successWhat else failureWhat).sendToTarget()
            } catch (e: Exception) {
                // Any exception, including requireContext failing after detach, is reported as a
                // failure rather than crashing the worker.
                mHandler.obtainMessage(failureWhat).sendToTarget()
            }
        }
    }

    /**
     * Both layouts must contain handWriteView, undoTv, clearTv and submitTv; the step indicator
     * views are optional (see the null check in initView).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(if (deviceInfo.isPhone()) {
            R.layout.fragment_confirm_hand_write_phone
        } else {
            R.layout.fragment_confirm_hand_write_pad
        }, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Missing arguments default to an empty path and a ratio of 1 for each side.
        val imagePath = arguments?.getString("image") ?: ""
        var width = arguments?.getFloat("width", 1F) ?: 1F
        val height = arguments?.getFloat("height", 1F) ?: 1F
        // Values in (0, 1] are fractions of the screen; anything else, including 0 or negatives,
        // is used as pixels. For example, 0.5 on a 1920×1080 landscape screen gives 960.
        if (width > 0 && width <= 1) {
            widthRatio = width

            val metrics = DisplayMetrics()
            val windowManager = requireActivity().windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            val orientation = resources.configuration.orientation
            val finalWidth = when (orientation) {
                // In landscape the larger metric is taken as the width, so metrics reported in
                // portrait order (1080×1920) still give 1920.
                Configuration.ORIENTATION_LANDSCAPE -> if (metrics.widthPixels < metrics.heightPixels) {
                    metrics.heightPixels.toFloat()
                } else {
                    metrics.widthPixels.toFloat()
                }
                else -> metrics.widthPixels.toFloat()
            }
            width = (finalWidth * widthRatio).toInt().toFloat()
        } else {
            sizeResolved = true
        }
        bitmapWidth = width
        if (height > 0 && height <= 1) {
            heightRatio = height

            val metrics = DisplayMetrics()
            val windowManager = requireActivity().windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            val orientation = resources.configuration.orientation
            val finalHeight = when (orientation) {
                // Mirrors the width case: in landscape the smaller metric is the height.
                Configuration.ORIENTATION_LANDSCAPE -> if (metrics.widthPixels < metrics.heightPixels) {
                    metrics.widthPixels.toFloat()
                } else {
                    metrics.heightPixels.toFloat()
                }
                else -> metrics.heightPixels.toFloat()
            }
            bitmapHeight = (finalHeight * heightRatio).toInt().toFloat()
        } else {
            sizeResolved = true
            bitmapHeight = height
        }
        // Reached only when both sides were ratios; the decoded image's pixel size then replaces
        // both ratio-derived values.
        if (!sizeResolved && !TextUtils.isEmpty(imagePath)) {
            val originBitmap = BitmapFactory.decodeFile(imagePath)
            bitmapWidth = originBitmap.width.toFloat()
            bitmapHeight = originBitmap.height.toFloat()
            sizeResolved = true

            // Both caps are 3000, and the scale keeps the aspect ratio. For example, 6000×3000
            // gives scale min(0.5, 1) = 0.5, so the result is 3000×1500.
            if (bitmapWidth > maxBitmapWidth || bitmapHeight > maxBitmapHeight) {
                val width = maxBitmapWidth
                val height = maxBitmapWidth
                val oldWidth = originBitmap.width
                val oldHeight = originBitmap.height
                val matrix = Matrix()
                val scale = Math.min(width / oldWidth.toFloat(), height / oldHeight.toFloat())
                matrix.postScale(scale, scale)
                // The scaled bitmap is used only to read its resulting width and height.
                val scaledBitmap = Bitmap.createBitmap(originBitmap, 0, 0, oldWidth, oldHeight, matrix, true)
                bitmapWidth = scaledBitmap.width.toFloat()
                bitmapHeight = scaledBitmap.height.toFloat()
            }
        }

        // The canvas size must be set from the values resolved above; setStepCallback links the
        // pad's changes to onOperateStatusChanged.
        view!!.findViewById<HandWriteView>(R.id.handWriteView).setCanvasSize(bitmapWidth.toInt(), bitmapHeight.toInt())
        view!!.findViewById<HandWriteView>(R.id.handWriteView).setPaintWidth(10)
        view!!.findViewById<HandWriteView>(R.id.handWriteView).setPaintColor(ContextCompat.getColor(requireContext(), R.color.b24))
        view!!.findViewById<HandWriteView>(R.id.handWriteView).setStepCallback(this)
        view!!.findViewById<HandWriteView>(R.id.handWriteView).setPenType(0)

        val undoTv = view!!.findViewById<TextView>(R.id.undoTv)
        CommonUtils.setClickListener(undoTv) {
            view!!.findViewById<HandWriteView>(R.id.handWriteView).undo()
        }

        val clearTv = view!!.findViewById<TextView>(R.id.clearTv)
        CommonUtils.setClickListener(clearTv) {
            view!!.findViewById<HandWriteView>(R.id.handWriteView).clear()
        }

        val submitTv = view!!.findViewById<TextView>(R.id.submitTv)
        CommonUtils.setClickListener(submitTv) {
            submit()
        }

        // The step indicator exists only in some layouts, so its presence is checked before the
        // later steps are marked with the r25 colour.
        if (view!!.findViewById<ImageView>(R.id.stepOneIv) != null) {
            view!!.findViewById<View>(R.id.line1).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.r25))

            view!!.findViewById<TextView>(R.id.stepTwoTv).setTextColor(ContextCompat.getColor(requireContext(), R.color.r25))
            view!!.findViewById<ImageView>(R.id.stepTwoIv).setImageResource(R.drawable.contract_icon_preview_select)

            view!!.findViewById<TextView>(R.id.stepThreeTv).setTextColor(ContextCompat.getColor(requireContext(), R.color.r25))
            view!!.findViewById<ImageView>(R.id.stepThreeIv).setImageResource(R.drawable.contract_icon_sign_select)
        }
    }

    /**
     * The undo label takes c23 when undo is possible and c26 otherwise; the clear label follows
     * whether the pad has strokes.
     */
    override fun onOperateStatusChanged() {
        if (view!!.findViewById<HandWriteView>(R.id.handWriteView).canUndo()) {
            view!!.findViewById<TextView>(R.id.undoTv).setTextColor(ContextCompat.getColor(requireContext(), R.color.c23))
        } else {
            view!!.findViewById<TextView>(R.id.undoTv).setTextColor(ContextCompat.getColor(requireContext(), R.color.c26))
        }
        if (!view!!.findViewById<HandWriteView>(R.id.handWriteView).isEmpty()) {
            view!!.findViewById<TextView>(R.id.clearTv).setTextColor(ContextCompat.getColor(requireContext(), R.color.c23))
        } else {
            view!!.findViewById<TextView>(R.id.clearTv).setTextColor(ContextCompat.getColor(requireContext(), R.color.c26))
        }
        // Once the pad is empty again, for example after undoing the last stroke or clearing, the
        // view's reset is called.
        if (view!!.findViewById<HandWriteView>(R.id.handWriteView).isEmpty()) {
            view!!.findViewById<HandWriteView>(R.id.handWriteView).reset()
        }
    }

    /**
     * When this fragment is nested, the parent fragment is checked instead of the activity.
     */
    override fun onAttach(context: Context?) {
        // The cast result below is not kept. It only makes attach throw ClassCastException when
        // the host does not implement ConfirmStepNavigator.
        super.onAttach(context)
        // 宿主必须实现 ConfirmStepNavigator
        (parentFragment ?: activity) as ConfirmStepNavigator
    }
}
