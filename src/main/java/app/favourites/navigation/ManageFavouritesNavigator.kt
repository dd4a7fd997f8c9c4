/*
 * Drives navigation for the manage-favourites flow inside the current activity's nav host. Each
 * method looks up the current activity and the NavController of the flow's nav host fragment, and
 * does nothing when either is missing. Navigation steps are wrapped in runOnUiThread so they run
 * on the main thread. The graph is set, with the list first, by startFlow or by any event. Screens
 * are pushed by openFavouriteType and openFavourite, and dismiss and reloadFavourites pop back to
 * the list.
 */
package app.favourites.navigation

import app.booking.ContentAction
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R

class ManageFavouritesNavigator(
    private val activityProvider: ActivityContextProvider,
) : ManageFavouritesView {

    fun getNavController(): NavController? {
        val fragment = activityProvider.getCurrentActivity()
            ?.supportFragmentManager?.findFragmentById(R.id.activity_manage_favourites_flow_nav_host)
        // The safe cast yields null when the fragment is absent or is not a NavHostFragment, so
        // callers get null instead of a crash.
        return (fragment as? NavHostFragment)?.navController
    }

    override fun openFavouriteType(type: DomainFavouriteType?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // The "favouriteType" argument is put only for a non-null type, so a null type opens
            // the edit screen without it.
            getNavController()?.navigate(R.id.nav_graph_manage_favourites_action_edit_add_favourite,
                android.os.Bundle().apply { type?.let { putSerializable("favouriteType", it) } })
        }
    }

    /** Sets the favourites graph (the list first) when the flow starts. */
    fun startFlow(event: ContentAction?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.let { it.graph = it.navInflater.inflate(R.xml.nav_graph_manage_favourites) }
        }
    }

    /** Back to the favourites list from a screen opened over it; on the list itself, the flow ends. */
    override fun dismiss() {
        val activity = activityProvider.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // popBackStack to the list (not inclusive) returns false when the list is already on
            // top, so nothing is popped and the activity finishes. A missing controller gives
            // null, which also finishes.
            if (getNavController()?.popBackStack(R.id.nav_graph_manage_favourites_list, false) != true) activity.finish()
        }
    }

    /**
     * Behaves exactly like dismiss.
     */
    override fun closeScreen() {
        dismiss()
    }

    override fun openFavouritesList() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override suspend fun onEvent(event: ContentAction) {
        // The graph is inflated on the calling thread, and only its assignment is posted to the
        // main thread. Every event resets the graph, whatever its type.
        getNavController()?.navInflater?.inflate(R.xml.nav_graph_manage_favourites)?.let { graph ->
            activityProvider.getCurrentActivity()?.runOnUiThread {
                getNavController()?.graph = graph
            }
            when (event) {
                is ContentAction.EditFavourite -> {
                    activityProvider.getCurrentActivity()?.runOnUiThread {
                    }
                }

                ContentAction.Dismiss,
                is ContentAction.BookingRating2,
                is ContentAction.CreateFavourite,
                is ContentAction.DeprecationNotice,
                ContentAction.Acknowledge,
                is ContentAction.ElnoVia,
                null,
                is ContentAction.PrebookingPaymentAuthorization -> {
                    // no-op
                }
            }
        }

    }

    override fun openFavourite(type: DomainFavouriteType, address: DomainAddress) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(app.di4.NavGraphManageFavouritesActionConfirmFavourite(type, address))
        }
    }

    override fun reloadFavourites() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // Unlike dismiss, this never finishes the activity when there is nothing to pop.
            getNavController()?.popBackStack(R.id.nav_graph_manage_favourites_list, false)
        }
    }
}
