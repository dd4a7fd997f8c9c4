package app.prebook.ui

import androidx.compose.runtime.Composable
import paymentauthorization.ConfirmationScreen

/**
 * Holds the confirmation screen as a reusable composable lambda.
 */
object LoadingComposables {
    /**
     * Content lambda showing the confirmation screen.
     */
    val loadingContent: @Composable () -> Unit = {
        ConfirmationScreen()
    }
}
