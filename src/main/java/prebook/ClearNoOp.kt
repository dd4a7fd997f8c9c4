/*
 * Does-nothing callable, passed where a clear callback is required.
 */
package prebook

internal object ClearNoOp : () -> Unit {
    override fun invoke() {}
}
