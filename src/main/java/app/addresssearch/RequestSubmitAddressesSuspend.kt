/*
 * Forwards to the owner's onPickupRequested and adds no work of its own.
 */
package app.addresssearch

internal suspend fun RequestSubmitAddressesSuspend(owner: AddressViewModel) {
    owner.onPickupRequested()
}
