package places

import app.booking.DomainEta
import app.result.Result
import app.session.SessionProvider
import draftbooking.DraftBookingSource
import draftbooking.DraftBookingSourceImpl
import eta.EtaEstimate
import eta.EtaUseCase
import eta.GetEtaUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Finds the pickup ETA of the booking being made (the booking session's pickup) and saves it to
 * the draft booking; a booking without pickup coordinates or a failed lookup leaves no ETA.
 */
class PlacesClientImpl(
    etaUseCase: GetEtaUseCaseImpl,
    draftSource: DraftBookingSourceImpl,
    private val sessionProvider: SessionProvider,
) : PlacesClient<EtaEstimate> {
    private val etaUseCase: EtaUseCase = etaUseCase
    private val draftSource: DraftBookingSource<EtaEstimate> = draftSource

    override fun start(context: CoroutineContext) {
        CoroutineScope(SupervisorJob() + context).launch {
            val session = sessionProvider.getSessionState() as? Result.ResultSuccess ?: return@launch
            val coordinates = session.data.pickup?.coordinates ?: return@launch
            val eta = withContext(Dispatchers.IO) {
                etaUseCase.getEtaMinutes(coordinates.latitude, coordinates.longitude)
            }
            if (eta is Result.ResultSuccess) {
                draftSource.save(DomainEta(eta.data))
            } else {
                draftSource.clear()
            }
        }
    }
}
