package com.dravotec.common.ext

import android.content.Context
import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads url cropped to a circle; the placeholder shows while loading and when loading fails.
 */
fun ImageView.showCircleImageWithContext(context: Context, url: String?, @DrawableRes placeholder: Int) {
    Glide.with(context).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
            .into(this)
}

fun ImageView.showCircleImageWithPlaceholder(url: String?, @DrawableRes placeholder: Int) =
        showCircleImageWithContext(context, url, placeholder)

fun ImageView.setCircleImg(url: String?, @DrawableRes placeholder: Int) = showCircleImageWithContext(context, url, placeholder)
