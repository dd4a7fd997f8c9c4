/*
 * Holds a shared composable that shows the loading screen for this step.
 */
package ride.tracking

import androidx.compose.runtime.Composable
import app.ui.compose.LoadingScreens

object PendingElnoViaSingletons {
    val contentLambda: @Composable () -> Unit = {
        LoadingScreens.showLoadingScreen()
    }
}
