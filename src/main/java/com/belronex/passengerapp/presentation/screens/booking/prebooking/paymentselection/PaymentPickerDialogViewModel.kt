/*
 * Loads the payment methods for a picker dialog and exposes their progress as one state flow.
 * loadPaymentMethods sets Loading, asks the loader once, then sets Error, or Loaded with only the
 * supported methods. openManagePaymentMethods instead hands a route to the navigator.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.lifecycle.ViewModel
import configuration.ConfigurationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.intent.FlowNavigator
import navigator.FlowNavigatorImpl
import paymentloader.PaymentMethodsLoader
import paymentloader.PaymentMethodsLoaderImpl
import paymentmethod.isSupported
import app.dialog.LoadingState
import app.dialog.PaymentPickerDialogScreenState
import app.result.Result
import app.core.ActivityRoutes

class PaymentPickerDialogViewModel(
    paymentMethodsLoader: PaymentMethodsLoaderImpl,
    paymentConfig: FlowNavigatorImpl,
    private val configurationRepository: ConfigurationRepository,
) : ViewModel() {
    /**
     * The implementations are stored as their interfaces, so the rest of the class uses only the
     * interface calls.
     */
    private val paymentMethodsLoader: PaymentMethodsLoader = paymentMethodsLoader
    private val paymentConfig: FlowNavigator = paymentConfig
    /**
     * Each update copies the current state, so fields not named in a copy keep their earlier
     * values.
     */
    val state = MutableStateFlow(PaymentPickerDialogScreenState())

    suspend fun loadPaymentMethods(forceRefresh: Boolean) {
        state.update { it.copy(loadingState = LoadingState.Loading) }
        when (val result = paymentMethodsLoader.load()) {
            is Result.ResultError -> {
                // Only loadingState changes, so any list from an earlier successful load stays in
                // state.
                state.update { it.copy(loadingState = LoadingState.Error) }
            }

            is Result.ResultSuccess -> {
                // Only supported methods are kept; every load is fresh, so forceRefresh lets no
                // other method through. An empty result list gives Loaded with an empty list.
                val paymentMethods = result.data.items.filter { paymentMethod ->
                    isSupported(paymentMethod)
                }
                state.update {
                    it.copy(loadingState = LoadingState.Loaded, paymentMethods = paymentMethods)
                }
            }
        }
    }

    /** Opens the screen where the user adds and removes payment methods. */
    fun openManagePaymentMethods() = paymentConfig.open(ActivityRoutes.managePaymentMethodsRoute, null)
}
