package app.pairing.remote

/** The pairing backend under the name the pairing info lookup holds it by; it is kf.PairingDataSource. */
typealias BookingPairingRemoteSource = kf.PairingDataSource
