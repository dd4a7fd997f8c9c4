package app.favourites.navigation

import app.booking.ContentAction
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R

/**
 * Each call looks up the current activity anew; when none is present every action does nothing.
 */
class AddFavouriteNavigator(private val activityProvider: ActivityContextProvider) :
    AddFavouriteView {

    /**
     * Returns null when there is no activity or the nav host fragment is absent or not a
     * NavHostFragment.
     */
    fun getNavController(): NavController? {
        val fragment = activityProvider.getCurrentActivity()
            ?.supportFragmentManager?.findFragmentById(R.id.activity_add_favourite_flow_nav_host)
        return (fragment as? NavHostFragment)?.navController
    }

    override fun dismiss() {
        activityProvider.getCurrentActivity()?.finish()
    }

    /**
     * Only hops onto the UI thread with an empty body, so events currently change nothing on
     * screen.
     */
    override suspend fun onEvent(event: ContentAction) = start(event)

    /**
     * Sets the add-favourite graph on the flow's nav host: the address search first, with the requested type (the
     * params' type, else the "favouriteType" extra the booking screen opens the flow with; CUSTOM when none).
     */
    override fun start(params: ContentAction?) {
        val activity = activityProvider.getCurrentActivity() ?: return
        activity.runOnUiThread {
            val type = (params as? ContentAction.CreateFavourite)?.type
                ?: @Suppress("DEPRECATION") (activity.intent?.getSerializableExtra("favouriteType") as? DomainFavouriteType)
            getNavController()?.let {
                it.setGraph(it.navInflater.inflate(R.xml.nav_graph_add_favourite),
                    android.os.Bundle().apply { type?.let { t -> putSerializable("favouriteType", t) } })
            }
        }
    }

    override fun openFavourite(type: DomainFavouriteType, address: DomainAddress) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(app.di4.NavGraphAddFavouriteActionConfirmFavourite(type, address))
        }
    }

    /** Back from the confirm screen: the address search shows again. */
    override fun reloadFavourites() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

}
