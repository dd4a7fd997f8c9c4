package prebooking

/**
 * The booking screen's part of prebooking authorization: whether a booking made ahead still awaits
 * the passenger's payment authorization, and the step that shows that authorization.
 * PrebookingAuthorizationUseCase is the whole of it.
 */
interface PrebookingUseCase {
    /** May remember the found prebooking for a later showPrebookingAuthorization call. */
    suspend fun hasPrebookingNeedingAuthorization(): Boolean

    suspend fun showPrebookingAuthorization()
}
