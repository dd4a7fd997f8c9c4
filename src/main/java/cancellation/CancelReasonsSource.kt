/*
 * Contract for supplying the list of cancellation reasons, always as a success result.
 */
package cancellation

import app.result.Result
import app.cancellation.DomainCancellationReason

 interface CancelReasonsSource {

    fun getCancelReasons(): Result.ResultSuccess<List<DomainCancellationReason>>
 }
