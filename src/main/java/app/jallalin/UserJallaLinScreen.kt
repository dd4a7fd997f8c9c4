/*
 * Renders a selectable list screen driven by four LiveData streams from the view model: list
 * cells, an error flag, the toolbar and the save button. Under the toolbar it shows the list with
 * the save button, an error screen, or nothing until the error flag first emits. ItemsSection
 * gives the list all height left over after the button, so the button stays below the list.
 * Tapping a cell hands that cell's own item back to its onClick.
 */
package app.jallalin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.CellMessage
import app.ui.components.CellSelectionIndicator
import app.ui.components.ClickableCell
import app.ui.components.ErrorScreen
import app.ui.components.PrimaryButton
import app.ui.components.ToolbarHeader
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import message.MessageContent
import cells.ScreenCell

@Composable
fun UserJallaLinScreen(viewModel: UserJallaLinViewModel) {
    // The initial empty list covers the time before the first emission, and orEmpty also turns a
    // null posted value into an empty list.
    val languageItems =
        viewModel.languageItems
            .observeAsState(initial = emptyList())
            .value.orEmpty()
    // No initial value is given, so this stays null until errorState emits.
    val isError =
        viewModel.errorState
            .observeAsState()
            .value
    val toolbarHeader =
        viewModel.toolbar
            .observeAsState(initial = ToolbarModel())
            .value
    // The empty-label, no-op button is used both before the first emission and if null is ever
    // posted, so PrimaryButton always gets a model.
    val saveButton =
        viewModel.saveButton
            .observeAsState(
                initial =
                    PrimaryButtonModel("") {},
            ).value ?: PrimaryButtonModel("") {}

    AppTheme {
        Column {
            Spacer(modifier = Modifier.height(AppDimens.ScreenTopSpacing))
            ToolbarHeader(toolbarModel = toolbarHeader)
            // All three cases of the nullable Boolean are covered; null renders nothing below the
            // toolbar.
            when (isError) {
                false -> {
                    ItemsSection(languageItems, saveButton)
                }
                true -> ErrorScreen()

                null -> {}
            }
        }
    }
}

@Composable
fun ItemsSection(
    languageItems: List<ScreenCell<JallaLinItemModel>>,
    saveButton: PrimaryButtonModel,
) {
    // Remembered, so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    Column(modifier = Modifier.padding(vertical = AppDimens.SpaceStandardHorizontal)) {
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(weight = 1f),
        ) {
            items(
                items = languageItems,
            ) { item ->
                ClickableCell(
                    modifier =
                        Modifier
                            .padding(horizontal = AppDimens.SpaceStandardHorizontal)
                            .fillMaxWidth(),
                    centerContent = { CellMessage(it, MessageContent(title = item.text)) },
                    endContent = { CellSelectionIndicator(it, item) },
                    onClick = { item.onClick(item.item) },
                )
            }
        }

        PrimaryButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.SpaceStandardHorizontal),
            model = saveButton,
        )
    }
}
