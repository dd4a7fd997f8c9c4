package app.booking3

/**
 * A missing permission is handled like a dismissal.
 */
internal fun BookingViewModel.onMissingLocationPermissionAction() =
    onDismiss()
