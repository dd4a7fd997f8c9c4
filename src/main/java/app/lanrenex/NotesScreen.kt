/*
 * Renders the notes screen by collecting the view model's toolbar, loading, save-enabled and error
 * LiveData into Compose state and passing them to AppToolbar, which wraps a single full-size text
 * input field. The field's content comes from the view model's notesState, so edits flow back
 * through that model's change callback.
 */
package app.lanrenex

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.InputFieldModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.textInputField
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import androidx.compose.ui.focus.FocusRequester

@Composable
fun LanreNexScreen(notesViewModel: NotesViewModel) {
    // Until topBarState first emits, the toolbar is drawn from a default ToolbarModel; the three
    // flags likewise start as false.
    val topBar by notesViewModel.topBarState.observeAsState(ToolbarModel())
    val isLoading by notesViewModel.loadingState.observeAsState(false)
    val canProceed by notesViewModel.saveEnabled.observeAsState(false)
    val isError by notesViewModel.errorState.observeAsState(false)
    AppTheme {
        AppToolbar(isLoading = isLoading, showContent = canProceed, showError = isError, toolbar = topBar) {
            // Reading notesState.value here subscribes this composition to that state, so each
            // edit that replaces the model recomposes the field.
            NotesContent(notesField = notesViewModel.notesState.value)
        }
    }
}

@Composable
fun NotesContent(notesField: InputFieldModel) {
    // remember keeps one FocusRequester across recompositions instead of creating a new one on
    // every redraw.
    val scrollState = remember {
        FocusRequester()
    }
    textInputField(
        notesField,
        Modifier
            .padding(AppDimens.SpaceMidLarge)
            .fillMaxWidth()
            .fillMaxHeight(),
        scrollState
    )
}
