package com.belronex.core.domain.model.payment

import com.belronex.core.domain.model.address.DomainAddress

/**
 * A card being added, built from the card form's fields under the form's names: it has no id until the backend
 * stores it. [type] is the payment method type the form adds ("card").
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DomainCard(
    type: String,
    expirationMonth: Int?,
    expirationYear: Int?,
    cardNumber: String,
    holder: String?,
    info: DomainCard.Brand,
    cvc: String?,
    address: DomainAddress?,
): DomainCard = DomainCard(
    id = "", brand = info, number = cardNumber, expMonth = expirationMonth, expYear = expirationYear,
    cvc = cvc, name = holder, address = address,
)
