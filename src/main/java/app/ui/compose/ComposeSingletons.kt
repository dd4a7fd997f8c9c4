/*
 * Shared composable lambdas: the loading content renders showSendingScreen, and the sending
 * content renders IconHeader.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.elnovia.IconHeader

internal object ComposeSingletons {
    val loadingContentLambda: @Composable () -> Unit = { showSendingScreen() }

    val sendingContentLambda: @Composable () -> Unit = {
        IconHeader()
    }
}
