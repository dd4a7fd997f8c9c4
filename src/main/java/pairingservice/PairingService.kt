package pairingservice

/** The pairing backend under the name the pairing info selection holds it by; it is kf.PairingDataSource. */
typealias PairingService = kf.PairingDataSource
