package app.ui.components

/**
 * Calls target.freeFocus() first and then onDone, so onDone always runs after the reset.
 */
class ResetAndInvoke(val target: androidx.compose.ui.focus.FocusRequester, val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        target.freeFocus()
        onDone()
    }
}
