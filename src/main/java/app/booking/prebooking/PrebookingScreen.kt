package app.booking.prebooking

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.PaymentMethodSelector
import app.dialogs.PreBookingCancellationConfirmationEvent
import fi.taksitampere.mobile.R
import n0.t3_2
import n0.u3_2
import n0.u4_2
import app.ui.components.ScreenScaffold
import app.core.OneShotEvent
import app.model.TopBarModel
import app.ui2.getString

@Composable
fun PrebookingScreen(viewModel: PrebookingPaymentAuthorizationViewModel) {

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
    // The payment method selector is drawn over the content only while the state asks for it.
    AnimatedVisibility(visible = state.value.isPaymentMethodSelectionVisible) {
        PaymentMethodSelector(
            state.value.paymentMethods,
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
    val isSuccess = state.screenLoadingState == ViewState.SUCCESS
    // The sheet opens expanded only once loading has succeeded; while loading or on error it
    // starts hidden.
    val initialValue = if (isSuccess) u3_2.Expanded else u3_2.Hidden
    // The sheet never accepts a state change requested by the user.
    val confirmValueChange: (u3_2) -> Boolean = remember { { _: u3_2 -> false } }
    // Passing the always false check means swipes and scrim taps cannot hide or expand the sheet,
    // so only state changes move it.
    val sheetState = t3_2(u4_2.a, initialValue, confirmValueChange, false)
    val sheetCornerRadius = 20f
    ModalBottomSheetLayout(
        sheetContent = {
            AnimatedContent(targetState = state.sheet, label = "") { sheet ->
                PrebookingPaymentSheet(sheet, state, onPrimary, onSecondary, onDismiss)
            }
        },
        sheetState = sheetState,
        sheetShape = j0.g_2.d(sheetCornerRadius, sheetCornerRadius)
    ) {
        // The loading, success and error flags are each derived from the single
        // screenLoadingState, so at most one is true.
        ScreenScaffold(
            androidx.compose.foundation.layout.e_2.e(Modifier),
            state.screenLoadingState == ViewState.LOADING,
            isSuccess,
            state.screenLoadingState == ViewState.ERROR,
            TopBarModel(stringResource(R.string.prebook_screen_title), null, null, null, null)
        ) {
            PrebookingSummary(state)
        }
    }
}
