/*
 * A class with a suspend invoke operator that forwards to onBackFromGarsaDex() on the history
 * coordinator.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

class OnBackFromGarsaDexRef(private val receiver: HistoryCoordinatorImpl) {
    suspend operator fun invoke() {
        receiver.onBackFromGarsaDex()
    }
}
