package app.onboarding.steps

import app.result.UiState
import app.seen.SeenStatus
import app.seen.SeenTracker

/**
 * Whether an onboarding step is already done: idle when its seen mark is set on this device (the
 * step's screen then hands on at once), an error state when the step is still open.
 */
class StepCompletionChecker(private val stepSeen: SeenTracker) {
    fun check(): UiState =
        if (stepSeen.checkSeen() is SeenStatus.Seen) UiState.UiIdle else UiState.UiError()
}
