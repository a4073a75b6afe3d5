package app.huixue.common.util.ext

import java.io.IOException

/**
 * The text a toast shows for a failed request: a network failure, or the error's own message.
 */
fun Throwable.toErrorMessage(): String = if (this is IOException) "网络出错" else message ?: "网络出错"
