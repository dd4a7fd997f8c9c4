package app.validation

import app.error.AppError

/**
 * The outcome of checking a pairing code: the booking was paired now (Success), was paired
 * before (Paired, AlreadyPaired), or the check failed with its cause (Failure, Error).
 */
sealed class ValidationResult {
    object Success : ValidationResult()
    object Paired : ValidationResult()
    object AlreadyPaired : ValidationResult()
    data class Failure(val error: AppError) : ValidationResult()
    data class Error(val error: AppError) : ValidationResult()
}
