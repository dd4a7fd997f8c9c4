package pickup

/**
 * What became of the booking screen's last attempt to read the device's location for the pickup:
 * nothing asked yet (Disabled), only an approximate fix, location permission refused, location
 * switched off, or no fix to be had.
 */
sealed class PickupLocationEvent {
    data object Disabled : PickupLocationEvent()
    data object LowAccuracy : PickupLocationEvent()
    data object PermissionDenied : PickupLocationEvent()
    data object LocationDisabled : PickupLocationEvent()
    data object Unavailable : PickupLocationEvent()
}
