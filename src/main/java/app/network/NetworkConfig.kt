/*
 * Holds the parts a Retrofit/OkHttp client is assembled from, produced by a mutable Builder.
 * Callers fill the Builder's lists and optional fields, then call build(). build() adds defaults:
 * a cookie jar persisted in shared preferences, body-level logging when debug logging is on, and a
 * gzip interceptor. It also adds an access check when a ResultChecker is set, a Gson converter,
 * and an error-handling RxJava2 call adapter on the IO scheduler.
 */
package app.network

import android.app.Application
import android.content.Context
import com.allalix.network.GsonHolder
import com.allalix.network.YxHttpLoggingInterceptor
import app.logger.LogManager
import app.network.cookie.AppCookieJar
import app.network.cookie.SharedPrefsCookieStore
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each list is the same instance the Builder mutated, so later changes to the Builder's lists also
 * show up here.
 */
class NetworkConfig(
    val interceptors: List<Interceptor>,
    val networkInterceptors: List<Interceptor>,
    val callAdapterFactories: List<CallAdapter.Factory>,
    val converterFactories: List<Converter.Factory>,
    val cookieJar: CookieJar,
    val cache: Cache?
) {

    /**
     * context and debug are stored on the Builder, but build() reads the YxNetworkConfig globals
     * instead of these fields.
     */
    class Builder(context: Context, debug: Boolean) {
        val context: Context
        val debug: Boolean

        @JvmField val interceptors: MutableList<Interceptor> = ArrayList()
        val callAdapterFactories: MutableList<CallAdapter.Factory> = ArrayList()
        val converterFactories: MutableList<Converter.Factory> = ArrayList()
        @JvmField var cookieJar: CookieJar? = null
        val networkInterceptors: MutableList<Interceptor> = ArrayList()
        @JvmField var cache: Cache? = null
        /**
         * Optional; when set, build() wraps it in an AccessibleCheckInterceptor.
         */
        @JvmField var initInterceptor: ResultChecker? = null

        /**
         * Optional; build() hands it to the error-handling call adapter factory.
         */
        @JvmField var errorHandler: ErrorHandlingCallAdapterFactory.ErrorHandler? = null

        /**
         * Constructing a Builder sets the YxNetworkConfig globals. build() reads those globals,
         * so a Builder constructed later also changes the debug flag and application context that
         * an earlier Builder uses.
         */
        init {
            this.context = context
            this.debug = debug
            YxNetworkConfig.application = context.applicationContext as Application
            YxNetworkConfig.logEnabled = debug
        }

        /**
         * 添加一个拦截器
         */
        fun addNetworkInterceptor(interceptor: Interceptor): Builder {
            // Interceptors added here come before the logging interceptor that build() appends in
            // debug mode.
            networkInterceptors.add(interceptor)
            return this
        }

        /**
         * 构造 [NetworkConfig]
         */
        fun build(): NetworkConfig {

            NetworkLogger.d(msg = "NetworkConfigBuilder build")
            // A caller-supplied cookie jar is kept; otherwise cookies persist through shared
            // preferences of the application assigned in the init block.
            if (cookieJar == null) {
                NetworkLogger.d(msg = "NetworkConfigBuilder getDefaultCookieManager")
                cookieJar = AppCookieJar(SharedPrefsCookieStore(YxNetworkConfig.application!!))
            }

            val isDebug = YxNetworkConfig.logEnabled
            NetworkLogger.d(msg = "NetworkConfigBuilder addHttpLoggingInterceptor isDebug == $isDebug")
            // BODY logs full request and response bodies; as a network interceptor, it sees each
            // request after application interceptors such as gzip have run.
            if (isDebug) {
                networkInterceptors
                    .add(
                        YxHttpLoggingInterceptor().let {
                            it.setLevel(YxHttpLoggingInterceptor.Level.BODY)
                            it
                        }
                    )
            }

            NetworkLogger.d(msg = "NetworkConfigBuilder addGzipRequestInterceptor ")
            // Each build() call appends to the same lists, so calling it twice adds the gzip,
            // check and logging interceptors and both factories again.
            interceptors.add(LogManager.instance.GzipRequestInterceptor())

            initInterceptor?.let {
                NetworkLogger.d(msg = "NetworkConfigBuilder addInitInterceptor")
                NetworkLogger.d(msg = "NetworkConfigBuilder addAccessibleCheckInterceptor")
                // With no ResultChecker set, no access check interceptor is added.
                interceptors.add(AccessibleCheckInterceptor(it))
            }

            NetworkLogger.d(msg = "NetworkConfigBuilder addGsonConvertFactory")
            converterFactories.add(GsonConverterFactory.create(GsonHolder.instance))

            NetworkLogger.d(msg = "NetworkConfigBuilder addRxJavaErrorHandleCallAdapterFactory")
            // createWithScheduler subscribes calls on the IO scheduler, so requests leave the
            // calling thread; errorHandler is copied onto the wrapper only when one was set.
            ErrorHandlingCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io())).let {
                errorHandler?.let { handler ->
                    it.errorHandler = handler
                }
                callAdapterFactories.add(it)
            }

            // cookieJar is non-null here because the step above assigned it when missing.
            return NetworkConfig(
                this.interceptors,
                this.networkInterceptors,
                this.callAdapterFactories,
                this.converterFactories,
                this.cookieJar!!,
                this.cache
            )
        }
    }
}
