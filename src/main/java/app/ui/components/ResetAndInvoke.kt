package app.ui.components

/**
 * Calls target.a() first and then onDone, so onDone always runs after the reset.
 */
class ResetAndInvoke(val target: h1.r_2, val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        target.a()
        onDone()
    }
}
