package app.ui.compose

import androidx.compose.runtime.Composable

/**
 * The ride screens' loading screens (the functions of LoadingScreens.kt) under the object name
 * their callers use.
 */
object LoadingScreens {
    /** The plain loading screen. */
    @Composable
    fun showLoadingScreen() {
        app.ui.compose.showLoadingScreen()
    }

    /** The "sending your booking information" screen. */
    @Composable
    fun showSendingScreen() {
        app.ui.compose.showSendingScreen()
    }
}
