/*
 * Supplies a fixed, in-memory list of cancellation reasons with no remote or stored lookup, so the
 * result is always a success.
 */
package cancellation

import app.result.Result
import app.cancellation.CancellationReason
import app.cancellation.DomainCancellationReason

class CancelReasonsSourceImpl : CancelReasonsSource {
    override fun getCancelReasons(): Result.ResultSuccess<List<DomainCancellationReason>> {
        // The list keeps the order written here, and the second value of every entry is null.
        return Result.ResultSuccess(
            listOf(
                DomainCancellationReason(CancellationReason.WAIT_TIME, null),
                DomainCancellationReason(CancellationReason.ALTERNATIVE_OPTION, null),
                DomainCancellationReason(CancellationReason.BOOKING_CHANGE, null),
                DomainCancellationReason(CancellationReason.OTHER, null),
            )
        )
    }
}
