/*
 * Loads the currency code from the configuration repository into pickupLabel.
 */
package app.booking.prebooking

suspend fun EditPrebookingViewModel.getCurrencyCode() {
    pickupLabel = configurationRepository.getCurrencyCode()
}
