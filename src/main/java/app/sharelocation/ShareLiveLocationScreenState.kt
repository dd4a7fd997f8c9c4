/*
 * Holds string resource ids for the two sharing buttons. The defaults are the share label and the
 * stop-sharing label.
 */
package app.sharelocation

import fi.taksitampere.mobile.R

data class ShareLiveLocationScreenState(
    val shareLocationButtonText: Int =
        R.string.ride_tracking_location_sharing_screen_share_location_button,
    val dontShareLocationButtonText: Int =
        R.string.ride_tracking_location_sharing_screen_stop_sharing_location_button
)
