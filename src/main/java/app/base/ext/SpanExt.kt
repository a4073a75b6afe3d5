package app.base.ext

import android.text.SpannableStringBuilder
import app.span.SpanGroup

/**
 * Builds styled text from the groups and text added in init.
 */
fun buildSpannable(init: SpanGroup.() -> Unit): CharSequence =
        SpannableStringBuilder().also { SpanGroup().apply(init).render(it) }

fun buildSpan(init: SpanGroup.() -> Unit): CharSequence = buildSpannable(init)
