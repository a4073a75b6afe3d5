/*
 * Serves as Glide's app module, forwarding option setup, component registration and the
 * manifest-parsing flag to one delegate AppGlideModule.
 */
package com.allalix.utils

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import app.glide.DefaultGlideModule
import app.glide.GlideHolder

class GlideConfiguration : AppGlideModule() {

    // Delegates to the configured module, falling back to the default one
    private val configLazy = lazy { GlideHolder.config ?: DefaultGlideModule() }
    /**
     * The delegate is chosen once, on first use, so a GlideHolder.config assigned after that is
     * not picked up.
     */
    private val config: AppGlideModule by configLazy

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        config.applyOptions(context,
            builder)
    }
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        config.registerComponents(context,
            glide,
            registry)
    }
    override fun isManifestParsingEnabled(): Boolean {
        return config.isManifestParsingEnabled
    }
}
