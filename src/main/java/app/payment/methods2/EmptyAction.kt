/*
 * A callback that does nothing, for when no action is wanted.
 */
package app.payment.methods2

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
