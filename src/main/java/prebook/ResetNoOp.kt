/*
 * Does-nothing callable, passed where a reset callback is required.
 */
package prebook

internal object ResetNoOp : () -> Unit {
    override fun invoke() {}
}
