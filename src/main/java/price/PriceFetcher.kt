package price

/**
 * The fare source of the vehicle list, under the name its view model takes it by.
 */
typealias PriceFetcher = pricing.PriceRepositoryImpl
