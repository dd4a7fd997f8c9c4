package app.delivery2

import app.cancellation.DomainCancellationReason

/** Passes an order id and a cancellation reason on to the repository. */
interface DeliveryNoteSubmitter {
    /**
     * Returns nothing, so callers get no success or failure signal.
     */
    suspend fun submitDeliveryNote(orderId: String, message: DomainCancellationReason)
}
