package util

/**
 * A single coupon code as the list of codes a fare request carries.
 */
fun String.toOfferList(): List<String> = listOf(this)
