/*
 * Renders the card details form from a view model. CardDetailsScreen reads three LiveData flags
 * and a StateFlow of UI state, then hands them as plain values to CardDetailsSurface, which picks
 * the form, a loading indicator or an error view. CardDetailsContent lays out the card fields from
 * InputFieldModel instances. It routes both the save button and the country field's keyboard Done
 * action through one callback, which hides the soft keyboard and then calls the view model's
 * onLaunchRequested. State moves down as parameters, and that save callback is the only event
 * passed back up.
 */
package app.carddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.model.InputFieldModel
import app.model.ToolbarModel
import app.model.PrimaryButtonModel
import app.ui.components.ErrorView
import app.ui.components.FormInputFieldWithAction
import app.ui.components.FormInputTextField
import app.ui.components.LoadingIndicator
import app.ui.components.PrimaryButton
import app.ui.components.ToolbarHeader
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import fi.taksitampere.mobile.R

@Composable
fun CardDetailsScreen(viewModel: CardDetailsViewModel) {

    // Each LiveData flag reads false until its first value arrives, so on the first frames none of
    // the three branches below may be drawn and only the toolbar appears.
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isError by viewModel.errorState.observeAsState(false)
    val isIdle by viewModel.idleState.observeAsState(false)
    // collectAsState with no initial value reads the current value of a StateFlow, so uiState is
    // never absent; the optional field models inside it can still be null.
    val uiState by viewModel.uiState.collectAsState()

    AppTheme {
        // CardDetailsSurface receives only plain values and a callback, so it can be called with
        // fixed inputs and no view model.
        CardDetailsSurface(
            isLoading = isLoading,
            isError = isError,
            isIdle = isIdle,
            toolbarModel = uiState.toolbarModel,
            cardNumberState = uiState.cardNumberState,
            expirationState = uiState.expirationState,
            cvcState = uiState.cvcState,
            nameState = uiState.nameState,
            postalCodeState = uiState.postalCodeState,
            countryState = uiState.countryState,
            isSaveButtonLoading = uiState.isSaveButtonLoading,
            onSaveClick = viewModel::onLaunchRequested
        )
    }
}

@Composable
fun CardDetailsSurface(
    isLoading: Boolean,
    isError: Boolean,
    isIdle: Boolean,
    toolbarModel: ToolbarModel,
    cardNumberState: InputFieldModel,
    expirationState: InputFieldModel,
    cvcState: InputFieldModel,
    nameState: InputFieldModel?,
    countryState: InputFieldModel?,
    postalCodeState: InputFieldModel?,
    isSaveButtonLoading: Boolean,
    onSaveClick: () -> Unit
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize(),
        ) {
            Spacer(Modifier.height(AppDimens.SpaceMediumAlt2))
            // The toolbar is drawn in every state, including when none of the three flags is set.
            ToolbarHeader(toolbarModel)
            // The flags are checked in the order idle, loading, error, so idle wins when several
            // are true. For example, isIdle = true with isLoading = true shows the form, not the
            // spinner. If all three are false, nothing follows the toolbar.
            if (isIdle) {
                CardDetailsContent(
                    cardNumberState = cardNumberState,
                    expirationState = expirationState,
                    cvcState = cvcState,
                    nameState = nameState,
                    countryState = countryState,
                    postalCodeState = postalCodeState,
                    isSaveButtonLoading = isSaveButtonLoading,
                    onSaveClick = onSaveClick
                )
            } else if (isLoading) {
                // align works here because this call runs in the Column scope; the spinner is
                // centred horizontally with large vertical padding.
                LoadingIndicator(
                    Modifier
                        .padding(vertical = dimensionResource(R.dimen.padding_large))
                        .align(Alignment.CenterHorizontally)
                )
            } else if (isError) {
                ErrorView(Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CardDetailsContent(
    cardNumberState: InputFieldModel,
    expirationState: InputFieldModel,
    cvcState: InputFieldModel,
    nameState: InputFieldModel?,
    countryState: InputFieldModel?,
    postalCodeState: InputFieldModel?,
    isSaveButtonLoading: Boolean,
    onSaveClick: () -> Unit,
) {
    // This can be null when no software keyboard controller is available; the safe call below then
    // skips hiding but still saves.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard before saving
    val onSubmit: () -> Unit = {
        keyboardController?.hide()
        onSaveClick()
    }

    // This Spacer and the Column below are emitted straight into the caller's Column, because this
    // composable has no root layout of its own.
    Spacer(Modifier.height(AppDimens.SpaceMediumAlt2))
    // Only this inner Column scrolls, and the toolbar above it stays fixed. Children are spaced by
    // SpaceLargeAlt, on top of any bottom padding a single field adds.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = AppDimens.SpaceMedium,
                top = AppDimens.SpaceLarge,
                end = AppDimens.SpaceMedium,
                bottom = AppDimens.SpaceMedium
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceLargeAlt)
    ) {
        // The card number, expiration and CVC fields are always shown, since their models are
        // non-null parameters.
        FormInputFieldWithAction(
            modifier = Modifier.fillMaxWidth(),
            model = cardNumberState,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
        )

        //row for adding credit card
        Row(modifier = Modifier.fillMaxWidth()) {
            // Weight 1f on both fields splits the row width in half. Each field adds
            // padding_xsmall on its inner side, so the gap between them is twice padding_xsmall.
            FormInputFieldWithAction(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(R.dimen.padding_xsmall)),
                model = expirationState,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            )

            FormInputFieldWithAction(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(R.dimen.padding_xsmall)),
                model = cvcState,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
            )
        }

        // Optional fields are shown only when present
        if (nameState != null) {
            FormInputFieldWithAction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppDimens.SpaceMediumAlt2),
                model = nameState,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )
        }

        // The postal code uses FormInputTextField, while every other field uses
        // FormInputFieldWithAction; it is enabled as its model says (the component's default is off).
        if (postalCodeState != null) {
            FormInputTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppDimens.SpaceMediumAlt2),
                enabled = postalCodeState.isEnabled,
                model = postalCodeState,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            )
        }

        if (countryState != null) {
            // The country field is the only one with ImeAction.Done, and its Done action runs
            // onSubmit. When countryState is null, no field submits from the keyboard and only the
            // button saves.
            FormInputFieldWithAction(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppDimens.SpaceMediumAlt2),
                model = countryState,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onSubmit() })
            )
        }
        Spacer(Modifier.weight(1f))

        // The button uses the same onSubmit as the keyboard path, so both routes hide the keyboard
        // before onLaunchRequested runs. isSaveButtonLoading comes from uiState and is only passed
        // through here.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.payments_screen_button_save),
                isLoading = isSaveButtonLoading,
                onClick = onSubmit
            )
        )
        Spacer(Modifier.height(AppDimens.SpaceLargeAlt))

        // The mandate text always appears below the button, using the theme's secondary text
        // colour and caption1 style.
        Text(
            text = stringResource(R.string.add_card_mandate_text),
            color = AppTheme.colors.secondaryText,
            style = AppTypography.caption1
        )
    }
}
