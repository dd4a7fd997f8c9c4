/*
 * Draws the onboarding name form from the view model's StateFlow and its loading LiveData. Every
 * field edit goes through one local helper. That helper writes the new value into the state and
 * then has the view model recompute the Continue flag, so the button's enabled state follows the
 * fields. Continue shows the loading state that the view model reports, and launches onSubmit in
 * the view model's scope.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.model.PrimaryButtonModel
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import fi.taksitampere.mobile.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The onboarding name screen: first name, last name and e-mail, and Continue, enabled once all
 * three are valid (the view model's form check); Continue saves them (onSubmit) and the flow moves on.
 */
@Composable
fun OnboardingNameScreen(viewModel: OnboardingNameViewModel) {
    // collectAsState recomposes on each state emission. loadingState is LiveData observed without
    // an initial value, so it starts null and the button falls back to false.
    val state by viewModel.state.collectAsState()
    val isLoading by viewModel.loadingState.observeAsState()

    // The order matters: updateContinueEnabled runs after the update, so it sees the edited value.
    // StateFlow.update applies the change atomically against the latest state.
    fun edit(change: (OnboardingScreenState) -> OnboardingScreenState) {
        viewModel.state.update(change)
        viewModel.updateContinueEnabled()
    }

    Column(modifier = Modifier.fillMaxSize().padding(AppDimens.SpaceDefault)) {
        Text(text = stringResource(R.string.onboarding_name_title))
        // The fields are controlled. Each shows the state's value, so a keystroke appears only
        // after edit has written it into the state.
        OutlinedTextField(
            value = state.firstName,
            onValueChange = { value -> edit { it.copy(firstName = value) } },
            label = { Text(stringResource(R.string.onboarding_name_first_name)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.SpaceDefault),
        )
        OutlinedTextField(
            value = state.lastName,
            onValueChange = { value -> edit { it.copy(lastName = value) } },
            label = { Text(stringResource(R.string.onboarding_name_last_name)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.SpaceDefault),
        )
        OutlinedTextField(
            value = state.email,
            onValueChange = { value -> edit { it.copy(email = value) } },
            label = { Text(stringResource(R.string.onboarding_name_email)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.SpaceDefault),
        )
        // Enabled depends only on isContinueButtonEnabled, and a null loading value counts as
        // false. The click launches onSubmit in viewModelScope, so the save keeps running after
        // this composable leaves and is cancelled when the view model is cleared.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.SpaceLarge),
            model = PrimaryButtonModel(
                title = stringResource(R.string.continue_button_input),
                isLoading = isLoading ?: false,
                isEnabled = state.isContinueButtonEnabled,
                onClick = { viewModel.viewModelScope.launch { viewModel.onSubmit() } },
            ),
        )
    }
}
