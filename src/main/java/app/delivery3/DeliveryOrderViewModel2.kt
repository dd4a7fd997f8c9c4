/*
 * Declares the observable state a delivery order screen reads, on top of LoadingStateProvider.
 * Four LiveData holders carry payment method, toolbar, button and schedule models. Four Compose
 * MutableState holders carry input field models.
 */
package app.delivery3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.payment.methods2.PaymentMethodItemModel
import com.belronex.passengerapp.presentation.base.LoadingStateProvider

interface DeliveryOrderViewModel2 : LoadingStateProvider {
    val order: MutableLiveData<PaymentMethodItemModel>

    val offer: MutableLiveData<ToolbarModel>

    val errorState2: MutableLiveData<PrimaryButtonModel>

    val addressState: MutableLiveData<DeliveryScheduleModel>

    /**
     * These four are Compose state that composition can read directly, unlike the LiveData fields
     * above, which must be observed.
     */
    val navigationEvents: MutableState<InputFieldModel>

    val errorEvents: MutableState<InputFieldModel>

    val orderDetails: MutableState<InputFieldModel>

    val deliveryDetails: MutableState<InputFieldModel>
}
