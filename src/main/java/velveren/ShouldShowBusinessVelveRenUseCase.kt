/*
 * Decides whether to show a prompt about a business payment method, and records under a fixed
 * preference key whether it has been seen. load fetches the payment methods and continues only
 * when both a business and a card method exist. It then reads the session's current method and the
 * seen flag. It returns true only when the prompt is unseen and the current method is a business
 * one, while failed fetches, or lacking either kind of method, return an error rather than false.
 */
package velveren

import app.payment.methods.PaymentMethod
import app.result.Result
import app.error.AppError
import app.storage.KeyValueStore
import app.util.AnalyticsClientRegistry
import app.common.flow.CachedTipSource
import app.payment.usecases.GetPaymentMethodsUseCase as PaymentMethodsProvider
import app.session.SessionProvider

class ShouldShowBusinessVelveRenUseCase(
    private val paymentMethodRepository: SessionProvider,
    private val prebookingUseCase: PaymentMethodsProvider,
    private val preferences: KeyValueStore
) : CachedTipSource<Boolean> {
    override suspend fun observe(cachedTip: Boolean) {
        // Stores the flag under the key that load reads, so storing true makes later loads return
        // false.
        preferences.put("HAS_SEEN_BUSINESS_PAYMENT_SELECTED_PROMPT", null, cachedTip as Boolean)
    }

    override suspend fun load(): Result<Boolean> {

        val businessVelveRenNeeded = when(val paymentMethods = prebookingUseCase.getPaymentMethods()) {

            is Result.Success -> {
                val methods = paymentMethods.data.items
                val isBusinessMethod: (PaymentMethod) -> Boolean = { AnalyticsClientRegistry.isBusinessMethod(it) }
                val isCardMethod: (PaymentMethod) -> Boolean = { AnalyticsClientRegistry.isCardMethod(it) }

                val hasBusinessProfile = methods.any { isBusinessMethod(it) }
                val hasCardMethod = methods.any { isCardMethod(it) }
                // For example, a business method plus a card method gives true, while only
                // business methods give false and lead to the error below.
                val hasBothProfiles = hasBusinessProfile && hasCardMethod

                if (hasBothProfiles) {
                    when(val session = paymentMethodRepository.getSessionState()) {
                        is Result.Success -> {

                            // A failed preference read counts as not seen
                            val businessPromptHasBeenSeen = when (val seen = preferences.get(
                                "HAS_SEEN_BUSINESS_PAYMENT_SELECTED_PROMPT",
                                null
                            )) {
                                is Result.Success -> seen.data
                                is Result.Error -> false
                            }

                            val currentPaymentMethod = session.data.paymentMethod
                            // For example, an unseen prompt with a business method in the session
                            // gives true, while a seen prompt or no current method gives false.
                            !businessPromptHasBeenSeen && currentPaymentMethod != null && isBusinessMethod(currentPaymentMethod)
                        }
                        is Result.Error -> {
                            return Result.Error(
                                AppError("Error fetching current booking")
                            )
                        }
                    }
                } else {
                    // Lacking either kind of method is reported as an error, so this case never
                    // yields Success(false).
                    return Result.Error(AppError("Prompt not needed"))
                }
            }

            is Result.Error -> {
                return Result.Error(AppError("Error - Could not fetch payment methods"))
            }
        }

        // Reached only from the session success branch; every other path has already returned an
        // error.
        return Result.Success(businessVelveRenNeeded)
    }
}
