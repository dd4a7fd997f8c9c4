/*
 * Composable callable that stores a title and modifier and forwards both to showErrorMessage when
 * invoked.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ReplayContentLambda(
    val title: String,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        showErrorMessage(title, modifier)
    }
}
