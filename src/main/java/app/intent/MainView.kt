package app.intent

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import app.booking.ContentAction

/**
 * Screen contract for the main flow. The await functions suspend the caller, and the show, hide
 * and clear functions update the UI directly.
 */
interface MainView : SuspendingEventSink {
    fun showProgress()

    fun hideProgress()

    /**
     * Returns Unit? so that implementations may return null when there is nothing to refresh.
     */
    fun refreshTitle(): Unit?

    fun showPairing(
        pairing: DomainPairingInfo,
        price: String,
    )

    fun hideKeyboard()

    fun reload()

    fun clearSelection()

    fun clearForm()

    fun finishScreen()

    suspend fun onBookingConfirmed()

    suspend fun onDismissFinalization()

    suspend fun onPaymentAuthorizationDismissed()

    /**
     * A null state is accepted by this function.
     */
    fun showState(state: ContentAction.CreateFavourite?)

    fun showFavourite(content: DomainFavourite)

    fun showCard(content: DomainCard)

    fun showEmpty()

    fun showMessage(
        title: String,
        message: String,
    )

    /** The card actions sheet (opened from the payment method list) was closed. */
    fun onCreditCardActionsDismissed()

    // The pairing flow's steps under the names its callbacks use; each is one of the members above.

    /** Leaves the pairing flow (pops back past the pairing info selection). */
    fun end() = showEmpty()

    fun goToCodeValidation(pairingInfo: DomainPairingInfo, pairingIntentId: String) =
        showPairing(pairingInfo, pairingIntentId)

    fun goToFavouriteActions(favourite: DomainFavourite) = showFavourite(favourite)

    fun goToCreditCardActions(card: DomainCard) = showCard(card)

    fun goToCreateFavourite(params: ContentAction.CreateFavourite) = showState(params)

    fun onPairingInfoSelectionDismissed() = showProgress()

    fun goToAddCreditCard() = hideProgress()

    fun dismissPaymentSelector() = hideKeyboard()

    fun goToDestination() = reload()

    fun goToPaymentSelector() = clearForm()

    fun goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) =
        showMessage(paymentMethodId.orEmpty(), clientSecret.orEmpty())

    fun goToFinalization() = clearSelection()

    fun onDestinationDismissed() = finishScreen()
}
