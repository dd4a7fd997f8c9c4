package app.delivery3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.r0_2
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.payment.methods2.PaymentMethodItemModel
import com.belronex.passengerapp.presentation.base.LoadingStateProvider
import q0.l1_2

/**
 * Screen contract: observable state for the layout plus one-shot event streams.
 */
interface DeliveryOrderViewModel2 : LoadingStateProvider {
    val order: r0_2<PaymentMethodItemModel>

    val offer: r0_2<ToolbarModel>

    val errorState2: r0_2<PrimaryButtonModel>

    val addressState: r0_2<DeliveryScheduleModel>

    /**
     * Navigation and error events are kept apart so each observer consumes only its own kind.
     */
    val navigationEvents: l1_2

    val errorEvents: l1_2

    /**
     * Form fields are mutable so the UI can write input back directly.
     */
    val orderDetails: MutableState<InputFieldModel>

    val deliveryDetails: MutableState<InputFieldModel>
}
