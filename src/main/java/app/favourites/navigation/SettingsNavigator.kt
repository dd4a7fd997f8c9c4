/*
 * Handles favourites navigation on the settings side. Create and edit requests go to the settings
 * router, dismiss finishes the current activity, and each event resets the manage-favourites graph
 * on the flow's nav host.
 */
package app.favourites.navigation

import app.booking.ContentAction
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import fi.taksitampere.mobile.R
import settings.SettingsRouter
import util.findNavController

class SettingsNavigator(
    private val activityProvider: ActivityContextProvider,
    private val settingsRouter: SettingsRouter
) : SettingsView {

    override fun openAddress(params: ContentAction.CreateFavourite) {
        settingsRouter.openAddress(params)
    }

    override fun dismiss() {
        activityProvider.getCurrentActivity()?.finish()
    }

    override suspend fun onEvent(event: ContentAction) {
        val navController = activityProvider.getCurrentActivity()?.let { findNavController(it, R.id.activity_manage_favourites_flow_nav_host) }
        // With no current activity or no controller, the chain ends in null and no graph is set.
        // Inflation happens here, and only the assignment runs on the main thread.
        navController?.navInflater?.inflate(R.xml.nav_graph_manage_favourites)?.let { graph ->
            activityProvider.getCurrentActivity()?.runOnUiThread {
                navController.graph = graph
            }
        }
    }

    override fun onFavouriteChosen(params: ContentAction.EditFavourite) {
        settingsRouter.openFavourite(params)
    }
}
