package app.usecase

/**
 * A use case answering one value on request, under the name the pickup view model holds its
 * booking fetch by.
 */
typealias SuspendUseCase<T> = app.common.flow.TipLoader<T>
