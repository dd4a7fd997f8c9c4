package app.core

/**
 * The data sources name the Retrofit service holder NetworkClient; it is the same class as
 * ApiNetworkClient.
 */
typealias NetworkClient<T> = ApiNetworkClient<T>
