/*
 * Maps any AppError to the DuplicatedPrebookError object; the error passed in is never read.
 */
package app.delivery3

import app.dialogs.DuplicatedPrebookError
import app.error.AppError

internal object EmptyResultLambda : (AppError) -> DuplicatedPrebookError {
    override fun invoke(p1: AppError): DuplicatedPrebookError {
        return DuplicatedPrebookError
    }
}
