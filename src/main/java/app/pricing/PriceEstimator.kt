package app.pricing

import app.result.UiState

/**
 * Takes an amount the passenger entered (a tip, in the unit the implementation stands for),
 * checks it and stores it; the state tells whether it was accepted.
 */
interface PriceEstimator {
    suspend fun estimatePrice(amountCents: Double): UiState
}
