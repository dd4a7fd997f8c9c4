/*
 * Maps any AppError to the BookingCapacityDispatchError object; the incoming error is never read,
 * so every failure yields that same value.
 */
package app.delivery3

import app.dialogs.BookingCapacityDispatchError
import app.error.AppError

internal object DefaultStateLambda : (AppError) -> BookingCapacityDispatchError {
    override fun invoke(p1: AppError): BookingCapacityDispatchError {
        return BookingCapacityDispatchError
    }
}
