/*
 * Draws the flight-details form as a dialog with a close button. The view model's state is read
 * here, passed down to a layout that puts a scrollable column of fields above a save button pinned
 * to the bottom, and recomposed as it changes. The IME Next action carries focus in order: airline
 * field, then flight field, then destination field, then save button. The clickable field is
 * skipped because it has no FocusRequester.
 */
package app.caltarix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.components.ClickableInputField
import app.ui.components.DialogScreen
import app.ui.components.InputField
import app.ui.components.PrimaryButton
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens as Dimens
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel

@Composable
internal fun CaltaRixScreen(viewModel: CaltaRixViewModel2) {
    // Until the LiveData emits, an empty ToolbarModel stands in.
    val formState by viewModel.toolbarState.observeAsState(ToolbarModel())
    // These are delegated reads of the view model's field states, and any of them may be null when
    // passed on.
    val airline by viewModel.airlineState
    val flightNumber by viewModel.flightNumberState
    // registrationState is shown as the pickup-time field, the clickable field in the row.
    val pickupTime by viewModel.registrationState
    val destination by viewModel.destinationState
    // Until the LiveData emits, the button has empty text and a click that does nothing.
    val saveButton by viewModel.saveButtonState.observeAsState(PrimaryButtonModel("", onClick = {}))
    AppTheme {
        CaltaRixForm(formState, airline, flightNumber, pickupTime, destination, saveButton)
    }
}

@Composable
private fun CaltaRixForm(toolbarState: ToolbarModel, airlineState: InputFieldModel?, flightNumberState: InputFieldModel?, pickupTime: InputFieldModel?, destinationState: InputFieldModel?, saveButtonState: PrimaryButtonModel) {
    // isLoading is fixed to false, so this dialog never shows DialogScreen's loading state.
    DialogScreen(isLoading = false, showCloseButton = true, isFullScreen = false, toolbarModel = toolbarState) {
        CaltaRixContent(airlineState, flightNumberState, pickupTime, destinationState, saveButtonState)
    }
}

@Composable
internal fun CaltaRixContent(airline: InputFieldModel?, flight: InputFieldModel?, pickupTime: InputFieldModel?, arrivalAirport: InputFieldModel?, saveButton: PrimaryButtonModel) {
    // The requesters are remembered so they survive recomposition. passengerNameRequester belongs
    // to the destination field, and gateRequester belongs to the save button.
    val airlineRequester = remember { FocusRequester() }
    val flightRequester = remember { FocusRequester() }
    val passengerNameRequester = remember { FocusRequester() }
    val gateRequester = remember { FocusRequester() }
    ConstraintLayout(Modifier.fillMaxSize().padding(Dimens.screenPadding)) {
        // There are two references: the column is bounded below by the button's top, and the
        // button sits at the parent's bottom.
        val (formRef, buttonRef) = createRefs()
        // The constraint object is rebuilt only when buttonRef changes. With the height filled to
        // the constraints, verticalScroll lets a tall form scroll instead of overlapping the
        // button.
        Column(
            Modifier.constrainAs(formRef, remember(buttonRef) { AirlineConstraintLambda(buttonRef) })
                .verticalScroll(rememberScrollState())
        ) {
            InputField(
                Modifier.padding(bottom = Dimens.verticalSpacing),
                true,
                airline,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = airlineRequester,
                nextFocusRequester = flightRequester
            )
            // Both fields have weight 1f, so they split the width left after the spacing evenly.
            // The IntrinsicSize.Min height gives the row one shared height for both.
            Row(
                Modifier.height(IntrinsicSize.Min).fillMaxWidth().padding(bottom = Dimens.verticalSpacing),
                horizontalArrangement = Arrangement.spacedBy(Dimens.horizontalSpacing)
            ) {
                // The flight field capitalises every character and has autocorrect off. Next from
                // here jumps to the destination field.
                InputField(
                    Modifier.weight(1f),
                    true,
                    flight,
                    keyboardOptions = KeyboardOptions(KeyboardCapitalization.Characters, false, KeyboardType.Text, ImeAction.Next),
                    focusRequester = flightRequester,
                    nextFocusRequester = passengerNameRequester
                )
                // This field has no focus requester, so it is left out of the keyboard focus
                // chain.
                ClickableInputField(Modifier.weight(1f), true, pickupTime)
            }
            // Next from the destination field moves focus to the save button.
            InputField(
                Modifier.padding(bottom = Dimens.verticalSpacing),
                true,
                arrivalAirport,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = passengerNameRequester,
                nextFocusRequester = gateRequester
            )
        }
        // The button uses the shared EndConstraintLambda instance and receives gateRequester, so
        // it is the last stop in the focus chain.
        PrimaryButton(
            Modifier.constrainAs(buttonRef, EndConstraintLambda.INSTANCE)
                .fillMaxWidth()
                .focusTarget()
                .focusRequester(gateRequester),
            saveButton
        )
    }
}
