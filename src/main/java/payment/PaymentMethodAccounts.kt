package payment

import android.content.Context
import app.payment.display.getTitleText
import app.payment.display.isBusinessPayment
import app.payment.methods.AccountType
import app.payment.methods.PaymentMethod2
import com.belronex.core.domain.model.payment.DomainCard

/**
 * The method's one-line description ("Visa •••• 4242", "Cash", the business account's name). The
 * methods here carry no holder name or IBAN, so [includeHolderNameAndIban] adds nothing; never null.
 */
fun PaymentMethod2.getDescription(context: Context, includeHolderNameAndIban: Boolean): String? = getTitleText(context)

/** A card the passenger marked as personal. */
fun PaymentMethod2.isPersonalAccount(): Boolean = this is DomainCard && accountType == AccountType.PERSONAL

/** Billed to a business: business invoicing, or a card of a business account. */
fun PaymentMethod2.isBusinessAccount(): Boolean = isBusinessPayment()
