package app.favourites.navigation

import app.booking.ContentAction
import app.activitytracking.ActivityContextProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R

/**
 * Each call looks up the current activity anew; when none is present every action does nothing.
 */
internal class AddFavouriteNavigator(private val activityProvider: ActivityContextProvider) :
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
    override suspend fun onEvent(event: ContentAction?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun openFavourite(type: DomainFavouriteType, address: DomainAddress) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun reloadFavourites() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

}
