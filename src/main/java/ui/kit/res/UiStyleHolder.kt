package ui.kit.res

import com.allalix.yxdnaui.YxUiStyleEnum

/**
 * The UI style the kit draws in; this app is the student one.
 */
object UiStyleHolder {
    val style = Style()

    class Style {
        var current = YxUiStyleEnum.STUDENT

        fun currentStyle() = current
    }
}
