/*
 * Shows a full-screen dialog for picking a payment method and asks the user to confirm the pick
 * before reporting it. PaymentPicker gets its view model and collects its state, starts a refresh
 * on every resume through ObserveLifecycleEvents, and passes the loading state and methods to
 * PaymentPickerSheet. Tapping a method only stores it and opens ConfirmDialog. Confirming passes
 * the stored method to onPaymentSelected, and cancelling passes null. PaymentMethodList and
 * buildPaymentItems turn a method list into rows: a personal section, a manage action, then an
 * optional business section.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import app.core.ActivityRoutes
import app.payment.methods.PaymentMethod2
import app.payment.display.getActionLabel
import app.payment.display.getDetailText
import app.payment.display.getSubtitleText
import app.payment.display.getTitleText
import app.payment.display.isBusinessPayment
import app.payment.methods2.PaymentMethodActionModel
import app.payment.methods2.PaymentMethodCellModel
import app.payment.methods2.PaymentMethodItemModel
import app.payment.methods2.PaymentMethodListItem
import paymentmethods.PaymentMethodListRow
import app.ui2.getCardIconRes
import app.ui.components.ActionButton
import app.ui.components.SectionHeader
import app.dialog.PaymentMethodClickLambda
import app.dialog.PaymentPickerDialogLambda
import app.dialog.LoadingState
import app.dialog.LifecycleStateObserver
import app.dialog.LifecycleObserverDisposable
import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialogViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Selection takes two steps. A row tap fills selectedPayment and raises showConfirmDialog, and the
 * caller hears about the choice only from ConfirmDialog's callbacks.
 */
@Composable
fun PaymentPicker(
    selectedMethod: PaymentMethod2?,
    refreshing: Boolean,
    onPaymentSelected: (PaymentMethod2?) -> Unit,
    onDismiss: () -> Unit
) {

    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so the same view
    // model survives recomposition and configuration changes.
    val viewModel: PaymentPickerDialogViewModel = viewModel()

    // collectAsState recomposes this function whenever the view model's state emits a new value.
    val screenState by viewModel.state.collectAsState()

    // Holds the tapped method between the tap and the confirm or cancel; it starts as null and is
    // kept across recompositions by remember.
    var selectedPayment: PaymentMethod2? by remember {
        mutableStateOf(null)
    }

    var showConfirmDialog by remember {
        mutableStateOf(false)
    }

    // Fires on every ON_RESUME, including the first resume after this composable starts observing,
    // so returning to the screen reloads the data.
    ObserveLifecycleEvents { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The job runs in viewModelScope on the IO dispatcher, so it is tied to the view
            // model's lifetime rather than to this composable. The current refreshing value is
            // passed in.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = RefreshContinuation(viewModel, refreshing))

        }
    }

    // Cancelling, or dismissing the alert by back or outside tap, reports null; only confirming
    // reports the stored method.
    if (showConfirmDialog) {
        ConfirmDialog(
            title = stringResource(id = R.string.payment_method_selector_confirm_dialog_title),
            message = stringResource(id = R.string.payment_method_selector_confirm_dialog_message),
            onCancel = { onPaymentSelected(null) },
            onConfirm = { onPaymentSelected(selectedPayment) }
        )
    }

    // Both state writes in onMethodSelected land before the next recomposition, so the dialog
    // always opens with the newly tapped method.
    PaymentPickerSheet(
        loadingState = screenState.loadingState,
        paymentMethods = screenState.paymentMethods,
        onMethodSelected = {
            showConfirmDialog = true
            selectedPayment = it
        },
        selectedMethod = selectedMethod,
        onManageClick = {
            viewModel.openManagePaymentMethods()
        },
        onDismiss = onDismiss
    )
}

/**
 * usePlatformDefaultWidth = false together with fillMaxSize lets the dialog take the whole window.
 * Back press or an outside tap calls onDismiss.
 */
@Composable
private fun PaymentPickerSheet(
    loadingState: LoadingState,
    paymentMethods: List<PaymentMethod2>,
    onMethodSelected: (PaymentMethod2?) -> Unit,
    selectedMethod: PaymentMethod2?,
    onManageClick: () -> Unit,
    onDismiss: () -> Unit
) {

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {

        Surface(
            modifier = Modifier.fillMaxSize()
        ) {

            // A new PaymentPickerDialogLambda is built and invoked on each recomposition with the
            // latest arguments.
            PaymentPickerDialogLambda(
                loadingState = loadingState,
                paymentMethods = paymentMethods,
                selectedMethod = selectedMethod,
                onManageClick = onManageClick,
                onMethodSelected = onMethodSelected
            ).invoke()
        }
    }
}

/**
 * Shows the contents of the Payment Picker
 *
 *
 * @param modifier A [Modifier].
 * @param paymentMethods List of available payment methods.
 * @param selectedMethod Preselected focused payment method, unless empty. Used for highlight.
 * @param onMethodSelected Action when user selects a payment method.
 * @param onManageClick Action when add new payment method is selected.
 */
@Composable
fun PaymentMethodList(
    modifier: Modifier = Modifier,
    paymentMethods: List<PaymentMethod2>,
    selectedMethod: PaymentMethod2?,
    onMethodSelected: (PaymentMethod2?) -> Unit,
    onManageClick: () -> Unit
) {

    // The two filters split the input into disjoint lists and keep its original order.
    val personalMethods = paymentMethods.filter { !it.isBusinessPayment() }

    val businessPaymentMethods = paymentMethods.filter { it.isBusinessPayment() }

    val hasBusinessPaymentMethods = businessPaymentMethods.isNotEmpty()

    // The personal header is always the first row, even when there are no personal methods.
    val items =
        mutableListOf<PaymentMethodListItem>(
            SectionHeader(
                stringResource(id = R.string.payment_method_list_section_heading_personal),
                stringResource(id = R.string.generic_default)
            )
        ).apply {

            addAll(
                buildPaymentItems(
                    methods = personalMethods,
                    onMethodSelected = onMethodSelected,
                    selectedMethod = selectedMethod
                )
            )

            // The manage action always follows the personal methods, so it sits between the two
            // sections.
            add(
                PaymentMethodActionModel(
                    text = stringResource(
                        id = R.string.payment_method_selector_manage_payment_methods
                    ),
                    icon = R.drawable.ic_add_card,
                    onClick = onManageClick,
                )
            )

            // For example, two personal methods and one business method give six rows: header, two
            // methods, action, header, one method. With no business methods the list stops after
            // four rows.
            if (hasBusinessPaymentMethods) {
                add(
                    SectionHeader(
                        header = stringResource(
                            id = R.string.payment_method_list_section_heading_business
                        ),
                        supografia = null
                    )
                )
            }

            // An empty business list adds nothing here.
            addAll(
                buildPaymentItems(
                    methods = businessPaymentMethods,
                    onMethodSelected = onMethodSelected,
                    selectedMethod = selectedMethod
                )
            )
        }

    // A scrolling Column composes every row at once rather than lazily, which suits short lists.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        items.forEachIndexed { index, item ->
            PaymentMethodListRow(item)
        }
    }
}

@Composable
private fun buildPaymentItems(
    methods: List<PaymentMethod2>,
    onMethodSelected: (PaymentMethod2?) -> Unit,
    selectedMethod: PaymentMethod2?
): java.util.ArrayList<PaymentMethodItemModel> {

    val context = LocalContext.current

    val result = arrayListOf<PaymentMethodItemModel>()

    for (paymentMethod in methods) {

        // The icon resource is picked per method and wrapped in an ActionButton below.
        val cardIcon = getCardIconRes(paymentMethod)

        // The onItemSelected lambda captures this iteration's paymentMethod, so each row reports
        // its own method.
        val model =
            PaymentMethodCellModel(
                id = paymentMethod.id,
                title = paymentMethod.getTitleText(context),
                rightText = paymentMethod.getSubtitleText(context),
                onItemSelected = { PaymentMethodClickLambda(
                    onMethodSelected = onMethodSelected,
                    method = paymentMethod
                ).invoke() },
                icon = ActionButton(icon = cardIcon),
                note = paymentMethod.getDetailText(context),
                expiryDateText = paymentMethod.getActionLabel(context)
            )

        // Highlighting compares ids rather than instances, so a different object with the same id
        // is still marked as selected.
        result.add(
            PaymentMethodItemModel(
                cellModel = model,
                isSelected = paymentMethod.id == selectedMethod?.id
            )
        )
    }

    return result
}


/**
 * A two-button alert: OkButton calls onConfirm and CancelButton calls onCancel.
 */
@Composable
internal fun ConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // Mapping onDismissRequest to onCancel means a back press or outside tap behaves the same as
    // pressing cancel.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {

            OkButton(onConfirm)

        },
        title = {

            PlainText(text = title)
        },

        text = {

            StyledText(
                text = message
            )
        },

        dismissButton = {

            CancelButton(onCancel)

        },
    )
}

/**
 * Calls onEvent for each event of the current LifecycleOwner while this composable stays in the
 * composition.
 */
@Composable
internal fun ObserveLifecycleEvents(
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // rememberUpdatedState lets the observer always call the latest onEvent without being removed
    // and added again on each recomposition.
    val eventState = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // The effect is keyed on the owner, so a new owner disposes the old registration and registers
    // a fresh observer.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleStateObserver(eventState)

        lifecycle.addObserver(observer)

        // DisposableEffect invokes this result when the key changes or the composable leaves the
        // composition. It receives the same lifecycle and observer that were added above.
        LifecycleObserverDisposable(
            lifecycle = lifecycle,
            observer = observer
        )
    }
}
