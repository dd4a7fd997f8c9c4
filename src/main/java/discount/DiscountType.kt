package discount

/**
 * The booking mapper imports the discount kind from here; it is the monetary DiscountType.
 */
typealias DiscountType = com.belronex.core.domain.model.monetary.DiscountType
