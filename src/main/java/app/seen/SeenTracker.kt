/*
 * Contract to read a seen flag and to mark it as seen.
 */
package app.seen

import app.result.UiState

interface SeenTracker {
    fun checkSeen(): SeenStatus
    fun markSeen(): UiState.UiIdle
}
