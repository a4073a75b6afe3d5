package app.network

import com.allalix.network.GsonHolder
import com.allalix.network.YxHttpResult
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands every successful response body that parses as a result to the checker; the response
 * itself goes on unchanged.
 */
class AccessibleCheckInterceptor(private val checker: ResultChecker) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            val result = runCatching {
                GsonHolder.fromJson<YxHttpResult<Any>>(response.peekBody(Long.MAX_VALUE).string(), YxHttpResult::class.java)
            }.getOrNull()
            result?.let { checker.checkResult(it) }
        }
        return response
    }
}
