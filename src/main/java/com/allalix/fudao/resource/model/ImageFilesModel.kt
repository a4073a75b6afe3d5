/*
 * Serves a fixed list of local image paths as a preview source that is never a PDF; the count is
 * the array size and each index maps to a file Uri.
 */
package com.allalix.fudao.resource.model

import android.content.Context
import android.net.Uri
import com.dravotec.huixue.library.widget.preview.PreviewModel
import io.reactivex.Flowable
import java.io.File

class ImageFilesModel(override val title: String, vararg filepath: String) : PreviewModel {

    val files: Array<out String> = filepath

    override val isPdf: Boolean
        get() = false

    override var useOriginPicture = false

    override fun loadImageCount(context: Context): Flowable<Int> {
        return Flowable.fromArray(files.size)
    }

    override fun loadImageUriAt(index: Int, context: Context): Flowable<Uri> {
        // An index outside 0 until files.size throws here, before any Flowable is created.
        return Flowable.just(Uri.fromFile(File(files[index])))
    }
}
