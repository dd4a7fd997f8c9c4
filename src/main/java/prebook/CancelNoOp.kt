/*
 * Does-nothing callable, passed where a cancel callback is required.
 */
package prebook

internal object CancelNoOp : () -> Unit {
    override fun invoke() {}
}
