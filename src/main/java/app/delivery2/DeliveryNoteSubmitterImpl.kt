/*
 * Forwards an order id and its cancellation reason to the remote request source, which is held
 * through its CancellationReasonRepository type.
 */
package app.delivery2

import app.cancellation.DomainCancellationReason
import app.remote.RemoteRequestSource
import cancellationreason.CancellationReasonRepository

class DeliveryNoteSubmitterImpl(remoteRequestSource: RemoteRequestSource) : DeliveryNoteSubmitter {
    /**
     * Storing remoteRequestSource under the repository type limits this class to that interface's
     * calls; the assignment compiles only because RemoteRequestSource is a subtype of it.
     */
    private val orderRepository: CancellationReasonRepository = remoteRequestSource

    override suspend fun submitDeliveryNote(orderId: String, message: DomainCancellationReason) {
        orderRepository.sendCancellationReason(orderId, message)
    }
}
