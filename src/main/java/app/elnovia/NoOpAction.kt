/*
 * Shared Function0 that does nothing; PaymentComposables uses it as the cancel row's onClick.
 */
package app.elnovia

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
