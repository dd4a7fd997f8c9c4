package app.prebook.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows a padded status indicator inside a surface while content loads.
 */
@Composable
fun Loading() {
    Surface(
            modifier = androidx.compose.foundation.layout.e_2.g(ga.d_2.L(Modifier, j0.g_2.d(20.dp, 20.dp)))
    ) {
        PaddedComposables.paddedContent()
    }
}
