package com.dravotec.common.ext

/**
 * The image address the server sent (covers, avatars): loaded as it is.
 */
fun String.toImageUrl(): String = trim()
