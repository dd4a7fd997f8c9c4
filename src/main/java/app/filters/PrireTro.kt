/*
 * Declares one check that says whether a set of booking details is accepted.
 */
package app.filters

import app.elrevio.domain.DomainFields

interface PrireTro {
    fun accepts(bookingDetails: DomainFields): Boolean
}
