package app.offer

import app.fare2.DomainFare

/**
 * The fare known for one offer option: [fare] as priced, [discountedFare] after a coupon; both
 * null until the fare has been loaded. [key] labels the entry.
 */
class FareInfo {
    var key: String? = null
    var fare: DomainFare? = null
    var discountedFare: DomainFare? = null
}
