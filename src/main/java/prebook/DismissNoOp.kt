/*
 * Does-nothing callable, passed where a dismiss callback is required.
 */
package prebook

internal object DismissNoOp : () -> Unit {
    override fun invoke() {}
}
