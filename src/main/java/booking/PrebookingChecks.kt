package booking

import prebooking.PrebookingUseCase

/*
 * The booking view model's check of bookings made ahead, on its prebooking use case.
 */

/** True while a booking made ahead awaits payment authorization. */
suspend fun PrebookingUseCase.isPending(): Boolean = hasPrebookingNeedingAuthorization()

/** Shows the authorization of the booking made ahead that awaits it. */
suspend fun PrebookingUseCase.process() = showPrebookingAuthorization()
