package app.favourites.navigation

import android.os.Bundle
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.booking.ContentAction
import fi.taksitampere.mobile.R
import settings.SettingsRouter

/**
 * The favourites list's routes inside the manage-favourites flow: adding goes to the add-favourite address search
 * (through the flow's navigator), editing opens the edit screen with the chosen favourite as its "favourite" argument.
 */
class ManageFavouritesSettingsRouter(
    private val navigator: ManageFavouritesNavigator,
    private val activityProvider: ActivityContextProvider,
) : SettingsRouter {

    override fun openAddress(params: ContentAction.CreateFavourite) {
        navigator.openFavouriteType(params.type)
    }

    override fun openFavourite(params: ContentAction.EditFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.getNavController()?.navigate(
                R.id.nav_graph_manage_favourites_action_edit_favourite,
                Bundle().apply { putParcelable("favourite", params.favourite) },
            )
        }
    }
}
