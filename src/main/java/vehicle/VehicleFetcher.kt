package vehicle

/**
 * The vehicle list's source of the offered vehicles, under the name its view model takes it by.
 */
typealias VehicleFetcher = vehicles.VehicleRepositoryImpl
