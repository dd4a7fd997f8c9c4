package app.booking3

/**
 * The booking screen's journey sharing under the name this package uses: the booking view model's
 * journey-sharing manager (journeysharing.JourneySharingManager).
 */
typealias JourneySharingManager = journeysharing.JourneySharingManager
