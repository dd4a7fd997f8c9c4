/*
 * Draws the toolbar header from an observed ToolbarModel state. Nothing is drawn while the value
 * is null.
 */
package app.addresssearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.model.ToolbarModel
import app.ui.components.ToolbarHeader

internal class SearchBarContent(private val state: State<ToolbarModel?>) {
    @Composable
    fun invoke() {
        // Reading state.value inside the composable is what makes it recompose when the state
        // changes.
        val toolbarState = state.value
        if (toolbarState != null) {
            ToolbarHeader(toolbarState)
        }
    }
}
