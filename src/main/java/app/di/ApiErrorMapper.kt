package app.di

import app.error.AppError
import com.belronex.core.data.model.BelroNexApiErrorResponse

/**
 * Carries the backend's error code and message over to the AppError the data sources return.
 */
fun BelroNexApiErrorResponse.toAppError(): AppError = AppError(message = message, code = code)

/** The same mapping called with the error body as its argument; no body gives a plain network error. */
@JvmName("toAppErrorOf")
fun toAppError(errorBody: BelroNexApiErrorResponse?): AppError = errorBody?.toAppError() ?: AppError("network error")
