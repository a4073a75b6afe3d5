package com.dravotec.common.ext

import android.widget.TextView
import app.span.BadgeSpan
import app.span.SpanBuilder
import java.math.BigDecimal

/**
 * An amount in fen as yuan, without trailing zeros: 12345 gives "123.45", 12300 gives "123".
 */
fun Int.formatYuan(): String = BigDecimal(this).movePointLeft(2).stripTrailingZeros().toPlainString()

@JvmName("formatYuanOf")
fun formatYuan(fen: Int): String = fen.formatYuan()

fun Int.formatYuanSymbol(): String = "¥" + formatYuan()

@JvmName("formatYuanSymbolOf")
fun formatYuanSymbol(fen: Int): String = fen.formatYuanSymbol()

val Int.formatYuanSymbol: String
    get() = formatYuanSymbol()

/**
 * The badge text of a good type (1001, 1002, 1005), as the order list shows it.
 */
fun getClassTitle(goodType: Int): String = when (goodType) {
    1001 -> ""
    1002 -> ""
    1005 -> ""
    else -> ""
}

/**
 * Shows name after two outlined badges in the text's colour: the type (40dp wide) and the subject
 * (20dp wide); an empty badge text draws no badge.
 */
fun TextView.setClassTitleStyle(type: String, subject: String, name: String) {
    val density = resources.displayMetrics.density
    val badge = { widthDp: Int ->
        BadgeSpan(context, (widthDp * density).toInt(), (20 * density).toInt()).apply {
            marginRight = (5 * density).toInt()
            strokeColor = currentTextColor
            strokeWidth = density
            cornerRadius = 2 * density
            textPaint.color = currentTextColor
            textPaint.textSize = textSize * 0.8f
        }
    }
    text = SpanBuilder().apply {
        open(badge(40))
        builder.append(type)
        close()
        open(badge(20))
        builder.append(subject)
        close()
        builder.append(name)
    }.build()
}

@JvmName("setClassTitleStyleOf")
fun setClassTitleStyle(textView: TextView, type: String, subject: String, name: String) =
        textView.setClassTitleStyle(type, subject, name)
