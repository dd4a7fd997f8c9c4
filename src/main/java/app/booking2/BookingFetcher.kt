/*
 * Declares fetching a booking from a StartUpdateContinuation, returning an untyped result.
 */
package app.booking2

import app.navigation2.StartUpdateContinuation

interface BookingFetcher {
    fun fetch(start: StartUpdateContinuation): Any?
}
