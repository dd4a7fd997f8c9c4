/*
 * Backs the pairing selection screen: it turns stored pairing infos into driver list items, and a
 * tap on an item confirms that pairing through the pairing service. While a confirmation runs,
 * selectedPairing holds it, so rebuilt items mark it as confirming and make every item
 * unclickable. The confirmation's completion clears it and rebuilds the list. Success goes to the
 * code validation callback, and errors are posted as one-shot dialog events, with a pairing error
 * carrying the retry callback.
 */
package app.pairing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analyticsevents.PairingInfoSelectionShownEvent
import analyticsevents.PairingSelectedEvent
import app.bindings.EndPairingRef
import app.bindings.GoToCodeValidationRef
import app.bindings.OnPairingInfoSelectionDismissedRef
import app.core.OneShotEvent
import util.safeLet
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.driverinfo.DriverVehicleInfo
import booking.model.InlineErrorViewModel
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PropertyState
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pairing3.FetchPairingInfoUseCase
import pairingresult.PairingResult
import pairingservice.PairingService
import storage.VehicleNameFormatter
import tracking.AnalyticsTracker

class PairingInfoSelectionViewModel(
    application: Application,
    internal val pairingRepository: FetchPairingInfoUseCase,
    private val pairingService: PairingService,
    internal val tracker: AnalyticsTracker,
    private val onPairingConfirmed: GoToCodeValidationRef,
    internal val onRetry: EndPairingRef,
    private val dismissHandler: OnPairingInfoSelectionDismissedRef
) : BaseViewModel(application) {

    /** Pairing which is selected (confirmation in progress) or null when there's no ongoing confirmation. */
    internal var selectedPairing: DomainPairingInfo? = null

    val searchQuery = MutableLiveData<String>().apply { value = "" }
    val pairingState = MutableLiveData<InlineErrorViewModel>()
    val pairingItems = MutableLiveData<List<DriverItem>>()

    /** Whether a search is running, for the toolbar's spinner (the base's loading state). */
    val isLoading get() = loadingState

    /** Searches the taxis matching [searchString] (the search field's action). */
    fun searchStringChanged(searchString: String) = searchStringHandler(searchString)

    private val searchStringHandler = SearchStringHandler(this)

    internal val pairingInfos = ArrayList<DomainPairingInfo>()

    override fun onShown() {
        trackAsync(tracker, PairingInfoSelectionShownEvent)
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) { dismissHandler() }
    }

    /**
     * Runs on an IO coroutine, which is why dialog events go out with postValue rather than
     * setValue.
     */
    private suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        val result = pairingService
            .confirmPairing(pairingInfo.bookingReferenceId, pairingInfo.fleetId)
        when (result) {
            is PairingResult.Success -> onPairingConfirmed(pairingInfo, result.data.value)
            is PairingResult.PairingError -> messageEvent
                .postValue(OneShotEvent(PairingServiceErrorEvent(onRetry)))
            is PairingResult.GenericError -> messageEvent
                .postValue(OneShotEvent(GenericDialogErrorEvent()))
        }
    }

    private fun onPairingSelected(idx: Int) {
        trackAsync(tracker, PairingSelectedEvent)
        val items = pairingItems.value
        // The tapped index is looked up in the items shown now and then matched to a stored
        // pairing by booking reference id; an index outside the list gives no pairing, and nothing
        // happens.
        val pairingInfo = if (items != null && items.getOrNull(idx) != null) {
            // Null if no stored pairing has the item's id.
            pairingInfos.firstOrNull { it.bookingReferenceId == items[idx].bookingReferenceId }
        } else null
        // Set before rebuilding, so the posted list already shows this pairing as confirming and
        // blocks further taps.
        selectedPairing = pairingInfo
        if (pairingInfo != null) {
            //force refresh list
            pairingItems.postValue(buildItems(pairingInfos))
            viewModelScope.launch(Dispatchers.IO) {
                confirmPairingInfo(pairingInfo)
            }.invokeOnCompletion {
                selectedPairing = null
                pairingItems.postValue(buildItems(pairingInfos))
            }
        }
    }

    /**
     * The flag is true only for non-empty text: null and "" give false, while "ABC-123" gives
     * true.
     */
    private fun prop(attr: String?): PropertyState<String?> = PropertyState(attr, !attr.isNullOrEmpty())

    internal fun buildItems(pairings: ArrayList<DomainPairingInfo>): ArrayList<DriverItem> {
        return ArrayList(pairings.map { pairing ->
            val name = pairing.vehicle?.let {
                VehicleNameFormatter.formatName(it, getApplication())
            }
            val model = pairing.vehicle?.model
            // ModelIndexFinder bolds the name up to the end of the model's first occurrence; for
            // example, name "Toyota Prius" with model "Prius" gives end index 7 + 5 = 12. When
            // safeLet gives null, the plain name (possibly null) is used.
            val label =
                safeLet(name, model, ModelIndexFinder) ?: name
            val vehicleInfo = DriverVehicleInfo(
                vehicleRegNumber = prop(pairing.vehicle?.registrationNumber),
                taxiNumber = prop(pairing.driver?.taxiNumber),
                taxiStandName = prop(pairing.vehicle?.taxiStandName),
                licenseNumber = prop(pairing.vehicle?.licenseNumber)
            )
            // Items keep the order of pairings; equality with selectedPairing decides the
            // confirming flag, and any selection disables clicks on every item.
            DriverItem(
                bookingReferenceId = pairing.bookingReferenceId,
                vehicleTitle = label,
                driverVehicleInfo = vehicleInfo,
                isConfirmingPairing = pairing == selectedPairing,
                isClickable = selectedPairing == null,
                onClick = ::onPairingSelected
            )
        })
    }
}
