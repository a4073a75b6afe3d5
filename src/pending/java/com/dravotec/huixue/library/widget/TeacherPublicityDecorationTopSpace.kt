package com.dravotec.huixue.library.widget

import app.shared.base.common.util.CodecUtils
import app.ui.resource.widget.TeacherPublicityItemDecoration
import kotlin.jvm.functions.Function0

/**
 * 10dp in pixels, recomputed on every call.
 */
class TeacherPublicityDecorationTopSpace(private val decoration: TeacherPublicityItemDecoration) : Function0<Int> {
    override fun invoke(): Int = CodecUtils.dp2px(decoration.context, 10)
}
