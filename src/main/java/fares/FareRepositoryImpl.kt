package fares

/**
 * The ETA use case over the backend's ETA endpoint (eta.GetEtaUseCaseImpl).
 */
typealias FareRepositoryImpl = eta.GetEtaUseCaseImpl
