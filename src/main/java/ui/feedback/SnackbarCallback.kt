/*
 * Passes snackbar events to the owning FavouritesListViewModel. One override reports the snackbar
 * as shown through onShown. The other maps dismiss code 0 or 1 to USER_DISMISSED and any other
 * code, such as 2, to APP_DISMISSED through onDismissed.
 */
package ui.feedback

import com.google.android.material.snackbar.Snackbar
import ui.feedback.FavouritesListViewModel.FavouriteDeleteRequestedEvent

class SnackbarCallback(private val owner: FavouritesListViewModel) : Snackbar.a_2() {

    override fun a(event: Int, snackbar: Snackbar?) {
        when (event) {
            // swipe, action
            0, 1 -> {
                owner.onDismissed?.invoke(
                    FavouriteDeleteRequestedEvent.USER_DISMISSED
                )
            }

            else -> {
                owner.onDismissed?.invoke(
                    FavouriteDeleteRequestedEvent.APP_DISMISSED
                )
            }

        }
    }

    override fun b(snackbar: Snackbar?) {
        owner.onShown?.invoke()
    }

}
