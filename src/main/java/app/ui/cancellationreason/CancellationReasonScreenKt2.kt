/*
 * Draws the free-text cancellation sheet from two sources on the view model. confirmButtonState is
 * a LiveData observed as Compose state, and otherReasonState is a Compose MutableState. Either one
 * changing recomposes OtherReasonContent, which stacks a title, a description, the input field and
 * the confirm button in a padded column.
 */
package app.ui.cancellationreason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.ui.components.PrimaryButton
import app.ui.components.textInputField
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

@Composable
fun CancellationReasonScreen(viewModel: CustomCancellationReasonViewModel) {
    // This placeholder, with an empty title and a no-op click, is used only until the mapped
    // LiveData gives its first value once it is observed.
    val state by viewModel.confirmButtonState.observeAsState(
        PrimaryButtonModel(
            title = "",
            onClick = EmptyCallbackLambda()
        )
    )
    // Reading the delegate subscribes this composable, so each copy that the change handler writes
    // redraws the field.
    val state2 by viewModel.otherReasonState

    AppTheme {
        OtherReasonContent(state2, state)
    }
}

@Composable
fun OtherReasonContent(state: InputFieldModel, config: PrimaryButtonModel) {
    // Kept with remember so the same FocusRequester survives recompositions and stays attached to
    // the field.
    val inputFieldHandle = remember { FocusRequester() }
    Column(modifier = Modifier.padding(AppDimens.screenPadding)) {
        Text(
            text = stringResource(R.string.cancellation_option_other_why),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.title
        )
        Spacer(Modifier.height(AppDimens.titleSpacing))
        Text(
            text = stringResource(R.string.cancellation_option_other_description),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(AppDimens.sectionSpacing))
        // The minimum height of 128.dp gives a multi-line area even while the field is empty.
        textInputField(
            state,
            Modifier.fillMaxWidth().heightIn(min = 128.dp),
            inputFieldHandle
        )
        Spacer(Modifier.height(AppDimens.sectionSpacing))
        PrimaryButton(Modifier.fillMaxWidth(), config)
    }
}
