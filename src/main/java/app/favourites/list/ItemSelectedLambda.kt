/*
 * Binds a row index, so a no-argument click calls onItemSelected(index) when it is set.
 */
package app.favourites.list

internal class ItemSelectedLambda(
    private val owner: FavouriteListItemModel,
    private val index: Int,
) : Function0<Unit> {

    override fun invoke() {
        owner.onItemSelected?.invoke(index)
    }
}
