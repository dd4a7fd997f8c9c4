/*
 * Treats a missing location permission as a dismissal. The class wraps that plain call so it can
 * serve as a launch block.
 */
package app.booking3

import kotlinx.coroutines.CoroutineScope

internal fun BookingViewModel.onMissingLocationPermissionAction() =
    onDismiss()

/**
 * onMissingLocationPermissionAction as the block of a launch.
 */
class MissingLocationPermissionCoroutine(private val viewModel: BookingViewModel) : suspend (CoroutineScope) -> Unit {
    // This is suspend-typed only to fit the launch block signature, because onDismiss itself is
    // called without suspending here.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onMissingLocationPermissionAction()
}
