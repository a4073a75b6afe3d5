package com.dravotec.huixue.library.api.resource.model

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.media.download.DownloadTask
import app.media.download.FileNameResolver
import app.pdf.PdfLoadTask
import app.pdf.loader.PdfPageUrl
import com.dravotec.huixue.library.widget.preview.PreviewModel
import com.bumptech.glide.Glide
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class PdfUrlModel(override val title: String, val url: String) : PreviewModel {
  override var useOriginPicture = true
  override val isPdf: Boolean = true
  @JvmField var filePath: String = ""
  override fun loadImageCount(context: Context): Flowable<Int> {
    return Flowable.create<String>({
      if (url.startsWith("file://")) {
        // Local files are used directly without downloading.
        it.onNext(url.replace("file://", ""))
        it.onComplete()
      } else {
        val downloader = DownloadTask.Builder(url).apply {
          resolver = FileNameResolver()
        }.build()
        // Disposing the subscription sets the downloader's cancelled flag, and isDisposed reads
        // that same flag back.
        it.setDisposable(object : Disposable {
          override fun isDisposed(): Boolean = downloader.cancelled
          override fun dispose() {
            downloader.cancelled = true
          }
        })
        // On success the path is emitted once and the stream completes, so flatMap starts exactly
        // one PdfLoadTask.
        downloader.execute(object : DownloadTask.DownloadCallback {
          override fun onSuccess(task: DownloadTask, file: File) {
            it.onNext(file.path)
            it.onComplete()
          }

          override fun onFailure(error: Throwable) {
            it.onError(error)
          }
        })
      }
    }, BackpressureStrategy.DROP)
        .subscribeOn(Schedulers.io())
        .flatMap { fileName ->
          Flowable.fromCallable(PdfLoadTask(this, fileName))
              .subscribeOn(Schedulers.io())
        }
  }

  override fun loadImageUriAt(page: Int, context: Context): Flowable<Uri> {
    return Flowable.fromCallable {
      // The path is Base64-encoded so it can sit in the query string next to the page number.
      val pdfUrl = PdfPageUrl(filePath, page)
      val url = "http://pdf.preview-android-pdf.example?path=" +
          "${Base64.encodeToString(pdfUrl.path.toByteArray(), Base64.DEFAULT)}&page=${pdfUrl.page}"
      // submit().get() blocks until Glide has the file, which is why the callable runs on
      // Schedulers.io().
      val file = Glide.with(context).asFile()
          .load(url)
          .submit().get()
      Uri.fromFile(file)
    }.subscribeOn(Schedulers.io())
  }
}
