/*
 * Makes sure a payment method is selected. It asks the selected-method source first, and only when
 * that lookup fails does it load the payment methods and hand the first one with a non-empty id to
 * the selector. Every outcome comes back as a UiState.
 */
package app.creditcard

import app.error.AppError
import app.payment2.PaymentMethodRepository
import app.payment2.PaymentRepositoryImpl
import app.payment4.PaymentMethodStore
import app.payment4.PaymentSelector
import app.result.Result
import app.result.UiState
import app.selectedpayment.PreferenceSelectedPaymentMethodSource
import app.selectedpayment.SelectedPaymentMethodSource

class SelectDefaultCreditCardIfNecessaryUseCaseImpl(
    paymentMethodRepository: PaymentRepositoryImpl,
    selectedPaymentMethodSource: PreferenceSelectedPaymentMethodSource,
    paymentMethodSelector: PaymentMethodStore
) : SelectDefaultCreditCardIfNecessaryUseCase {

    /**
     * Each dependency arrives as a concrete class but is stored as its interface, so the method
     * below calls only interface members.
     */
    private val paymentMethodRepository: PaymentMethodRepository = paymentMethodRepository
    private val selectedPaymentMethodSource: SelectedPaymentMethodSource = selectedPaymentMethodSource
    private val paymentMethodSelector: PaymentSelector = paymentMethodSelector

    override suspend fun selectDefaultCreditCardIfNecessary(): UiState {
        // Any success ends the method here, even one carrying a null id. Only an error result goes
        // on to picking a card.
        val selectedPaymentMethodIdResult = selectedPaymentMethodSource.getSelectedPaymentMethodId()
        // A payment method is already selected, nothing to do
        if (selectedPaymentMethodIdResult is Result.ResultSuccess) {
            return UiState.UiIdle
        }

        val paymentMethods = when (val result = paymentMethodRepository.getPaymentMethods()) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> {
                return UiState.UiError(AppError("Failed to set new selected payment method"))
            }
        }

        // Entries with an empty id are skipped, so ["", "c1"] selects c1. An empty list, or one
        // where every id is empty, reaches the final error.
        paymentMethods
            .firstOrNull { it.id.isNotEmpty() }
            ?.id
            ?.let {
                // A null state from the selector becomes the same error as a missing id.
                return paymentMethodSelector.selectPaymentMethod(it)
                    ?: UiState.UiError(AppError("Failed to find available payment method with id to select"))
            }
            ?: return UiState.UiError(AppError("Failed to find available payment method with id to select"))
    }
}
