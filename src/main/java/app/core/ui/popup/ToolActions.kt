package app.core.ui.popup

/**
 * Actions of a classroom tool popup: each of its buttons runs one callback.
 */
interface ToolActions {
    interface Callback {
        fun onAction()
    }
}
