/*
 * Holds fixed document identity and upload time plus upload progress, task and transcode state,
 * which can be changed in place.
 */
package com.allalix.cp.base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SimpleDocInfo(
    @SerializedName("id")
    val docId: String = "",
    val docName: String = "",
    val uploadTime: Long = 0L,
    var taskId: String = "",
    var progress: Int = 0,
    var isUploading: Boolean = true,
    var position: Int = 0,
    var docState: DocumentTranscodeState = DocumentTranscodeState.UPLOAD,
) : Serializable
