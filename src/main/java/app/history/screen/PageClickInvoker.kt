/*
 * Binds one page index to an index handler, giving a no-argument click callback.
 */
package app.history.screen

class PageClickInvoker(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
