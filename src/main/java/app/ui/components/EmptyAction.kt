package app.ui.components

/**
 * This is a click handler that does nothing. It is used by the title-only toolbar preview.
 * A shared do-nothing callback used where a click handler is required but none is given.
 */
object EmptyAction : () -> Unit {

    override fun invoke() {
        /**
         * NO-OP
         */
    }

}
