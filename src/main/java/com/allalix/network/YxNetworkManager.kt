/*
 * Builds and caches Retrofit services, with one manager per tag. Callers run init first to store
 * the application globally, may then call configure, and then create services. Each manager builds
 * one OkHttpClient on first use from its NetworkConfig, or from a default config if none was set.
 * It keeps one Retrofit per rewritten base url, and all of them share that client. Every base url
 * passes through apiUrl, so one system property can send all services to another host.
 */
package com.allalix.network

import android.app.Application
import android.content.Context
import app.network.BaseUrl
import app.network.NetworkConfig
import app.network.YxNetworkConfig
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

class YxNetworkManager {

    /**
     * Read when the client and each Retrofit are first built; setting it later leaves the existing
     * client, and the factories of Retrofits already cached, unchanged.
     */
    var config: NetworkConfig? = null

    private val okHttpClient: OkHttpClient by lazy {
        createOkHttpClient()
    }

    private val retrofits: MutableMap<String,Retrofit> = mutableMapOf()

    private fun addCallAdapterFactories(builder: Retrofit.Builder){
        ensureConfig()
        if(config?.callAdapterFactories!!.isNotEmpty()){
            config?.callAdapterFactories!!.forEach { builder.addCallAdapterFactory(it) }
        }
    }

    private fun addConverterFactories(builder: Retrofit.Builder){
        ensureConfig()
        if(config?.converterFactories!!.isNotEmpty()){
            config?.converterFactories!!.forEach { builder.addConverterFactory(it) }
        }
    }

    /**
     * Application interceptors see every call in list order, while network interceptors see only
     * calls that reach the network; the response cache is added only in debug mode.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15,TimeUnit.SECONDS)

        ensureConfig()

        if(config!!.interceptors.isNotEmpty()){
            config!!.interceptors.forEach {
                builder.addInterceptor(it)
            }
        }

        ensureConfig()

        if(config!!.networkInterceptors.isNotEmpty()){
            config!!.networkInterceptors.forEach {
                builder.addNetworkInterceptor(it)
            }
        }

        ensureConfig()

        builder.cookieJar(config!!.cookieJar)

        ensureConfig()

        if(YxNetworkConfig.debugMode){
            // A cache from config is used first. Otherwise the client gets a 20 * 1024 * 1024 =
            // 20971520-byte cache in "hfs-http-cache" under the app cache dir, or no cache if no
            // application is stored.
            builder.cache(config!!.cache ?: YxNetworkConfig.application?.let {
                Cache(File(it.cacheDir ,"hfs-http-cache"), (20 * 1024 * 1024).toLong())
            })
        }

        return builder.build()
    }

    private fun ensureConfig(){
        if(config == null){
            // Needs init first; with no application stored, the !! throws NullPointerException.
            config = NetworkConfig.Builder(YxNetworkConfig.application!!, YxNetworkConfig.logEnabled).build()
        }
    }

    fun <T> create(sClass: Class<T>): T {
        val config = sClass.getAnnotation(BaseUrl::class.java)?:
            throw IllegalArgumentException("@BaseUrl should not be null")

        return create(config.baseUrl,config.path,sClass)
    }

    fun <T> create(baseUrl: String, path: String, sClass: Class<T>): T {
        if(baseUrl.isEmpty()){
            throw IllegalArgumentException("url should not be null!!!")
        }

        val retrofit = retrofitFor(baseUrl,path)
        return retrofit.create(sClass)
    }

    private fun retrofitFor(url: String, path: String): Retrofit {
        // The lock is on the manager, so two threads asking for the same url build only one
        // Retrofit.
        synchronized(this){
            // Keyed by the url the API setting gives, so a changed setting builds a new Retrofit.
            val key = apiUrl(url+path)
            var retrofit: Retrofit? = retrofits[key]
            if(retrofit != null){
                return retrofit
            }else{
                retrofit = Retrofit.Builder()
                        .baseUrl(apiUrl(url+path))
                        .client(okHttpClient)
                        .apply {
                            addCallAdapterFactories(this)
                            addConverterFactories(this)
                        }
                        .build()
                retrofits[key] = retrofit
                return retrofit
            }
        }
    }

    fun configure(debugMode: Boolean, config: NetworkConfig){
        // init must run before configure. The debug flag is global, so it affects the next client
        // built by any manager.
        if(YxNetworkConfig.application == null) throw IllegalStateException("please call initContext first!")
        YxNetworkConfig.debugMode = debugMode
        this.config = config
    }

    fun init(mContext: Context, isDebug: Boolean){
        YxNetworkConfig.logEnabled = isDebug
        // Stored globally in YxNetworkConfig, so one init serves every tagged manager.
        YxNetworkConfig.application = mContext.applicationContext as Application
    }

    companion object {

        private val instances: HashMap<String, YxNetworkManager> = HashMap()

        fun getInstance(tag: String): YxNetworkManager{
            if(tag.isEmpty()){
                throw IllegalArgumentException("tag must not be null!!")
            }
            // The same tag always gives the same manager, so asking for "fd" twice returns one
            // instance with one client and one Retrofit cache; an empty tag throws before this
            // point.
            synchronized(this){
                var manager = instances[tag]
                if(manager != null){
                    return manager
                }
                manager = YxNetworkManager()
                instances[tag] = manager
                return manager
            }
        }

        /**
         * The API setting: system property "huixue.api.base" (e.g. "http://127.0.0.1:8080"). When set,
         * the scheme, host and port of [url] are replaced by it, path kept; unset, [url] is returned.
         */
        @JvmStatic
        fun apiUrl(url: String): String {
            val base = System.getProperty("huixue.api.base")?.toHttpUrlOrNull() ?: return url
            val parsed = url.toHttpUrlOrNull() ?: return url
            return parsed.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
        }

        /**
         * A service of the app's "fd" manager: on [baseUrl] when given, else on the class's @BaseUrl.
         */
        @JvmStatic
        fun <T> createService(baseUrl: String? = null, serviceClass: Class<T>): T = getInstance("fd").run {
            // When baseUrl is given, the path is empty, so baseUrl alone keys the Retrofit cache.
            if (baseUrl == null) create(serviceClass) else create(baseUrl, "", serviceClass)
        }
    }
}
