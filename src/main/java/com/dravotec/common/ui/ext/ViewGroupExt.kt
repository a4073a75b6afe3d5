package com.dravotec.common.ui.ext

import android.view.View
import android.view.ViewGroup

/** The direct child views, in layout order. */
val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }
