/*
 * Holds one option string and a row-scoped composable that shows it as text.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropdownItemLambda(val option: String) {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = option)
    }
}
