package com.dravotec.saas

import com.allalix.base.subscribeWithCallbacks
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File

internal class OnCreateImageHandler(private val activity: YxClassRoomActivity) : Function1<File, Unit> {

    override fun invoke(file: File) {
        activity.showProgress("发送图片中")
        // Taken from the original file on the calling thread before compression runs, then
        // passed to the result handler.
        val extension = file.extension
        Flowable.fromCallable<File>(ImageCompressTask(file)).subscribeOn(Schedulers.io()).subscribeWithCallbacks(UploadErrorToast(activity), onComplete = DismissProgressAction(activity), onNext = ImageSelectedHandler(activity, extension))
    }

}
