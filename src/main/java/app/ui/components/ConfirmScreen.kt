package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.ToolbarModel
import components.LoadingState

/**
 * A form screen under its toolbar (title, back icon and a text action such as Save): the spinner while
 * [cardProgressLoading], the generic error while [cardErrorState], else the form ([content]).
 * [cardIdleState] is the form's own state and shows the form like no state at all.
 */
@Composable
fun ConfirmScreen(
    cardProgressLoading: Boolean,
    cardIdleState: Boolean,
    cardErrorState: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarHeader(toolbarModel = toolbarModel)
        when {
            cardProgressLoading -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { LoadingState() }
            cardErrorState -> ErrorScreen()
            else -> content()
        }
    }
}
