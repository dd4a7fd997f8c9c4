/*
 * Binds a fixed index to an (Int) -> Unit callback, which gives a no-argument click handler.
 */
package app.favourites.list

internal class IndexSelectLambda(
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int
) :
    Function0<Unit> {
    override fun invoke() {
        onIndexSelected(index)
    }
}
