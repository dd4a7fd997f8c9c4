package app.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.booking.ContentAction
import app.core.ActivityRoutes
import app.intent.FlowNavigator
import app.intent.UrlNavigator
import app.result.Result
import app.session.SessionProvider
import booking.BookingViewModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import dispatch.ActionDispatcher
import fi.taksitampere.mobile.R

/**
 * Carries out the pickup sheet's steps on the booking screen that is current: address fields open
 * in the sheet (the booking graph's pickup destination), favourites are created and managed in
 * their own flows, links open outside the app. Screen changes are posted to the UI thread; with no
 * booking screen showing, a step does nothing.
 */
class PickupSheetNavigator(
    private val activityProvider: ActivityContextProvider,
    private val flowNavigator: FlowNavigator,
    private val urlNavigator: UrlNavigator,
    private val session: SessionProvider,
) : PickupSheetFlow {

    /** Runs [step] on the UI thread with the booking screen's sheet navigation, when it is showing. */
    private fun onSheet(step: (AppCompatActivity, NavController) -> Unit) {
        val activity = activityProvider.getCurrentActivity() ?: return
        activity.runOnUiThread {
            val host = activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as? NavHostFragment
            host?.let { step(activity, it.navController) }
        }
    }

    /** Opens the sheet anew at its pickup destination, focused on [field] when given. */
    private fun openSheet(field: AddressFieldType?) = onSheet { _, nav ->
        val args = Bundle().apply { putParcelable("focusedField", field) }
        val options = NavOptions.Builder().setPopUpTo(R.id.nav_graph_booking_pickup_address, true).build()
        nav.navigate(R.id.nav_graph_booking_pickup_address, args, options)
    }

    /**
     * A place was picked: with both ends of the route set, the sheet goes back to its pickup state
     * showing the route; without them the address editing stays open.
     */
    override suspend fun onFavSelectedFromPickup() {
        val booking = (session.getSessionState() as? Result.ResultSuccess)?.data ?: return
        if (booking.pickup != null && booking.destination != null) openSheet(null)
    }

    override fun goToCreateFavourite(params: ContentAction.CreateFavourite) {
        ActionDispatcher(flowNavigator).dispatch(params)
    }

    /** The actions on a saved place (edit, delete) are those of the favourites screen. */
    override fun goToFavouriteActions(favourite: DomainFavourite) = openFavourites(favourite)

    override fun goToEditFavourite(params: ContentAction.EditFavourite) = openFavourites(params.favourite)

    private fun openFavourites(favourite: DomainFavourite) {
        flowNavigator.open(ActivityRoutes.manageFavouritesRoute, Bundle().apply { putParcelable("favourite", favourite) })
    }

    override suspend fun openAddressField(type: AddressFieldType?, requestFocus: Boolean) =
        openSheet(type.takeIf { requestFocus })

    /** Leaving the address editing: back to the sheet's pickup state. */
    override suspend fun dismissAddressFromPickup() = openSheet(null)

    /** The delivery flow is not part of the booking graph yet; its chip leads nowhere so far. */
    override suspend fun goToDelivery() = Unit

    /** The pairing flow is not part of the booking graph yet; its chip leads nowhere so far. */
    override suspend fun goToPairing() = Unit

    override fun openUrl(url: String) = urlNavigator.open(url)

    /** The booking screen takes the device's position as the pickup again. */
    override suspend fun onCurrentLocationSelected() = onSheet { activity, _ ->
        ViewModelProvider(activity)[BookingViewModel::class.java].refreshLocation()
    }

    /** Rating a past ride is not part of the booking graph yet. */
    override fun goToRideRating(bookingId: String?) = Unit

    override fun goBack() = onSheet { _, nav -> nav.popBackStack() }
}
