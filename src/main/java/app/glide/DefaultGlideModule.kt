/*
 * Configures the app-wide Glide image loader. Every request defaults to non-hardware bitmaps, and
 * the disk cache is capped at 100 MiB. That cache sits in external storage when it is mounted and
 * in internal storage otherwise. URL loads go through OkHttp. A second loader from
 * app.pdf.loader.PdfModelLoaderFactory is added by reflection only if that class can be found and
 * instantiated.
 */
package app.glide

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

@GlideModule
class DefaultGlideModule : AppGlideModule() {
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Hardware bitmaps cannot be drawn onto a software Canvas or have their pixels read, so
        // disallowing them keeps every decoded image usable that way.
        builder.setDefaultRequestOptions(RequestOptions().disallowHardwareConfig())

        /**
         * 设置缓存策略
         */
        builder.setDiskCache(
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory(
                context,
                Environment.DIRECTORY_PICTURES,
                100 * 1024 * 1024
            ) else com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(
                context,
                Environment.DIRECTORY_PICTURES,
                100 * 1024 * 1024
            )
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops the default GlideUrl loaders, so URL fetching uses the OkHttp-backed
        // loader instead of the built-in HttpURLConnection one.
        registry.replace(GlideUrl::class.java, InputStream::class.java, com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory())
        try {
            // append adds this loader after the OkHttp one, so it has lower priority for GlideUrl
            // models.
            registry.append(
                GlideUrl::class.java,
                InputStream::class.java,
                Class.forName("app.pdf.loader.PdfModelLoaderFactory")
                    .newInstance() as ModelLoaderFactory<GlideUrl, InputStream>
            )
        } catch (e: Exception) {
            // A missing or non-instantiable class is only logged, leaving OkHttp as the sole URL
            // loader.
            Log.w("DefaultGlideModule", e)
        }
    }


    /**
     * Returning false skips scanning AndroidManifest for legacy GlideModule entries, so
     * configuration comes from annotated modules like this one.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
