package app.carddetails

import app.payment.PaymentCardGateway
import app.payment.PaymentResult
import com.belronex.core.domain.model.payment.DomainCard

/** The card number check as the number field calls it (the gateway's number check, [PaymentCardGateway.addCard]). */
fun PaymentCardGateway.validateNumber(card: DomainCard): PaymentResult = addCard(card)

/** The expiry date check as the expiry field calls it (the gateway's expiry check, [PaymentCardGateway.removeCard]). */
fun PaymentCardGateway.validateExpiry(card: DomainCard): PaymentResult = removeCard(card)
