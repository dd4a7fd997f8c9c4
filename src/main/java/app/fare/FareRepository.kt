package app.fare

/** The fare of the booking in progress as the prebooking confirmation reads it: [fare.FareFetcher]. */
typealias FareRepository = fare.FareFetcher
