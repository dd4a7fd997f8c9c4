package app.favourites.navigation

import android.os.Bundle
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.booking.ContentAction
import fi.taksitampere.mobile.R
import settings.SettingsRouter

/**
 * The favourites list's routes inside the manage-favourites flow: adding goes to the add-favourite address search
 * (through the flow's navigator), a chosen favourite opens its actions sheet, whose edit opens the edit screen (both with the favourite as "favourite").
 */
class ManageFavouritesSettingsRouter(
    private val navigator: ManageFavouritesNavigator,
    private val activityProvider: ActivityContextProvider,
) : SettingsRouter {

    override fun openAddress(params: ContentAction.CreateFavourite) {
        navigator.openFavouriteType(params.type)
    }

    /** A chosen favourite opens its actions sheet (edit, delete) over the list. */
    override fun openFavourite(params: ContentAction.EditFavourite) {
        navigate(R.id.nav_graph_manage_favourites_action_favourite_actions, params)
    }

    /** The actions sheet's edit: the edit screen (navigating to it closes the sheet). */
    fun openEditFavourite(params: ContentAction.EditFavourite) {
        navigate(R.id.nav_graph_manage_favourites_action_edit_favourite, params)
    }

    /** Closes the actions sheet when it is still the current screen (after a delete, a cancel or an edit's close). */
    fun closeFavouriteActions() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.getNavController()?.takeIf { it.currentDestination?.id == R.id.nav_graph_manage_favourites_favourite_actions }
                ?.popBackStack()
        }
    }

    private fun navigate(actionId: Int, params: ContentAction.EditFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.getNavController()?.navigate(actionId, Bundle().apply { putParcelable("favourite", params.favourite) })
        }
    }
}
