/*
 * Sealed set of stateless location events, so a when over LocationEvent can be exhaustive without
 * an else branch.
 */
package app.dialogs

sealed class LocationEvent {

    data object LocationDisabledEvent : LocationEvent()

    data object LocationGpsErrorEvent : LocationEvent()

    data object LocationPermissionMissingEvent : LocationEvent()

    data object LocationCoverageMissingEvent : LocationEvent()

    data object LocationDismissEvent : LocationEvent()

    data object ApproximateLocationEvent : LocationEvent()
}
