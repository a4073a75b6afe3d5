/*
 * Callable that compresses one image file with ImageCompressor and returns the resulting File.
 */
package com.dravotec.saas

import com.dravotec.huixue.library.utils.bitmapcompress.ImageCompressor
import java.io.File
import java.util.concurrent.Callable

class ImageCompressTask(private val file: File) : Callable<File?> {
    override fun call(): File = ImageCompressor.compressImage(file)
}
