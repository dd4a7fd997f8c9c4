/*
 * Callable that re-sends the current favourite's type, or null, to onTypeSelected.
 */
package app.favourites.edit

internal class AddressSelectedReference(
    private val receiver: EditFavouriteViewModel,
) : () -> kotlin.Unit {
    override fun invoke() {
        receiver.onTypeSelected(receiver.favourite?.type)
    }
}
