/*
 * Draws the name-editing form. RenvoNixScreen turns the view model's LiveData and Compose state
 * into plain values and passes them to RenvoNixContent. RenvoNixContent lays out a toolbar holding
 * two name fields and a save button. Saving always goes through hideKeyboardAndSave, which both
 * the Done key on the last-name field and the button call, so the keyboard is hidden before the
 * model's onClick runs.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package renvonix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.components.AppToolbar
import app.ui.components.FormInputTextFieldWithAction
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel

@Composable
fun RenvoNixScreen(viewModel: RenvoNixViewModel) {
    // observeAsState supplies these initial values until each LiveData first emits, so the form
    // can draw before the view model has posted anything.
    val isError by viewModel.errorState.observeAsState(initial = false)
    val isLoading by viewModel.idleState.observeAsState(initial = false)
    val topBarState by viewModel.topBarState.observeAsState(initial = ToolbarModel())
    val saveButtonState by viewModel.saveButtonState.observeAsState(initial = PrimaryButtonModel(title = "", onClick = {}))
    // These are Compose State objects rather than LiveData, so reading them through the delegate
    // recomposes the screen whenever a setter replaces the InputFieldModel.
    val firstNameState by viewModel.firstNameState
    val lastNameState by viewModel.lastNameState
    AppTheme {
        RenvoNixContent(isError, isLoading, topBarState, firstNameState, lastNameState, saveButtonState)
    }
}

@Composable
fun RenvoNixContent(
    isError: Boolean,
    isLoading: Boolean,
    topBarState: ToolbarModel,
    firstNameState: InputFieldModel,
    lastNameState: InputFieldModel,
    saveButtonState: PrimaryButtonModel
) {
    // remember keeps the same FocusRequester across recompositions; creating a new one on each
    // pass would break the links to the fields it was attached to.
    val firstNameRequester = remember { FocusRequester() }
    val lastNameRequester = remember { FocusRequester() }
    val saveRequester = remember { FocusRequester() }
    // This value is nullable, so the safe call below does nothing when no controller is present.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on saveButtonState, so a new button model, for example after isEnabled changes,
    // rebuilds the lambda with that model's current onClick instead of a stale one.
    val hideKeyboardAndSave = remember(keyboardController, saveButtonState) {
        {
            keyboardController?.hide()
            saveButtonState.onClick()
        }
    }

    AppToolbar(
        isVisible = isLoading,
        showNavigation = isError,
        model = topBarState
    ) {
        // ImeAction.Next makes the keyboard offer moving on rather than finishing on the first
        // field.
        FormInputTextFieldWithAction(
            field = firstNameState,
            enabled = true,
            modifier = Modifier
                .padding(horizontal = AppDimens.SpaceMidLarge)
                .focusRequester(firstNameRequester)
                .focusProperties { enter = { lastNameRequester } },
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            focusRequester = firstNameRequester
        )
        Spacer(modifier = Modifier.height(AppDimens.SpaceLargeAlt))
        FormInputTextFieldWithAction(
            field = lastNameState,
            enabled = true,
            modifier = Modifier
                .padding(horizontal = AppDimens.SpaceMidLarge),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (saveButtonState.isEnabled) {
                    // The Done key saves only when the button model is enabled, so names that fail
                    // validation cannot be submitted from the keyboard.
                    hideKeyboardAndSave()
                }
            }),
            focusRequester = lastNameRequester
        )
        Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
        // The copy swaps in hideKeyboardAndSave as onClick, so tapping the button also hides the
        // keyboard before saving.
        PrimaryButton(
            button = saveButtonState.copy(onClick = hideKeyboardAndSave),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.SpaceMidLarge)
                .focusTarget()
                .focusRequester(saveRequester)
        )
    }
}
