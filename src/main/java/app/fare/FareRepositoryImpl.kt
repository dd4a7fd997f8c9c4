package app.fare

/** The fare kept in the in-memory fare store when the passenger confirmed the offer: [fare.FareFetcherProvider]. */
typealias FareRepositoryImpl = fare.FareFetcherProvider
