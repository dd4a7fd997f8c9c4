/*
 * Forwards each fetch unchanged to the injected client, held under its BookingClient type, and
 * returns the client's result as is.
 */
package app.booking2

import app.navigation2.StartUpdateContinuation
import me.BookingClient
import me.DefaultBookingClient

class BookingFetcherImpl(client: DefaultBookingClient): BookingFetcher {
    private val client: BookingClient = client

    override fun fetch(start: StartUpdateContinuation): Any? {
        return client.fetch(start)
    }
}
