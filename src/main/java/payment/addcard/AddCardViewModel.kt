/*
 * Builds a card from the entered form values and, after a redirect result, checks that the card
 * was really added by fetching the payment method list. onCardSaved stores the saved card in
 * selectedCard, and the activity-result handler later passes that card's id to the redirect
 * handler and to verifyAddedPaymentMethod. A verification attempt counter is shared across calls,
 * and both initializeFields and reset clear it.
 */
package payment.addcard

import android.app.Application
import app.analytics.AddPaymentMethodViewedEvent
import cards.CardRepository
import cards.resolve
import app.carddetails.CardDetailsViewModel
import app.payment3.CreditCardSaver
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.trackAsync
import app.core.removeSpacesAndHyphens
import country.CountryLocaleProvider
import fi.taksitampere.mobile.R
import locale.NotificationRepository
import app.payment2.PaymentMethodRepository
import redirect.PaymentRedirectHandler
import resources.getAppString
import app.result.Result
import text.capitalizeWords
import tracking.PaymentErrorHandler
import validation.DomainCardValidator

abstract class AddCardViewModel(
    application: Application,
    private val paymentMethodRepository: PaymentMethodRepository,
    val paymentErrorHandler: PaymentErrorHandler,
    val redirectHandler: PaymentRedirectHandler,
    countryLocaleProvider: CountryLocaleProvider,
    val cardRepository: CardRepository,
    notificationRepository: NotificationRepository,
    creditCardSaver: CreditCardSaver,
    cardValidator: DomainCardValidator,
    onClose: () -> Unit,
    val onSuccess: () -> Unit,
) : CardDetailsViewModel(
    application,
    creditCardSaver,
    cardValidator,
    cardRepository,
    countryLocaleProvider,
    notificationRepository,
    onClose
) {
    override fun getCurrentCard(): DomainCard {
            // Spaces and hyphens are stripped, so the same digits are stored and used to resolve
            // the card info.
            val cardNumber = cardNumberError.removeSpacesAndHyphens()
            // A four-character expiry is read as MMYY. For example, 0827 gives month 8 and year
            // 2027, while any other length gives two nulls and a non-digit half gives null for
            // that half.
            val expDate =
                if (expiryDateError?.length == 4) expiryDateError?.substring(0, 2)
                    ?.toIntOrNull() to expiryDateError?.substring(2, 4)?.toIntOrNull()?.plus(2000)
                else null to null
            // A null postal code becomes empty before it is uppercased and trimmed. The country
            // comes from the current locale and may be null.
            return DomainCard(
                type = "card",
                expirationMonth = expDate.first,
                expirationYear = expDate.second,
                cardNumber = cardNumber,
                holder = nameError,
                info = cardRepository.resolve(cardNumber),
                cvc = cvcError,
                address = DomainAddress(
                    countryCode = countryLocale?.country,
                    postalCode = postalCodeError.orEmpty().uppercase().trim()
                )
            )
        }
    /**
     * The subtitle string is used as the title, and the title string, with its words capitalized,
     * is used as the subtitle.
     */
    override fun getHeaderTitle(): String =
        getAppString(this, R.string.add_card_screen_subtitle)
    override fun getHeaderSubtitle(): String =
        getAppString(this, R.string.add_card_screen_title).capitalizeWords()

    override fun showSaveError() {
        // Intentionally left empty
    }

    /**
     * The saved card is kept so its id is available when the redirect result arrives.
     */
    override fun onCardSaved(card: DomainCard) {
        selectedCard = card
    }

    override fun initializeFields() {
        super.initializeFields()
        // Clearing the counter gives a new card entry two fresh verification fetches.
        verifyAttempts = 0
    }

    override fun reset() {
        super.reset()
        verifyAttempts = 0
    }

    /**
     * Add card screen launch event track
     */
    override fun onShown() {
        // Track screen launch event
        trackAsync(paymentErrorHandler, AddPaymentMethodViewedEvent)
    }

    /**
     * The counter survives between calls, so at most two unmatched fetches happen in total until
     * reset or initializeFields clears it.
     */
    private var verifyAttempts = 0

    /**
     * Make sure the added pm is successfully added by querying the remote api.
     */
    suspend fun verifyAddedPaymentMethod(paymentMethodId: String?) {
        // The method returns nothing, so callers cannot tell whether the card was found. If the
        // counter is already 2, no fetch happens at all.
        while (verifyAttempts < 2) {
            when (val result = paymentMethodRepository.getPaymentMethods()) {
                // Stop as soon as the added payment method is listed
                is Result.ResultSuccess -> {
                    // A matching id returns before the increment, so a found card leaves the
                    // counter unchanged.
                    if (result.data.any { it.id == paymentMethodId }) return
                }
                else -> {}
            }
            // Failed results count too, so two errors end the loop without a further retry.
            verifyAttempts++
        }
    }
}
