/*
 * Holds composable lambdas that render toolbar pieces with fixed sample text and do-nothing click
 * handlers, for previewing. Each member is a property holding a value, so it can be passed
 * wherever a @Composable () -> Unit is expected.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model.ToolbarModel
import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import fi.taksitampere.mobile.R

object PreviewHost {

    /**
     * Empty composable body, so it renders nothing.
     */
    val toolbarPreview: @Composable () -> Unit = {}

    val ToolbarContentLambda: @Composable () -> Unit = {
        Text(
            text = "toolbar content"
        )
    }

    /**
     * Sample with a title, a subtitle, a back-arrow navigation button and an enabled Save action.
     */
    val TitleCellLambda: @Composable () -> Unit = {
        ToolbarHeader(
            ToolbarModel(
                title = "title",
                subtitle = "subtitle",
                toolbarNavigationIconModel = ActionButton(
                    icon = R.drawable.ic_arrow_left,
                    onClick = NoOpAction
                ),
                toolbarAction = FeesInfoRow(
                    text = "Save",
                    enabled = true,
                    onClick = NoOpCallback
                )
            )
        )
    }

    /**
     * Title-only sample: the subtitle is null, and the model is passed to ToolbarContent along
     * with a second argument.
     */
    val TitleOnlyLambda: @Composable () -> Unit = {
        ToolbarContent(
            model = ToolbarModel(
                title = "Title",
                subtitle = null,
                toolbarNavigationIconModel = ActionButton(
                    icon = R.drawable.ic_arrow_left,
                    onClick = EmptyAction
                ),
                toolbarAction = FeesInfoRow(
                    text = "test",
                    enabled = true,
                    onClick = NoOpCallback2
                )
            ),
            NoOpAction2
        )
    }
}
