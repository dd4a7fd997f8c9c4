package app.core

/**
 * The data sources name the Retrofit service holder NetworkClient or BelroNexNetworkClient; both
 * are the same class as ApiNetworkClient.
 */
typealias NetworkClient<T> = ApiNetworkClient<T>
typealias BelroNexNetworkClient<T> = ApiNetworkClient<T>
