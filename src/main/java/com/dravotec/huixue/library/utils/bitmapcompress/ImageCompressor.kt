/*
 * Compresses an image file by passing it to one shared FileCompressor and returning the file it
 * produces.
 */
package com.dravotec.huixue.library.utils.bitmapcompress

import app.media.compress.FileCompressor
import java.io.File

object ImageCompressor {

    private val compressor by lazy { FileCompressor() }

    fun compressImage(file: File, desDir: String = ""): File {
        return compressor.compressToFile(file, desDir)
    }

}
