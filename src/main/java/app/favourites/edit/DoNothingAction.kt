/*
 * A no-op callback, used as the placeholder button's click action.
 */
package app.favourites.edit

internal object DoNothingAction : () -> Unit {
    override fun invoke() {}
}
