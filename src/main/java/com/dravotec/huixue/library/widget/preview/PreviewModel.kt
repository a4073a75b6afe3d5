package com.dravotec.huixue.library.widget.preview

import android.content.Context
import android.net.Uri
import io.reactivex.Flowable
import java.io.Serializable

/**
 * Every implementation is Serializable, so each field it holds must be serializable too.
 */
interface PreviewModel : Serializable {
    fun loadImageCount(context: Context): Flowable<Int>

    fun loadImageUriAt(index: Int, context: Context): Flowable<Uri>

    /**
     * 是否使用原图。
     */
    var useOriginPicture: Boolean

    val title: String

    val isPdf: Boolean
}
