/*
 * Wraps the rides view model as an Int callback forwarding to onPageRendered.
 */
package app.history.screen

import app.rides.RidesViewModel

class PageRenderedReference(private val receiver: RidesViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.onPageRendered(p1)
    }
}
