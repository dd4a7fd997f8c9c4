package fares

/**
 * The booking screen's source of pickup ETAs: the ETA use case (eta.EtaUseCase).
 */
typealias FareRepository = eta.EtaUseCase
