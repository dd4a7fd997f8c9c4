/*
 * Declares access to a UI state that may be absent.
 */
package app.result2

import app.result.UiState

interface ResultProvider {
    fun getResult(): UiState?
}
