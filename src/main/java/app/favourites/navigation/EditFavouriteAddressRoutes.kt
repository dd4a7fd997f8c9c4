package app.favourites.navigation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R

/**
 * The edit screen's address field of a home or work favourite: opens the address search for its new address
 * (EditFavouriteAddressFragment, "favouriteType"). The picked address goes into the flow's favourite; the edit
 * screen shows it and its Save sends it (PATCH v1/favorites/{id}).
 */
fun ManageFavouritesNavigator.openEditFavouriteAddress(type: DomainFavouriteType?) = onMainThread {
    getNavController()?.navigate(R.id.nav_graph_manage_favourites_action_edit_favourite_address,
        Bundle().apply { type?.let { putSerializable("favouriteType", it) } })
}

/** The address search of an edit closes (an address picked, or closed): back on the edit screen. */
fun ManageFavouritesNavigator.closeEditFavouriteAddress() = onMainThread {
    getNavController()?.takeIf { it.currentDestination?.id == R.id.nav_graph_manage_favourites_edit_favourite_address }
        ?.popBackStack()
}

/** Posted after what the main thread already has queued (the picked address reaches the flow first). */
private fun onMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
