package app.ui.cancellationreason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import fi.taksitampere.mobile.R

@Composable
fun CancellationReasonScreen(viewModel: CustomCancellationReasonViewModel) {
    // Until the LiveData emits, an untitled button with a no-op click stands in, so the first
    // frame never triggers a submit.
    val state by viewModel.confirmButtonState.observeAsState(
        PrimaryButtonModel(
            title = "",
            onClick = EmptyCallbackLambda()
        )
    )
    // Compose state, read directly; each text change recomposes the field.
    val state2 by viewModel.otherReasonState

    AppTheme {
        OtherReasonContent(state2, state)
    }
}

@Composable
fun OtherReasonContent(state: InputFieldModel, config: PrimaryButtonModel) {
    // Remembered so the same field handle survives recomposition and keeps focus state.
    val inputFieldHandle = remember { h1.r_2() }
    Column(modifier = androidx.compose.foundation.layout.d_2.d(Modifier, AppDimens.screenPadding)) {
        Text(
            text = stringResource(R.string.cancellation_option_other_why),
            modifier = androidx.compose.foundation.layout.e_2.f(Modifier, 1.0f),
            color = MaterialTheme.colors.onSurface,
            style = AppTypography.emphasized.title
        )
        Spacer(androidx.compose.foundation.layout.e_2.h(Modifier, AppDimens.titleSpacing))
        Text(
            text = stringResource(R.string.cancellation_option_other_description),
            modifier = androidx.compose.foundation.layout.e_2.f(Modifier, 1.0f),
            color = MaterialTheme.colors.onSurface,
            style = AppTypography.regular.description
        )
        Spacer(androidx.compose.foundation.layout.e_2.h(Modifier, AppDimens.sectionSpacing))
        // The field gets its own modifier chain, unlike the full-width texts and button around it.
        TextInputField(
            state,
            androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.e_2.b(Modifier, 0.0f, 128, 1)),
            inputFieldHandle
        )
        Spacer(androidx.compose.foundation.layout.e_2.h(Modifier, AppDimens.sectionSpacing))
        PrimaryButton(androidx.compose.foundation.layout.e_2.f(Modifier, 1.0f), config)
    }
}
