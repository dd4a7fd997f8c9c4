package app.ui.components

/**
 * This is a click handler that does nothing. It is used by the title-only toolbar preview.
 */
object EmptyAction : () -> Unit {

    override fun invoke() {}
}
