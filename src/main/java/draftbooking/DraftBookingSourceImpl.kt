package draftbooking

import eta.EtaEstimate

/**
 * Keeps the pickup ETA of the booking being made in memory, for as long as the app runs.
 */
class DraftBookingSourceImpl : DraftBookingSource<EtaEstimate> {
    @Volatile
    private var value: EtaEstimate? = null

    override fun get(): EtaEstimate? = value

    override fun save(value: EtaEstimate) {
        this.value = value
    }

    override fun clear() {
        value = null
    }
}
