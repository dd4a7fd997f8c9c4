/*
 * Renders the custom-fields step of a booking. CustomFieldsScreen turns the view model's LiveData
 * into Compose state and hands plain values to CustomFieldsContent, which wraps CustomFieldsList
 * in AppToolbar. The list gives each row its own FocusRequester plus the next row's, so focus can
 * move forward from row to row. Each row picks a form input by the model's runtime type and passes
 * the model's inputFieldModel with an ImeAction.Next keyboard.
 */
package app.booking.customfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import app.model.AddressInputModelProvider
import app.model.CustomFieldSelectModel
import app.model.CustomFieldTextModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.FormInputTextField
import app.ui.components.FormInputTextFieldWithAction
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme

@Composable
fun CustomFieldsScreen(viewModel: CustomFieldsViewModel) {
    // Each value starts from its initial argument until the LiveData emits, so the first frames
    // show no loading, idle or error state, a default ToolbarModel and no fields.
    val isLoading = viewModel.loadingState.observeAsState(initial = false)
    val isIdle = viewModel.idleState.observeAsState(initial = false)
    val isError = viewModel.errorState.observeAsState(initial = false)
    val stateLiveData = viewModel.screenStateLiveData.observeAsState(initial = ToolbarModel())
    val customFieldsLiveData = viewModel.fieldsLiveData.observeAsState(initial = emptyList())

    AppTheme {
        CustomFieldsContent(
            isLoading = isLoading.value,
            isIdle = isIdle.value,
            isError = isError.value,
            toolbarModel = stateLiveData.value,
            customFields = customFieldsLiveData.value
        )
    }
}

@Composable
fun CustomFieldsContent(
    isLoading: Boolean,
    isIdle: Boolean,
    isError: Boolean,
    toolbarModel: ToolbarModel,
    customFields: List<AddressInputModelProvider>
) {
    // The three flags and the toolbar model go to AppToolbar by position, so their order must
    // match its parameters; the field list is its content slot.
    AppToolbar(
        Modifier,
        isLoading,
        isIdle,
        isError,
        toolbarModel
    ) {
        CustomFieldsList(customFields)
    }
}

@Composable
fun CustomFieldsList(customFields: List<AddressInputModelProvider>) {
    // Index-aligned with customFields, so focusRequesters[i] belongs to row i; remember runs once
    // per field in list order, which ties each requester to its call position.
    val focusRequesters = customFields.map { remember { FocusRequester() } }
    LazyColumn(
        modifier = Modifier.padding(
            start = AppDimens.SpaceMidLarge,
            end = AppDimens.SpaceMidLarge,
            bottom = AppDimens.SpaceMidLarge
        ),
        verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceMediumAlt2)
    ) {
        itemsIndexed(customFields) { index, customField ->
            val focusRequester = focusRequesters[index]
            // getOrNull gives the last row no next target: with three fields, index 2 looks up
            // index 3 and gets null.
            val nextFocusRequester = focusRequesters.getOrNull(index + 1)
            // A CustomFieldTextModel gets ChoiceCustomField, the action variant of the input, and
            // a CustomFieldSelectModel gets TextCustomField; any other provider type emits nothing
            // for its row.
            when (customField) {
                is CustomFieldTextModel -> {
                    ChoiceCustomField(
                        field = customField,
                        focusRequester = focusRequester,
                        nextFocusRequester = nextFocusRequester
                    )
                }
                is CustomFieldSelectModel -> {
                    TextCustomField(
                        field = customField,
                        focusRequester = focusRequester,
                        nextFocusRequester = nextFocusRequester
                    )
                }
            }
        }
    }
}

/**
 * Takes a select model; its suggestion list is hidden through the model (onDismissSuggestions).
 */
@Composable
fun TextCustomField(
    modifier: Modifier = Modifier,
    field: CustomFieldSelectModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null
) {
    // The model's inputFieldModel is passed straight through, so what the field shows and how it
    // reacts come entirely from that model.
    FormInputTextField(
        modifier = modifier,
        enabled = true,
        field.inputFieldModel,
        KeyboardOptions(imeAction = ImeAction.Next),
        KeyboardActions.Default,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
    )
}

@Composable
fun ChoiceCustomField(
    modifier: Modifier = Modifier,
    field: CustomFieldTextModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null
) {
    // Same wiring as TextCustomField but through FormInputTextFieldWithAction; nextFocusRequester
    // is null for the last row.
    FormInputTextFieldWithAction(
        modifier = modifier,
        enabled = true,
        field.inputFieldModel,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions.Default,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester

    )
}
