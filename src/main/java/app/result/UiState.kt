/*
 * UI states: idle, or an error with an optional cause.
 */
package app.result

import app.error.AppError

sealed class UiState {
    object UiIdle : UiState()
    data class UiError(val error: AppError? = null) : UiState()
}
