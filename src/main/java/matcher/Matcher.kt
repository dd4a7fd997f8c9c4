/*
 * Declares a yes-or-no test applied to a single DomainFare.
 */
package matcher

import app.fare2.DomainFare

public interface Matcher {
    fun matches(fare: DomainFare): Boolean
}
