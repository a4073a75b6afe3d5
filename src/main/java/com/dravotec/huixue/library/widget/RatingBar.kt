package com.dravotec.huixue.library.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.dravotec.huixue.pad.R

/**
 * Five stars; a tap on a star chooses that many (while the bar is clickable), setStar shows a
 * given count.
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var chooseStars = 0
        private set

    private val stars = List(5) { index ->
        ImageView(context).apply {
            setImageResource(R.drawable.rating_star)
            setPadding(4, 4, 4, 4)
            setOnClickListener { if (this@RatingBar.isClickable) setStar(index + 1) }
        }
    }

    init {
        orientation = HORIZONTAL
        isClickable = true
        stars.forEach { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
        setStar(0)
    }

    fun setStar(count: Int) {
        chooseStars = count.coerceIn(0, stars.size)
        stars.forEachIndexed { index, star -> star.isSelected = index < chooseStars }
    }
}
