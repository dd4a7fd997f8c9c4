package app.result

import errors.AppError

sealed class UiState {
    object UiIdle : UiState()
    /**
     * A null error is allowed, so an error state may carry no cause.
     */
    data class Error(val error: AppError? = null) : UiState()
}
