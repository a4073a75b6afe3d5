package app.network

import com.allalix.network.YxHttpResult
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Wraps the Rx call adapters of [delegate]: a Flowable of results never fails, its error becomes
 * the result [errorHandler] makes for the request's url.
 */
class ErrorHandlingCallAdapterFactory(private val delegate: CallAdapter.Factory) : CallAdapter.Factory() {

    interface ErrorHandler {
        fun handleError(url: String, throwable: Throwable): YxHttpResult<Any>
    }

    var errorHandler: ErrorHandler = object : ErrorHandler {
        override fun handleError(url: String, throwable: Throwable): YxHttpResult<Any> =
                YxHttpResult.Companion.newFailure()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        if (getRawType(returnType) != Flowable::class.java || returnType !is ParameterizedType ||
                !YxHttpResult::class.java.isAssignableFrom(getRawType(getParameterUpperBound(0, returnType)))) {
            return adapter
        }
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Any {
                val url = call.request().url.toString()
                @Suppress("UNCHECKED_CAST")
                return (adapter.adapt(call) as Flowable<Any>).onErrorReturn { errorHandler.handleError(url, it) }
            }
        }
    }
}
