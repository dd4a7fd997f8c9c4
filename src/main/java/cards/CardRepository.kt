package cards

import app.carddetails.CardFormatConfig
import com.belronex.core.domain.model.payment.DomainCard
import validator.card.brandOfNumber

/** The card form's source of card number rules: the brand-based number format. */
typealias CardRepository = CardFormatConfig

/** The brand a card number belongs to, from its digits. */
fun CardFormatConfig.resolve(cardNumber: String): DomainCard.Brand = brandOfNumber(cardNumber.filter { it.isDigit() })
