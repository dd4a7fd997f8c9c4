package paymentmethods

import com.belronex.core.domain.model.payment.DomainCard

/** A card's brand: [DomainCard.Brand] under the name these callers use. */
typealias DomainCardBrand = DomainCard.Brand
