/*
 * Renders the custom tip bottom sheet: a close icon over the title, a numeric amount field and a
 * primary button, all bound to SetTipBookingViewModel. TipBottomSheetScreen observes the view
 * model's button model and amount field state and hands them to TipBottomSheetContent with
 * callbacks, so the content keeps no state beyond focus handling. Typed text goes up as a plain
 * string through onAmountInput, and the view model's TextFieldValue comes back down as the shown
 * value. The keyboard's Done action and the button run the same onClick from the button model.
 */
package app.hilt.tip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.model.PrimaryButtonModel
import app.elnovia.driverdetails.TitleText
import app.ui.components.PrimaryButton
import app.ui.util.cellBorder as outlineBorder
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens.HeightMediumAlt as HeightMediumAlt2
import app.ui.theme.AppDimens.RippleRadius as RippleRadiusSmall
import app.ui.theme.AppDimens.SpaceWide as SpaceExtraLarge
import app.ui.theme.AppDimens.SpaceLargeAlt
import app.ui.theme.AppDimens.SpaceMidLarge
import app.ui.theme.AppDimens.SpaceTwelve
import fi.taksitampere.mobile.R
import kotlinx.coroutines.delay

@Composable
fun TipBottomSheetScreen(viewModel: SetTipBookingViewModel) {
    // Until the LiveData has a value, the model is a disabled button with empty text and a click
    // that does nothing, so the keyboard's Done action is turned off as well.
    val screenState by viewModel.screenState.observeAsState(
        PrimaryButtonModel("", isEnabled = false, onClick = {})
    )
    // Read through by, so the screen recomposes whenever the view model's amount field state
    // changes.
    val textFieldValue by viewModel.amountFieldState
    AppTheme {
        TipBottomSheetContent(
            sheetState = screenState,
            textState = textFieldValue,
            onValueChange = viewModel::onAmountInput,
            onClose = viewModel::requestDismiss,
        )
    }
}

@Composable
fun TipBottomSheetContent(
    sheetState: PrimaryButtonModel,
    textState: TextFieldValue,
    onValueChange: (String) -> Unit,
    onClose: () -> Unit,
) {
    // Remembered so the same requester survives recomposition and the launched effect below
    // focuses the field it is attached to.
    val focusRequester = remember { FocusRequester() }
    // May be null when no software keyboard controller is available, hence the safe calls on it.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = Modifier.imePadding()) {
        Box {
            // Shares the Box with the title and is aligned top-end over it; the unbounded ripple
            // with a fixed radius keeps touch feedback around the icon, and the click goes
            // straight to onClose.
            Icon(
                painter = painterResource(id = R.drawable.ic_clear),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = SpaceTwelve, end = SpaceTwelve)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = RippleRadiusSmall),
                        role = Role.Button,
                        onClick = onClose
                    ),
                tint = AppTheme.colors.iconPrimary
            )
            TitleText(
                stringResource(id = R.string.elnoVia_screen_custom_tip_title),
                modifier = Modifier.padding(
                    start = SpaceMidLarge,
                    top = SpaceMidLarge,
                    end = SpaceMidLarge,
                    bottom = SpaceLargeAlt
                )
            )
        }
        Row(
            modifier = Modifier
                .padding(horizontal = SpaceMidLarge)
                .fillMaxWidth()
                .defaultMinSize(minHeight = HeightMediumAlt2)
                .outlineBorder(1, AppTheme.colors.borderPrimary, AppTheme.shapes.small)
        ) {
            Text(
                text = stringResource(id = R.string.elnoVia_screen_custom_tip_input),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = SpaceLargeAlt),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.regular.body
            )
            // Only the new text is passed up, so selection and composition changes are dropped,
            // and the field shows whatever TextFieldValue the view model holds afterwards; if it
            // keeps the old value, the typed text does not appear. Done is offered only while the
            // button is enabled, and onDone runs the button's click and then hides the keyboard.
            BasicTextField(
                value = textState,
                onValueChange = { onValueChange(it.text) },
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(end = SpaceLargeAlt)
                    .focusRequester(focusRequester),
                textStyle = AppTheme.typography.regular.display2.copy(color = AppTheme.colors.primaryText),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (sheetState.isEnabled) ImeAction.Done else ImeAction.None
                ),
                keyboardActions = KeyboardActions(onDone = {
                    sheetState.onClick()
                    keyboardController?.hide()
                }),
                cursorBrush = SolidColor(AppTheme.colors.accent)
            )
        }
        // Label, enabled state and click all come from the same model the Done action uses, so
        // button and keyboard stay in step.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SpaceMidLarge,
                    top = SpaceLargeAlt,
                    end = SpaceMidLarge,
                    bottom = SpaceExtraLarge
                ),
            primaryButtonModel = sheetState
        )
    }
    // Keyed on a constant, so it runs once when the content enters composition, not on
    // recomposition, and is cancelled if the content leaves first.
    LaunchedEffect(true) {
        // Focus and the keyboard follow 100 ms after the content first composes rather than on the
        // first frame.
        delay(100)
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
