/*
 * Draws the edit-favourite screen from the view model's state: a toolbar wrapping two form fields
 * and a full-width button. EditFavouriteScreen observes the LiveData for the toolbar and the
 * button and reads the Compose states for the fields. It then passes plain values down to
 * EditFavouriteContent and EditFavouriteFields, which hold no state of their own.
 */
package app.favourites.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.ColoredPrimaryButton
import app.ui.components.FormInputFieldWithAction
import app.ui.components.FormInputTextFieldWithAction
import app.ui.theme.AppDimens
import app.ui.theme.LocalColorScheme

@Composable
fun EditFavouriteScreen(viewModel: EditFavouriteViewModel) {
    // Until the LiveData first emits, the toolbar uses a default ToolbarModel and the button has
    // an empty title whose click does nothing.
    val screenState by viewModel.screenState.observeAsState(initial = ToolbarModel())
    val formFieldState by viewModel.nameFieldState.observeAsState(
        initial = PrimaryButtonModel(
            title = "",
            onClick = DoNothingAction
        )
    )
    // Reading formState.value and initialFormState.value here subscribes this composable to those
    // snapshot states, so a change made by updateName or ValidateNameAction recomposes the fields.
    EditFavouriteContent(
        screenState,
        viewModel.formState.value,
        viewModel.initialFormState.value,
        formFieldState
    )
}

@Composable
fun EditFavouriteContent(
    screenState: ToolbarModel,
    formState: InputFieldModel,
    initialFormState: InputFieldModel,
    formFieldState: PrimaryButtonModel
) {
    AppToolbar(
        isLoading = false,
        isScrollable = true,
        isFullScreen = false,
        toolbarModel = screenState,
    ) {
        EditFavouriteFields(
            state = formState,
            initialState = initialFormState,
            nameFieldState = formFieldState
        )
    }
}

@Composable
fun EditFavouriteFields(
    state: InputFieldModel,
    initialState: InputFieldModel,
    nameFieldState: PrimaryButtonModel,
) {
    val colorScheme = LocalColorScheme.current
    val defaultPadding = AppDimens.SpaceMidLarge
    val defaultSpace = AppDimens.SpaceLargeAlt
    Column(
        modifier = Modifier
            .padding(
                start = defaultPadding,
                end = defaultPadding,
                bottom = defaultPadding
            )
    ) {
        // The editable name field reflects formState, including any error text set by validation,
        // and is enabled by its own isEnabled flag.
        FormInputTextFieldWithAction(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = defaultSpace),
            model = state,
            enabled = state.isEnabled,
            focusRequester = FocusRequester(),
            nextFocusRequester = FocusRequester(),
        )
        // The second field shows initialFormState, which the view model keeps separate from the
        // edited name.
        FormInputFieldWithAction(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = defaultSpace),
            model = initialState,
            enabled = initialState.isEnabled
        )
        Spacer(modifier = Modifier.height(defaultSpace))
        ColoredPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            primaryButtonModel = nameFieldState,
            textColor = colorScheme.primaryText,
            borderColor = colorScheme.primaryText
        )
    }
}
