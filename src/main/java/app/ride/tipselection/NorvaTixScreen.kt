/*
 * Renders the post-ride tip flow in Compose, driven by the view model's uiState flow.
 * NorvaTixScreen collects that state and shows one of three things: a loading spinner, the tip
 * selection content, or a fallback tip screen when tipping is not allowed. Over the selection
 * content it stacks a shimmer layer whose body follows tipState through confirmation and thanks.
 * User actions reach the view model through its methods or by updating uiState directly, and a
 * local flag opens the custom-amount dialog. NorvaTixContent lays out the scrollable selection
 * column that the screen hosts.
 */
package app.ride.tipselection

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.dallelor.custominput.CustomTipInputDialog
import app.norvatix.ui.ConfirmTip
import app.norvatix.ui.NorvaTixContent
import app.norvatix.ui.ThanksContent
import app.norvatix.ui.tipScreen
import app.norvatix.ui.topBar
import app.ui.components.PaymentDetailModel
import app.ui.components.PrimaryButton
import app.ui.components.ShimmerContainer
import app.model.PrimaryButtonModel
import app.ixdario.FeeScreenContent
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.core.ActivityRoutes
import app.ride.tipselection.TipOption
import app.ride.tipselection.DalleLorTripScreenState
import app.ride.tipselection.DalleLorTripViewModel
import app.ride.tipselection.TipState
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fixed preset tip options, each built from a numeric amount, a display label and a true flag, in
 * that order.
 */
val tipOptions = listOf(
    TipOption( 0.0,"1 CAD", true ),
    TipOption( 1.0,"3 CAD", true ),
    TipOption( 3.0, "5 CAD", true ),
    TipOption( 5.0, "10 CAD", true )
)

@Composable
fun NorvaTixScreen(viewModel: DalleLorTripViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    // Held in composition rather than in uiState, so only this screen tracks whether the
    // custom-amount dialog is open.
    val showCustomTipField = remember{ mutableStateOf(false) }
    // Last measured size of the content box, used to size the shimmer overlay
    var height = 0

    AppTheme {
        if (uiState.value.isLoading) {
            Column(
                modifier = Modifier.fillMaxWidth(0.8f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(AppDimens.SpaceMediumAlt3))
                CircularProgressIndicator()
                Spacer(Modifier.height(AppDimens.SpaceMediumAlt3))
            }
        } else {
            // Records the box's measured pixel height so the shimmer overlay below can be sized to
            // cover the content.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .onGloballyPositioned { coordinates ->
                        height = coordinates.size.height
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Keyed on tipState, so the flag is recomputed on every state change. It is
                // visible for CONFIRM_TIP or any other state, and hidden only for SELECT_TIP.
                val showShimmer = remember(uiState.value.tipState) {
                    mutableStateOf(uiState.value.tipState != TipState.SELECT_TIP)
                }
                if(uiState.value.isTipAllowed) {
                    // The unnamed lambda fills the onDismiss parameter, which NorvaTixContent
                    // passes on as onCustomTipClick, so it opens the custom tip dialog rather than
                    // dismissing.
                    NorvaTixContent(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(AppDimens.SpaceLargeAlt),
                        viewModelState = uiState.value,
                        {showCustomTipField.value = true},
                        onTipChanged = { tip ->
                        viewModel.onTipSelected(tip)
                    },
                        onConfirm = { viewModel.onConfirmTip() },
                        onSelectTip = viewModel::onDismissClick
                    )

                    // Drawn after the content in the same TopStart box, so it stacks on top of it.
                    // The pixel height is divided by the system density to get dp; for example,
                    // 960 px at density 3.0 gives 320 dp.
                    ShimmerContainer(
                        modifier = Modifier.height(
                            (height / Resources.getSystem().displayMetrics.density).toInt().dp
                        ),
                        visible = showShimmer.value,
                        false,
                        content = {
                            when (uiState.value.tipState) {
                                // Nothing to draw here, and showShimmer is also false in this
                                // state.
                                TipState.SELECT_TIP -> {
                                }

                                TipState.CONFIRM_TIP -> {
                                    // onSendClick sets isLoadingCapturingTip before launching
                                    // sendTip on the IO dispatcher in viewModelScope. This way the
                                    // loading state shows at once, and the send runs in the view
                                    // model's scope rather than the composition's.
                                    ConfirmTip(
                                        uiState.value.currentTipAmount,
                                        uiState.value.driverName,
                                        uiState.value.cardName,
                                        uiState.value.dispatchId,
                                        uiState.value.date,
                                        isLoading = uiState.value.isLoadingCapturingTip,
                                        onSendClick = {
                                            viewModel.uiState.update { it.copy(isLoadingCapturingTip = true) }
                                            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.sendTip() }
                                        },
                                        onCloseClick = {
                                            viewModel.uiState.update {
                                                // Returning to SELECT_TIP changes the remember key
                                                // above, which resets showShimmer to false and
                                                // uncovers the selection content.
                                                it.copy(tipState = TipState.SELECT_TIP)
                                            }
                                        }
                                    )
                                }

                                else -> {
                                    // Handles every tipState other than SELECT_TIP and
                                    // CONFIRM_TIP.
                                    ThanksContent(
                                        uiState.value.driverName,
                                        onPaymentHistoryClick = { viewModel.navigate(ActivityRoutes.managePaymentMethodsRoute) },
                                        onCloseClick = { viewModel.onDismissClick() }
                                    )
                                }
                            }
                        }
                    )
                }else{
                    // Both the dismiss and the close actions map to onDismissClick here.
                    tipScreen(modifier = Modifier.fillMaxWidth(1f).padding(AppDimens.SpaceLargeAlt), tipScreenState = uiState.value, onDismissClick = viewModel::onDismissClick, onCloseClick = viewModel::onDismissClick)
                }
            }
        }

        if(showCustomTipField.value){
            // Opens with an empty value each time. A submitted value first hides the dialog and
            // then goes to onCustomTipChanged, while setShowDialog lets the dialog close itself.
            CustomTipInputDialog(
                value = "",
                setValue = {
                    showCustomTipField.value = false
                    viewModel.onCustomTipChanged(it)
                },
                setShowDialog = {
                    showCustomTipField.value = it
                }
            )
        }
    }
}

@Composable
fun NorvaTixContent(
    modifier: Modifier = Modifier,
    viewModelState: DalleLorTripScreenState,
    onDismiss: () -> Unit,
    onTipChanged: (TipOption) -> Unit,
    onConfirm: () -> Unit,
    onSelectTip: () -> Unit
) {
    // Scrolls so the fee breakdown, tip choices and send button stay reachable when they exceed
    // the available height.
    Column(modifier = modifier.verticalScroll(rememberScrollState())){
    // The top bar's close action calls onSelectTip, which the screen wires to onDismissClick.
    topBar(
        modifier = Modifier.align(Alignment.End),
        screenTitle = stringResource(R.string.ride_summary_trip_complete),
        onCloseClick = onSelectTip
    )
        Spacer(Modifier.height(AppDimens.SpaceLargeAlt))
        FeeScreenContent(viewModelState.paymentDetailList, viewModelState.howFeesWorkExplanation)
        Spacer(Modifier.height(AppDimens.SpaceLargeAlt))
        // Resolves to another NorvaTixContent overload that takes driver, tip and card values. Its
        // custom tip click is this function's onDismiss callback.
        NorvaTixContent(
            driverName = viewModelState.driverName,
            driverPhotoUrl = viewModelState.driverImageUrl,
            tipOptions = viewModelState.tipsList,
            amount = viewModelState.currentTipAmount,
            cardIcon = viewModelState.cardIcon,
            cardName = viewModelState.cardName,
            cardDetails = viewModelState.bankStatementText,
            onTipClick = onTipChanged,
            onCustomTipClick = onDismiss
        )
        Spacer(Modifier.height(AppDimens.SpaceLargeAlt))
        // Enabled state comes from isSendTipButtonEnabled, and a click runs onConfirm, which the
        // screen wires to onConfirmTip.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(1f),
            primaryButtonModel = PrimaryButtonModel(
                title = stringResource(R.string.ride_summary_send_tip),
                isEnabled = viewModelState.isSendTipButtonEnabled,
                onClick = onConfirm
            )
        )
    }

}




/**
 * Fixed sample rows: four identical fare lines followed by a bold total line.
 */
val fareItems = listOf(
    PaymentDetailModel(name = "Fare", value = "$32.00"),
    PaymentDetailModel(name = "Fare", value = "$32.00"),
    PaymentDetailModel(name = "Fare", value = "$32.00"),
    PaymentDetailModel(name = "Fare", value = "$32.00"),
    PaymentDetailModel(name = "TOTAL", value = "$32.00", bold = true),
)
