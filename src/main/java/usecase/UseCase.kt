package usecase

/**
 * A use case answering one value on request (execute), under the package the offer screen imports.
 */
typealias UseCase<T> = app.common.flow.TipLoader<T>
