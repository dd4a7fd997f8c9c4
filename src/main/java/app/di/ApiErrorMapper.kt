package app.di

import app.error.AppError
import com.belronex.core.data.model.BelroNexApiErrorResponse

/**
 * Carries the backend's error code and message over to the AppError the data sources return.
 */
fun BelroNexApiErrorResponse.toAppError(): AppError = AppError(message = message, code = code)
