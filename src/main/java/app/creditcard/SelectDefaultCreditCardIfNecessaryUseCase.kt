/*
 * Declares the contract for choosing a default credit card when needed.
 */
package app.creditcard

import app.result.UiState

interface SelectDefaultCreditCardIfNecessaryUseCase {
    suspend fun selectDefaultCreditCardIfNecessary(): UiState
}
