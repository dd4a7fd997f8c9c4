/*
 * Declares a suspend callback that receives each observed value of type T.
 */
package app.common.flow

interface TipObserver<T> {
    suspend fun observe(value: T)
}
