/*
 * A separate do-nothing click callback, used by PickupSearchItemButtonModel's no-argument
 * constructor.
 */
package app.model

object NoOpClickAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
