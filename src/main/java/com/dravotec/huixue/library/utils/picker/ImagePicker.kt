package com.dravotec.huixue.library.utils.picker

import android.support.v4.app.FragmentActivity
import com.dravotec.huixue.library.utils.tools.ImagePickerImpl
import java.io.File

/**
 * Picks an image from the camera or the gallery (cropped, square when asked) and hands the file
 * to [onImagePicked].
 */
interface ImagePicker {
    var onImagePicked: (File) -> Unit

    fun pickFromCamera()

    fun pickFromGallery(cropAfterPick: Boolean = true)

    companion object {
        /** The activity's one picker. */
        fun create(activity: FragmentActivity, square: Boolean): ImagePicker = ImagePickerImpl.obtain(activity, square)
    }
}
