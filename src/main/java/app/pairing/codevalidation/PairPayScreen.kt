/*
 * Builds the pair-with-driver screen in Compose. PairPayScreen observes the view model's LiveData,
 * replaces missing values with defaults and hands plain values and handler objects to
 * PairPayContent. PairPayContent keeps the entered code in a remembered Compose state and forwards
 * every edit to CodeChangeHandler. The Done key and the submit button both pass that state's
 * current value to CodeSubmitHandler2. The toolbar's resend action drives the view model directly,
 * and loading, error and button state come back only through the observed LiveData.
 */
package app.pairing.codevalidation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.analytics.PairPayResendCodeEvent
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.PairingStatus
import app.ui.components.PrimaryButton
import app.ui.components.WaveAnimation
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import booking.model.InlineErrorViewModel
import com.belronex.passengerapp.presentation.base.trackEvent
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A null title is shown as an empty Text; the Text is not hidden.
 */
@Composable
fun PairPayTitle(title: String?, modifier: Modifier = Modifier) {
    WaveAnimation(modifier = modifier) {
        Text(text = title ?: "")
    }
}

@Composable
fun PairPayScreen(
    viewModel: PairingCodeValidationViewModel
) {
    // observeAsState yields null until its LiveData holds a value, so each value read here needs a
    // fallback before use.
    val loadingState by viewModel.loadingState.observeAsState()
    val uiState by viewModel.uiState.observeAsState()
    val resendEnabled by viewModel.resendEnabled.observeAsState()

    // Submit is enabled only when this equals PairingStatus.ENABLED; any other status, or null,
    // disables it.
    val buttonState by viewModel.submitButtonState.observeAsState()
    val error by viewModel.errorMessage.observeAsState()


    // Treated as not loading while the LiveData is still empty.
    val isLoading = loadingState ?: false
    // Resend counts as enabled while resendEnabled is empty. A click clears the error, resets
    // resendSucceeded and sets isResending before any work starts, so the new attempt shows at
    // once.
    AppToolbar(
        modifier = Modifier.padding(top = AppDimens.spacingMedium),
        isLoading = isLoading,
        showContent = true,
        showError = false,
        toolbar = ToolbarModel(
            title = stringResource(R.string.pair_pay_title_pair_with_driver),
            toolbarNavigationIconModel = ActionButton(
                icon = R.drawable.ic_arrow_left,
                onClick = { viewModel.onBackClicked() }
            ),
            toolbarAction = FeesInfoRow(
                text = stringResource(R.string.pair_pay_code_resend_button),
                enabled = resendEnabled ?: true,
                onClick = {
                    viewModel.trackEvent(viewModel.analytics, PairPayResendCodeEvent)
                    viewModel.errorMessage.postValue(null)
                    viewModel.resendSucceeded.postValue(false)
                    viewModel.isResending.postValue(true)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Runs off the main thread; onResendCompleted follows through
                        // invokeOnCompletion on success, failure or cancellation.
                        viewModel.resendPairingCode()
                    }.invokeOnCompletion { viewModel.onResendCompleted() }
                }
            )
        ),
        color = AppTheme.colors.primary
    ) {
        // A missing driver name stays null, while a missing vehicle or plate becomes an empty
        // string. Both handlers are created anew on each recomposition of this screen.
        PairPayContent(
            modifier = Modifier.padding(AppDimens.spacingMedium),
            title = uiState?.driverName?.value,
            subtitle = uiState?.vehicleDescription?.value ?: "",
            description = uiState?.licensePlate?.value ?: "",
            error = error,
            isSubmitEnabled = buttonState == PairingStatus.ENABLED,
            onCodeChanged = CodeChangeHandler(viewModel),
            onSubmit = CodeSubmitHandler2(viewModel)
        )
    }
}

@Composable
fun PairPayContent (
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String,
    description: String,
    error: InlineErrorViewModel?,
    isSubmitEnabled: Boolean,
    onCodeChanged: (String) -> Unit,
    onSubmit: (String) -> Unit
) {
    // The field shows only this local state and never reads pairingCodeInput back, so it starts
    // empty on each first composition.
    val codeState = remember { mutableStateOf("") }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
        PairPayTitle(
            title = title,
            modifier = Modifier.size(38.dp)
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
        Text(
            text = subtitle,
            color = AppTheme.textColors.primary,
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
        Text(
            text = description,
            color = AppTheme.textColors.primary,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
        val colors = TextFieldDefaults.outlinedTextFieldColors(textColor = AppTheme.textColors.primary)
        // Number sets only the keyboard layout; onValueChange does not filter the value, so pasted
        // non-digit text still reaches the view model.
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        // The Done key submits codeState's value, and unlike the button it does not check
        // isSubmitEnabled. It is remembered with onSubmit and codeState as keys, so it is rebuilt
        // whenever either changes.
        val onDone = remember(onSubmit, codeState) { FieldValueCallback(codeState, onSubmit) }
        // The field displays codeState.value, so the local write is what makes typed text appear;
        // the call after it mirrors the text to the view model.
        val onValueChange = remember(onCodeChanged, codeState) {
            { value: String ->
                codeState.value = value
                onCodeChanged(value)
            }
        }
        OutlinedTextField(
            value = codeState.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { PairPayCodePlaceholder() },
            leadingIcon = { PairPayCodeIcon() },
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = onDone),
            singleLine = true,
            maxLines = 1,
            colors = colors
        )
        // The error block and its spacer appear only for a non-null InlineErrorViewModel. A null
        // error text inside it still renders as an empty line.
        if (error != null) {
            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
            Text(
                text = error.error ?: "",
                color = AppTheme.textColors.error
            )
        }
        Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
        val submitText = stringResource(R.string.pair_pay_code_submit_button)
        // codeState is read when the button is clicked, not when the lambda is built, so the
        // latest text is always submitted.
        val onSubmitClick = remember(onSubmit, codeState) { { onSubmit(codeState.value) } }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            primaryButtonModel = PrimaryButtonModel(
                title = submitText,
                isEnabled = isSubmitEnabled,
                onClick = onSubmitClick
            )
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
        // The explanation is always shown below the button, whatever the validation state.
        Text(
            text = stringResource(R.string.pair_pay_pair_explanation),
            color = AppTheme.colors.secondaryText
        )
    }
}
