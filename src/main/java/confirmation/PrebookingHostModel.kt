package confirmation

import booking.BookingViewModel

/**
 * The booking screen's view model (the host activity's) as the prebooking confirmation sees it.
 */
class PrebookingHostModel(private val host: BookingViewModel) {
    /**
     * The confirmation sheet was laid out over the map: the pickup stops following the device
     * location (the prebooking's pickup is fixed).
     */
    fun onClose() {
        host.stopRefreshCurrentLocationJob()
    }
}
