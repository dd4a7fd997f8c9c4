/*
 * Shows a modal dialog where the user types a custom tip amount, with a currency code from a view
 * model's UI state in front of the field. The outer composable only collects that state and passes
 * the caller's callbacks on to the content composable, which keeps the text being edited in its
 * own remembered state. Each keystroke replaces that state, and both the keyboard Done action and
 * the save button hand the current text to setValue. After composition, the dialog focuses the
 * field and then shows the software keyboard.
 */
package app.dallelor.custominput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens as Dimens
import app.ui.components.PrimaryButton
import app.model.PrimaryButtonModel
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.delay

@Composable
fun CustomTipInputDialog(
    value: String,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit
) {

    val viewModel: CustomTipInputDialogViewModel = viewModel()
    // collectAsState recomposes on each new UI state, so a changed currency code updates the
    // leading icon.
    val uiState = viewModel.uiState.collectAsState().value

    CustomTipInputDialogContent(
        value = value,
        setShowDialog = setShowDialog,
        setValue = setValue,
        currencyCode = uiState.currencyCode
    )
}

/**
 * Takes the currency code as a plain argument, so this content can be composed without a view
 * model.
 */
@Composable
internal fun CustomTipInputDialogContent(
    value: String,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit,
    currencyCode: String
) {
    // Seeded from value only on first composition: remember has no key, so later changes to value
    // do not reset text the user has already typed.
    val valueState = remember { mutableStateOf(value) }

    // Request focus for the TextField
    val focusRequester = remember { FocusRequester() }
    // Null when no software keyboard controller is available; the keyboard is then not shown.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Tapping outside or pressing back asks the caller to hide the dialog, and the typed text is
    // not passed to setValue on this path.
    Dialog(
        onDismissRequest = { setShowDialog(false) },
    ) {
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.surface)
                .padding(Dimens.spacingMedium),
            contentAlignment = Alignment.Center
        ) {
            Column {
                Text(
                    text = stringResource(R.string.elnoVia_screen_custom_tip_title),
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.title
                )
                Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                TextField(
                    value = valueState.value,
                    onValueChange = TipInputTextChangeLambda(valueState),
                    modifier = Modifier.focusRequester(focusRequester),
                    textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.primaryText),
                    placeholder = CustomTipInputComposables.hintComposable,
                    leadingIcon = { Text(text = currencyCode) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = TipInputValueSubmitLambda(setValue, valueState)
                    )
                )
                Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    primaryButtonModel = PrimaryButtonModel(
                        title = stringResource(R.string.generic_save),
                        onClick = TipInputSaveAction(setValue, valueState)
                    )
                )
            }
        }
    }
    // Keyed on Unit, so focus and keyboard are requested once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        delay(100) // Let the focus settle before showing the keyboard
        keyboardController?.show()
    }
}
