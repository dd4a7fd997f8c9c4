/*
 * Records and reads a per-booking seen flag in a key-value store, keyed by the booking id.
 * checkSeen first asks whether the key exists: an absent key means NotSeen, and a present key
 * leads to reading the stored boolean. A failure in either lookup becomes an Error status.
 * markSeen writes true.
 */
package app.seen

import app.error.AppError
import app.errors.UnexpectedStateException
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess as Success
import app.result.UiState
import app.store.KeyValueStore

class SeenTrackerImpl(
    private val store: KeyValueStore,
    private val bookingId: String
) : SeenTracker {

    override fun checkSeen(): SeenStatus {

        val possibleResult = store.containsKey(bookingId, null)

        return when (possibleResult) {
            is Success -> checkPossibleSeen(possibleResult.data)
            is ResultError -> SeenStatus.Error(AppError("Unable to verify if has seen"))
        }
    }

    override fun markSeen(): UiState.UiIdle {

        // The result of putBoolean is not inspected, so UiIdle is returned whatever the store
        // reports.
        store.putBoolean(bookingId, null, true)

        return UiState.UiIdle
    }

    private fun checkPossibleSeen(isSeen: Boolean): SeenStatus {

        return when {
            // getBoolean is reached only after containsKey reports the key present.
            isSeen -> checkSeen(store.getBoolean(bookingId, null))
            else -> SeenStatus.NotSeen
        }
    }

    /**
     * Private overload of checkSeen that maps the stored boolean: true gives Seen and false gives
     * NotSeen.
     */
    private fun checkSeen(result: Result<Boolean>): SeenStatus {

        return when (result) {
            is Success -> when {
                result.data -> SeenStatus.Seen
                !result.data -> SeenStatus.NotSeen
                else -> throw UnexpectedStateException()
            }
            is ResultError -> SeenStatus.Error(AppError("Unable to verify if has seen"))
        }
    }
}
