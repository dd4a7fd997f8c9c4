package paymentauthorization

import androidx.compose.runtime.Composable

/**
 * Holds the preview lambda in one stable instance, so it is not rebuilt on every recomposition.
 */
internal object PaymentPreviewSingletons {
    /** Singleton lambda wrapper for [ConfirmationScreenPreview]. */
    val Lambda_MAY: @Composable () -> Unit = @Composable { ConfirmationScreenPreview() }
}
