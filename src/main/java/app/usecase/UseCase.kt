package app.usecase

/**
 * A use case answering one value on request, under the name the pickup view model holds its
 * use cases by.
 */
typealias UseCase<T> = app.common.flow.TipLoader<T>
