/*
 * Lists the screen states, with errors carried as an optional AppError.
 */
package app.ui

import app.error.AppError

sealed class UiState {

    object Initial : UiState()

    object Loading : UiState()

    object Done : UiState()

    object Ready : UiState()

    data class CustomFieldsError(val error: AppError? = null) : UiState()
}
