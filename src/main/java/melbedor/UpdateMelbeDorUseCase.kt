/*
 * Declares a suspending update that applies a Locale and returns a UiState.
 */
package melbedor

import app.result.UiState
import java.util.Locale

interface UpdateMelbeDorUseCase {
    suspend fun updateLocale(locale: Locale): UiState
}
