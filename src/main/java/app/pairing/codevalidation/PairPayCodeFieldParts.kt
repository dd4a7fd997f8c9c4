package app.pairing.codevalidation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.theme.AppTheme
import booking.model.InlineErrorViewModel

/**
 * The code field's placeholder text (the field's label resource).
 */
@Composable
fun PairPayCodePlaceholder() = PairingCodeComposables.fieldInputComposable()

/**
 * The code field's leading pairing icon.
 */
@Composable
fun PairPayCodeIcon() = PairingCodeComposables.pairingIconComposable()

/**
 * The code field alone, as [PairingCodeFieldComposable] draws it: starts from [code], shows [label] and
 * [placeholder], the inline error of [state] under it, and submits the typed code on the keyboard's Done.
 */
@Composable
fun PairPayContent(
    modifier: Modifier = Modifier,
    code: String,
    label: String,
    placeholder: String,
    state: InlineErrorViewModel,
    enabled: Boolean,
    onCodeChanged: (String) -> Unit,
    onSubmit: (String) -> Unit,
) {
    val codeState = remember { mutableStateOf(code) }
    Column(modifier = modifier) {
        OutlinedTextField(
            value = codeState.value,
            onValueChange = CodeChangedHandler(onCodeChanged, codeState),
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            leadingIcon = { PairPayCodeIcon() },
            isError = state.error != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = FieldValueCallback(codeState, onSubmit)),
            singleLine = true,
        )
        state.error?.let { Text(text = it, color = AppTheme.textColors.error) }
    }
}
