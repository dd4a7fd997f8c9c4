package app.payment.display

import android.content.Context
import app.payment.methods.AccountType
import app.payment.methods.DomainApplePay
import app.payment.methods.DomainBusinessSolutionPayment
import app.payment.methods.DomainCash
import app.payment.methods.DomainGooglePay
import app.payment.methods.PaymentMethod2
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R
import java.util.Calendar

/**
 * How the payment method lists show a method: which section it belongs to and the texts of its row.
 */

/** Billed to a business: business invoicing, or a card of a business account. */
fun PaymentMethod2.isBusinessPayment(): Boolean =
    this is DomainBusinessSolutionPayment || (this is DomainCard && accountType == AccountType.BUSINESS)

/** One of the user's own methods (personal section); of these only cards can be deleted. */
fun PaymentMethod2.isRemovable(): Boolean = !isBusinessPayment()

/** The method's name: "Visa •••• 4242" for a card, the account's name for business invoicing. */
fun PaymentMethod2.getTitleText(context: Context): String = when (this) {
    is DomainCash -> context.getString(R.string.payment_method_cash)
    is DomainGooglePay -> context.getString(R.string.payment_method_google_pay)
    is DomainApplePay -> context.getString(R.string.payment_method_apple_pay)
    is DomainBusinessSolutionPayment ->
        displayName?.takeIf { it.isNotBlank() } ?: context.getString(R.string.payment_method_business_account)
    is DomainCard -> {
        val brandName = context.getString(brandLabel(brand))
        number?.takeLast(4)?.takeIf { it.isNotEmpty() }
            ?.let { context.getString(R.string.payment_method_card_title, brandName, it) }
            ?: brandName
    }
    else -> context.getString(R.string.payment_method_business_account)
}

/** The account the method belongs to: personal or business. */
fun PaymentMethod2.getSubtitleText(context: Context): String = context.getString(
    if (isBusinessPayment()) R.string.payment_method_account_business else R.string.payment_method_account_personal
)

/** A note under the row: that a card has expired; null otherwise. */
fun PaymentMethod2.getDetailText(context: Context): String? =
    if (this is DomainCard && isExpired()) context.getString(R.string.payment_method_card_expired) else null

/** A card's expiry as "Expires 07/27"; null for other methods and cards without an expiry. */
fun PaymentMethod2.getActionLabel(context: Context): String? {
    val card = this as? DomainCard ?: return null
    val month = card.expMonth ?: return null
    val year = card.expYear ?: return null
    return context.getString(R.string.payment_method_card_expiry, month, year % 100)
}

/** A card past the last day of its expiry month; a card without an expiry is not expired. */
private fun DomainCard.isExpired(now: Calendar = Calendar.getInstance()): Boolean {
    val month = expMonth ?: return false
    val year = expYear ?: return false
    val thisYear = now.get(Calendar.YEAR)
    val thisMonth = now.get(Calendar.MONTH) + 1
    return year < thisYear || (year == thisYear && month < thisMonth)
}

private fun brandLabel(brand: DomainCard.Brand): Int = when (brand) {
    DomainCard.Brand.VISA -> R.string.payment_method_card_brand_visa
    DomainCard.Brand.MASTERCARD -> R.string.payment_method_card_brand_mastercard
    DomainCard.Brand.AMEX -> R.string.payment_method_card_brand_amex
    DomainCard.Brand.DINERS_CLUB -> R.string.payment_method_card_brand_diners
    DomainCard.Brand.DISCOVER -> R.string.payment_method_card_brand_discover
    DomainCard.Brand.JCB -> R.string.payment_method_card_brand_jcb
    DomainCard.Brand.UNION_PAY -> R.string.payment_method_card_brand_unionpay
    DomainCard.Brand.UNKNOWN -> R.string.payment_method_card_brand_unknown
}
