package components

import androidx.compose.runtime.Composable
import app.model.ToolbarModel
import app.ui.components.ToolbarHeader

/**
 * A screen's top bar: the title and the navigation icon (back) of [toolbarModel].
 */
@Composable
fun Toolbar(toolbarModel: ToolbarModel) {
    ToolbarHeader(toolbarModel = toolbarModel)
}
