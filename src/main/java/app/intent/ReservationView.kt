/*
 * Declares the delivery reservation screen's view operations, plus onEvent from
 * SuspendingEventSink. Implementations supply the abstract members. The delivery flow's callback
 * names below have default bodies that forward to one of those members, so overriding a callback
 * name changes only that entry point.
 */
package app.intent

import app.booking.ContentAction
import app.result.Result
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import java.time.ZonedDateTime

interface ReservationView : SuspendingEventSink {
    suspend fun onDeliveryConfirmed()

    suspend fun onDeliveryOrderDismissed()

    suspend fun onPaymentAuthorizationDismissed()

    fun showIdle()

    fun resetState()

    fun showRetry()

    fun hideRetry()

    fun showNoNetwork()

    fun showSpinner()

    fun hideSpinner()

    fun showSuccess()

    fun showCancelled()

    @Suppress("MaxLineLength")
    fun showToast(content: String, color: String)

    fun showState(state: ContentAction.CreateFavourite?)

    fun showCardInfo(content: DomainCard)

    fun markFavourite(favourite: DomainFavourite)

    fun clearAll()

    fun refresh()

    /**
     * time may be null. The Result holds a ZonedDateTime on success or an error that the caller
     * must check.
     */
    @Suppress("MaxLineLength")
    suspend fun checkTime(time: ZonedDateTime?): Result<ZonedDateTime>

    @Suppress("MaxLineLength")
    suspend fun checkWindow(start: ZonedDateTime?, end: ZonedDateTime?): Result<ZonedDateTime>

    /** The card actions sheet (opened from the payment method list) was closed. */
    fun onCreditCardActionsDismissed()

    // The delivery flow's steps under the names its callbacks use; each is one of the members above.

    fun goToSetPickupAddress() = refresh()

    fun goToSetDeliveryAddress() = clearAll()

    fun onPickupAddressDismissed() = hideSpinner()

    fun onDeliveryAddressDismissed() = showSuccess()

    fun goToDateSelection() = showIdle()

    fun onDateDismissed() = showCancelled()

    fun goToPaymentSelector() = showRetry()

    fun onPaymentDismissed() = hideRetry()

    fun onPaymentAuthorizationError() = showNoNetwork()

    fun goToAddCreditCard() = showSpinner()

    fun goToCreditCardActions(card: DomainCard) = showCardInfo(card)

    fun goToFavouriteActions(favourite: DomainFavourite) = markFavourite(favourite)

    fun goToCreateFavourite(params: ContentAction.CreateFavourite) = showState(params)

    /**
     * Null ids become empty strings through orEmpty, so showToast always receives non-null values.
     */
    fun goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) =
        showToast(paymentMethodId.orEmpty(), clientSecret.orEmpty())

    /**
     * Forwards time unchanged, null included, and returns checkTime's Result as is.
     */
    suspend fun goToTimePicker(time: ZonedDateTime?): Result<ZonedDateTime> = checkTime(time)

    /**
     * Both bounds may be null and are passed to checkWindow in the same order.
     */
    suspend fun goToDatePicker(start: ZonedDateTime?, end: ZonedDateTime?): Result<ZonedDateTime> =
        checkWindow(start, end)
}
