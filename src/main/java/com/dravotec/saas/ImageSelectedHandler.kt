/*
 * Takes a chosen image file and uploads it through the class session. It passes an
 * ImageUploadCallback that carries the file extension, which is used later to name the sent image
 * message.
 */
package com.dravotec.saas

import com.allalix.yxclassplatform.ClassSessionImpl
import java.io.File

class ImageSelectedHandler(private val activity: YxClassRoomActivity, private val fileExtension: String) : ((File) -> Unit) {
        override fun invoke(it: File) {
            val dataCallback = ImageUploadCallback(activity, fileExtension)
            (activity.classSession as ClassSessionImpl).uploadFile(it, dataCallback)
        }
    }
