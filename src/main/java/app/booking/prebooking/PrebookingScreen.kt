/*
 * Builds the prebooking payment authorization screen from the view model's state flow.
 * PrebookingScreen collects the state and wires the sheet's primary, secondary and dismiss actions
 * to the view model. It also shows a payment picker while showPaymentMethodSelector is set.
 * PrebookingContent puts a toolbar with the summary behind a modal bottom sheet whose content
 * animates between bottomSheetState values.
 */
package app.booking.prebooking

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.dialog.PaymentPicker
import app.dialogs.PreBookingCancellationConfirmationEvent
import fi.taksitampere.mobile.R
import app.ui.components.AppToolbar
import app.core.OneShotEvent
import app.model.TopBarModel
import app.utils.getString

@Composable
fun PrebookingScreen(viewModel: PrebookingPaymentAuthorizationViewModel) {

    // collectAsState recomposes the screen each time the view model emits a new state.
    val state = viewModel.state.collectAsState()

    PrebookingContent(
        state = state.value,
        onPrimary = { viewModel.authorizePayment() },
        onSecondary = {
            val dialogEvent = PreBookingCancellationConfirmationEvent(
                viewModel.getString(R.string.preBookConfirmation_dialog_title_cancel),
                viewModel.getString(R.string.preBookConfirmation_dialog_text_cancel),
                CancelBookingReference(viewModel),
                null
            )
            viewModel.dialogEvent.postValue(
                OneShotEvent(dialogEvent)
            )
        },
        onDismiss = {
            viewModel.setPaymentInProgress(true)
        }
    )
    // The picker gets the current method and two callbacks. OnPrebookingUpdatedAction applies a
    // selection and clears the in-progress flag.
    AnimatedVisibility(visible = state.value.showPaymentMethodSelector) {
        PaymentPicker(
            state.value.bookingPaymentMethod,
            false,
            OnPrebookingUpdatedAction(viewModel),
            PaymentMethodSheetAction(viewModel)
        )
    }
}

@Composable
fun PrebookingContent(
    state: PrebookingPaymentAuthorizationScreenState,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Any state other than SUCCESS starts the sheet hidden. For example, LOADING gives Hidden, and
    // once SUCCESS arrives initialValue becomes Expanded and the remembered sheet state is
    // rebuilt.
    val isSuccess = state.screenLoadingState == ViewState.SUCCESS
    val initialValue = if (isSuccess) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden
    // The sheet never accepts a state change requested by the user.
    val confirmValueChange: (ModalBottomSheetValue) -> Boolean = remember { { _: ModalBottomSheetValue -> false } }
    val density = LocalDensity.current
    // Rebuilt when loading ends, so the sheet opens once the booking is there.
    val sheetState = remember(initialValue) { ModalBottomSheetState(initialValue, density, confirmValueChange, SwipeableDefaults.AnimationSpec, false) }
    // Radius in dp, applied only to the sheet's two top corners.
    val sheetCornerRadius = 20f
    ModalBottomSheetLayout(
        sheetContent = {
            AnimatedContent(targetState = state.bottomSheetState, label = "") { sheet ->
                PrebookingPaymentSheet(sheet, state, onPrimary, onSecondary, onDismiss)
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = sheetCornerRadius.dp, topEnd = sheetCornerRadius.dp)
    ) {
        // The toolbar gets one boolean per ViewState, in the order LOADING, SUCCESS, ERROR, and
        // exactly one of them is true for those three states.
        AppToolbar(
            Modifier.fillMaxSize(),
            state.screenLoadingState == ViewState.LOADING,
            isSuccess,
            state.screenLoadingState == ViewState.ERROR,
            TopBarModel(stringResource(R.string.prebook_screen_title), null, null, null, null)
        ) {
            PrebookingSummary(state)
        }
    }
}
