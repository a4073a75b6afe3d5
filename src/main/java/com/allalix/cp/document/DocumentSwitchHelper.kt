/*
 * Loads a document page image as a bitmap scaled to the screen, doing the work on an IO thread and
 * reporting back on the main thread. loadPageImage wraps a blocking Glide fetch in a Flowable that
 * tries up to three times. It then calls onSuccess with the bitmap and page index, or onFailed
 * with -1. The subscription joins the shared disposable container, so it is cleared along with the
 * rest.
 */
package com.allalix.cp.document

import com.allalix.network.YxNetworkManager
import android.content.Context
import android.graphics.Bitmap
import app.rtc.CleanUrl
import app.rtc.SaasCommandLogger
import d.c0.e.a.api.DocApi
import app.classroom.live.document.glide.ScaleTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.common.base.utils.extensions.RefreshHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 文档切换 helper
 */
class DocumentSwitchHelper(private val context: Context, val compositeDisposable: CompositeDisposable) {

    val docService: DocApi by lazy {
        YxNetworkManager.createService(serviceClass = DocApi::class.java)
    }

    // 屏幕参数缓存
    private val screenWidth by lazy { context.resources.displayMetrics.widthPixels }
    /**
     * Read once on first use, so a later change in display size is not picked up.
     */
    private val screenHeight by lazy { context.resources.displayMetrics.heightPixels }

    fun loadPageImage(pageIndex: Int, pageUrl: String, onSuccess: (Bitmap, Int) -> Unit, onFailed: (Int) -> Unit) {
        val disposable = Flowable.create(FlowableOnSubscribe<Bitmap> { emitter ->
            var done = false
            var reTry = 1
            // Stops on success, after the third attempt or when the subscriber cancels; for
            // example, failures on tries 1, 2 and 3 leave reTry at 4 and end the loop.
            while (!done && reTry <= 3 && !emitter.isCancelled) {
                try {
                    // SIZE_ORIGINAL requests the full image and ScaleTransform then sizes it to
                    // the screen width and height; DiskCacheStrategy.ALL keeps both the source and
                    // the transformed result on disk.
                    val futureTarget =
                        Glide.with(context).asBitmap().load(CleanUrl(pageUrl))
                            .apply(RequestOptions().transform(ScaleTransform(screenWidth, screenHeight))
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    // get() blocks until Glide finishes or throws, which is why the whole body
                    // runs under subscribeOn(Schedulers.io()).
                    val bitmap = futureTarget.get()
                    emitter.onNext(bitmap)
                    SaasCommandLogger.writeLog("saas", "download doc image api success")
                    emitter.onComplete()
                    done = true
                } catch (e: Exception) {
                    if (reTry == 3) {
                        done = false
                    }
                    reTry++
                }
            }
            // Reached only when all three attempts threw; a cancelled request ends silently.
            if (!done && !emitter.isCancelled) {
                val code = -1
                val msg = "get bitmap failed"
                SaasCommandLogger.writeLog("saas", "download doc image api failed, code = $code, msg = $msg")
                emitter.onError(Exception(msg))
            }
        }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess(it, pageIndex)
            }, {
                // The exception itself is dropped here, so callers only ever receive -1.
                onFailed(-1)
            })
        RefreshHelper.addTo(disposable, compositeDisposable)
    }
}
