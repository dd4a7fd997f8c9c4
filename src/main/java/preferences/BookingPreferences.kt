package preferences

/**
 * The passenger's booking preferences kept between bookings.
 */
interface BookingPreferences {
    /** The notes to the driver last written, or null. */
    suspend fun lastNotes(): String?
}
