/*
 * Shared RowScope composable lambda that emits nothing; one instance is reused everywhere.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SwipeDismissSingletons {
    @JvmField
    val `swipeToDismissContent`: @Composable RowScope.() -> Unit = {
    }
}
