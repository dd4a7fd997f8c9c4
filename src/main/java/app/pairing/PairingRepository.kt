package app.pairing

/**
 * The pairing backend under the name the pairing validation imports; it is kf.PairingDataSource.
 */
typealias PairingRepository = kf.PairingDataSource
