package app.common.flow

import app.result.Result

/**
 * Loads a tip value on demand, reporting failure through the result.
 */
interface TipLoader<T> {
    suspend fun load(): Result<T>

    /** The same as [load], under the name the pickup view model calls. */
    suspend fun execute(): Result<T> = load()
}
