/*
 * A tip observer that also gives a Result synchronously through result().
 */
package app.common.flow

import app.result.Result

interface TipResultSource<T> : TipObserver<T> {
    fun result(): Result<T>
}
