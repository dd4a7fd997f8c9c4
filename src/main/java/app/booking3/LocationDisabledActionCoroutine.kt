package app.booking3

/**
 * Location being disabled triggers a submit request, not an error.
 */
internal suspend fun BookingViewModel.onLocationDisabledAction() {
    onSubmitRequest()
}
