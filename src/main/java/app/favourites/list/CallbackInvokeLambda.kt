/*
 * Forwards a no-argument call to the owner's onClick, if one is set.
 */
package app.favourites.list

internal class CallbackInvokeLambda(private val owner: FavouriteListActionModel) : Function0<Unit> {

    override fun invoke() {
        owner.onClick?.invoke()
    }
}
