package com.dravotec.saas

import com.media.image.upload.helper.RefreshHelper
import com.allalix.base.subscribeWithCallbacks
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File

internal class OnCreateImageHandler(private val activity: YxClassRoomActivity) : Function1<File, Unit> {

    override fun invoke(file: File) {
        activity.showProgress("发送图片中")
        // Encoded from the original file on the calling thread before compression runs, then
        // passed to the result handler.
        val encode = RefreshHelper.encode(file)
        Flowable.fromCallable(ImageCompressTask(file)).subscribeOn(Schedulers.io()).subscribeWithCallbacks(ImageSendErrorHandler(this), onComplete = ImageSendCompleteHandler(this), onNext = ImageSendResultHandler(this, encode))
    }

}
