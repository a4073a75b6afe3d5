package app.network

/**
 * Where a Retrofit service lives: YxNetworkManager.create(Class) builds the service on baseUrl + path.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl(val baseUrl: String, val path: String = "")
