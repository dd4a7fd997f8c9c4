/*
 * Pairs an optional AppError with two no-argument callbacks, one for the positive answer and one
 * for the negative answer.
 */
package app.booking.domain

import app.error.AppError

data class AcknowledgeBookingAction(
    val appError: AppError?,
    val positiveAction: () -> Unit,
    val negativeAction: () -> Unit
)
