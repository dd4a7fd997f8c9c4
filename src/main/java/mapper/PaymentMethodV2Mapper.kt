package mapper

import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Maps a listed card or bank account to a [DomainCard]; null when the method has no id. The card
 * keeps only what the list carries: last four digits, expiry and brand.
 */
fun PaymentMethodV2.toDomainCard(): DomainCard? {
    val id = id ?: return null
    return DomainCard(
        id = id,
        canUseForBooking = canUseForBooking ?: true,
        brand = card?.brand.toCardBrand(),
        number = card?.last4,
        expMonth = card?.expMonth,
        expYear = card?.expYear,
    )
}

/**
 * The name to show for a listed method: its own name, else the name of the business account it
 * bills; null when it has neither.
 */
fun PaymentMethodV2.displayName(): String? =
    name?.takeIf { it.isNotBlank() } ?: businessAccount?.name?.takeIf { it.isNotBlank() }

/**
 * Reads a provider's brand name (visa, mastercard, amex, American Express, diners, ...) in any
 * case, with or without spaces, dashes or underscores; anything else is UNKNOWN.
 */
fun String?.toCardBrand(): DomainCard.Brand =
    when (this?.lowercase()?.filter { it.isLetter() }) {
        "visa" -> DomainCard.Brand.VISA
        "mastercard" -> DomainCard.Brand.MASTERCARD
        "amex", "americanexpress" -> DomainCard.Brand.AMEX
        "diners", "dinersclub" -> DomainCard.Brand.DINERS_CLUB
        "discover" -> DomainCard.Brand.DISCOVER
        "jcb" -> DomainCard.Brand.JCB
        "unionpay" -> DomainCard.Brand.UNION_PAY
        else -> DomainCard.Brand.UNKNOWN
    }
