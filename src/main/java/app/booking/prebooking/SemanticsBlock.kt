/*
 * Turns z_2.a into a one-argument function by binding the stored constraintState.
 */
package app.booking.prebooking

import e2.b0_2
import x2.x_2
import x2.z_2

class SemanticsBlock(private val constraintState: x_2) : (b0_2) -> Unit {
    override fun invoke(semantics: b0_2) {
        z_2.a(semantics, this.constraintState)
    }
}
