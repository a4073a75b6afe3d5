/*
 * Submits a complaint order in the same way as the dialog variant, differing only in its own error
 * logger object. Given a type and content, it signs the request with app key, secret and time,
 * wraps the content in a single field and sends the order through the service. The reply is
 * observed on the main thread.
 */
package com.dravotec.huixue.library.utils.kefu

import android.content.Context
import android.widget.Toast
import app.replay.ui.toast.CommonUtils
import com.dravotec.huixue.library.data.channel.api.entities.request.KefuOrder
import app.kefu.model.result.KeFuResult
import com.m7.imkfsdk.chat.ChatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import timber.log.Timber

class ComplaintLayoutHandler(private val context: Context) : (String, String) -> Unit {
    override fun invoke(type: String, content: String) {
        val appKey = KefuHelper.getAppKey()
        val time = KefuHelper.getCurrentTime().toString()
        val secret = KefuHelper.getToken()
        // The MD5 input is app key, then secret, then current time, with true passed as md5Hash's
        // second argument.
        val sign = CommonUtils.md5Hash("$appKey$secret${KefuHelper.getCurrentTime()}", true)
        val channelId = KefuHelper.getChannelId()
        val fields = KefuHelper.buildFields(type, content)
        val order = KefuOrder(
                "",
                "",
                "",
                channelId,
                "",
                fields,
                KefuHelper.getComplaintType(),
                "",
                "1",
                KefuHelper.getUserName(),
                ChatActivity.curKeFuNumber
        )
        // The Base64 time travels beside the signature; the main-thread switch lets the success
        // branch show a Toast.
        KefuHelper.keFuDataSource
                .createKefuOrder(sign, KefuHelper.encodeBase64(time), order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<KeFuResult> {
                    Timber.d(it.message)
                    // A confirmation toast appears only for code 200; other replies leave nothing
                    // but the log line.
                    if (it.code == 200) {
                        Toast.makeText(context, "感谢您的反馈与投诉，我们会努力变的更好，谢谢！", Toast.LENGTH_SHORT).show()
                    }
                }, ComplaintLayoutErrorLogger)
    }


    //debug failure
    object ComplaintLayoutErrorLogger : Consumer<Throwable> {
        /**
         * Because an error consumer is given, a failure is logged here instead of going to
         * RxJava's global error handler.
         */
        override fun accept(e: Throwable) {
            Timber.d(e.message)
        }
    }
}
