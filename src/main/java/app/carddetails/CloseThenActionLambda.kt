package app.carddetails

import androidx.compose.ui.platform.SoftwareKeyboardController

// Hides the keyboard, if there is one, before running the action.
class CloseThenActionLambda(private val closeable: SoftwareKeyboardController?, private val onAction: () -> Unit) : () -> Unit {

    override fun invoke() {
        // Hide runs first so the keyboard closes before the action changes the screen.
        closeable?.hide()
        onAction.invoke()
    }
}
