package app.ui.components

/**
 * A shared do-nothing callback used where a click handler is required but none is given.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        /**
         * NO-OP
         */
    }

}
