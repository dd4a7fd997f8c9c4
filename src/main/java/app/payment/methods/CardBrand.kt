package app.payment.methods

import com.belronex.core.domain.model.payment.DomainCard

/** A card's brand as the card form reads it: the brand enum of [DomainCard]. */
typealias CardBrand = DomainCard.Brand
