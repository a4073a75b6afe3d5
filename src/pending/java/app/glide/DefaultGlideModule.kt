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

/**
 * Manifest parsing is turned off below, so this module alone sets up Glide.
 */
@GlideModule
class DefaultGlideModule : AppGlideModule() {
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(RequestOptions().c())

        /**
         * 设置缓存策略
         */
        builder.setDiskCache(
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) d.g.a.o.i.z.f(
                context,
                Environment.DIRECTORY_PICTURES,
                (100 * 1024 * 1024).toLong()
            ) else d.g.a.o.i.z.g(
                context,
                Environment.DIRECTORY_PICTURES,
                (100 * 1024 * 1024).toLong()
            )
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.a_6.b(GlideUrl::class.java, InputStream::class.java, d.g.a.n.a.b.a())
        try {
            // If the class cannot be found or created, the warning is logged and only the loader
            // registered above stays in effect.
            registry.a_6.a(
                GlideUrl::class.java,
                InputStream::class.java,
                Class.forName("d.c0.f.a.a.b")
                    .newInstance() as ModelLoaderFactory<GlideUrl, InputStream>
            )
        } catch (e: Exception) {
            Log.w("DefaultGlideModule", e)
        }
    }


    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
