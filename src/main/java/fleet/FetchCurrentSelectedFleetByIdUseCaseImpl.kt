package fleet

/**
 * The fleet-by-id lookup over the current offers, under the name the vehicle list takes it by.
 */
typealias FetchCurrentSelectedFleetByIdUseCaseImpl = FetchCurrentSelectedFleetByIdUseCase
