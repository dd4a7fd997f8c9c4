/*
 * Runs resolveDeliveryBanner and then showPairingChipIfNecessary, one after the other, in one
 * suspending call.
 */
package app.pickup

internal suspend fun PickupViewModel.fetchFeaturesCoroutine() {
    resolveDeliveryBanner()
    showPairingChipIfNecessary()
}
