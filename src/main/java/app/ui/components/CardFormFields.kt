package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import components.LoadingState

/**
 * A typed form field with its keyboard (the card form's number, expiry, CVC, name and country): the text field
 * with an action, [FormInputTextFieldWithAction], enabled as its model says.
 */
@Composable
fun FormInputFieldWithAction(
    modifier: Modifier = Modifier,
    model: InputFieldModel,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = FormInputTextFieldWithAction(
    modifier = modifier, enabled = model.isEnabled, model = model,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
)

/** The primary button drawn from its [model]. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, model: PrimaryButtonModel) =
    PrimaryButton(modifier = modifier, primaryButtonModel = model)

/** The spinner shown while a form's content loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = LoadingState(modifier)

/** The error shown in place of a form's content that failed to load. */
@Composable
fun ErrorView(modifier: Modifier = Modifier) = ErrorScreen(modifier)
