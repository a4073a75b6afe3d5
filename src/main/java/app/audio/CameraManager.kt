/*
 * Opens a device camera, shows its preview on a SurfaceView and reports through a callback whether
 * frames arrive. init stores the context and callback and only reports whether a camera feature
 * exists. bindSurface registers SurfaceListener, whose surface events drive the lifecycle:
 * creation opens the camera, a change restarts the preview with frames going to onPreviewFrame,
 * and destruction releases it. The flags previewing and available are shared state, so init must
 * run before the surface is created.
 */
package app.audio

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * 相机管理
 *
 */
object CameraManager {

    /**
     * onSuccess comes with the first preview frame of a session; onFailure comes when Camera.open
     * throws.
     */
    interface CameraResultCallback {
        fun onSuccess()
        fun onFailure()
    }

    private var previewing = false
    private lateinit var surfaceHolder: SurfaceHolder
    private lateinit var context: Context
    private var camera: Camera? = null
    private var resultCallback: CameraResultCallback? = null
    private val surfaceListener = SurfaceListener()
    /**
     * Stays true until the first frame of a session arrives, so onSuccess is sent once per
     * session.
     */
    private var available = true

    fun init(context: Context, cameraCheckResult: CameraResultCallback): Boolean {
        this.context = context
        this.resultCallback = cameraCheckResult
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    fun bindSurface(context: Context, surfaceView: SurfaceView) {
        val holder = surfaceView.holder
        surfaceHolder = holder
        holder.addCallback(surfaceListener)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    class SurfaceListener : SurfaceHolder.Callback, Camera.PreviewCallback {

        override fun surfaceCreated(holder: SurfaceHolder) {
            openCamera()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            // A running preview is stopped before it is reconfigured for the new surface size or
            // format.
            if (previewing) {
                camera?.stopPreview()
            }
            try {
                previewing = true
                camera!!.parameters.setPreviewSize(480, 640)
                camera?.setPreviewCallback(this)
                camera?.setPreviewDisplay(surfaceHolder)
                camera?.startPreview()
            } catch (e: Exception) {
                // Any exception during setup, including a null camera reaching !!, leaves
                // previewing false.
                previewing = false
            }

        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            releaseCamera()
        }

        override fun onPreviewFrame(data: ByteArray, camera: Camera) {
            if (CameraManager.available) {
                CameraManager.available = false
                CameraManager.resultCallback?.onSuccess()
            }
        }
    }

    fun setCameraOrientation(info: Camera.CameraInfo) {
        // The context stored by init must be an Activity, or this cast throws ClassCastException.
        val windowManager = (context as Activity).windowManager
        val display = windowManager.defaultDisplay
        val rotation = display.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: front camera orientation 270 with the display at ROTATION_90 gives
            // (270+90)%360=0, then (360-0)%360=0.
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else { // back-facing
            // Example: back camera orientation 90 with the display at ROTATION_90 gives
            // (90-90+360)%360=0.
            result = (info.orientation - degrees + 360) % 360
        }
        camera?.setDisplayOrientation(result)
    }

    fun openCamera() {
        val cameraInfo = Camera.CameraInfo()
        val count = Camera.getNumberOfCameras()
        // The first front-facing camera is opened and the loop breaks; if none is front-facing,
        // the last index is opened, and with zero cameras nothing opens.
        for (i in 0 until count) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(i)
                } catch (e: RuntimeException) {
                    resultCallback?.onFailure()
                    Log.e("camera", "Camera failed to open: " + e.localizedMessage)
                }

                setCameraOrientation(cameraInfo)
                break
            }
            if (i == count - 1) {
                try {
                    camera = Camera.open(i)
                } catch (e: RuntimeException) {
                    Log.e("camera", "Camera failed to open: " + e.localizedMessage)
                    resultCallback?.onFailure()
                }

            }
            setCameraOrientation(cameraInfo)

        }
    }

    fun isAvailable(): Boolean {
        return available
    }

    /**
     * Callers can re-arm or suppress the one-time onSuccess report.
     */
    fun setAvailable(available: Boolean) {
        this.available = available
    }

    fun getResultCallback(): CameraResultCallback? {
        return resultCallback
    }

    fun releaseCamera() {
        // Stops the preview and detaches the frame callback before release, then resets both flags
        // so a later surface starts a fresh session.
        camera?.stopPreview()
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
        previewing = false
        available = true
    }
}
