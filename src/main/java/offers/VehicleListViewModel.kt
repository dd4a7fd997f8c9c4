/*
 * Lets the user pick a vehicle offer for a booking and confirm it. load and loadOffers first fetch
 * the booking's current offer, then refill the shared offers list, either from all vehicle groups
 * or from one fleet. They select the current offer, which starts an async job that builds its
 * detail cell from coupon, price and booking-date lookups, and then post the full list. Later
 * clicks on list cells reselect, and the confirm button saves the selected offer and then calls
 * both callbacks. Subclasses supply three hooks for deselection, load completion and confirm
 * start.
 */
package offers

import monetary.TipType
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bookingcoupon.BookingCouponUseCase
import coupon.BookingCouponUseCaseImpl
import app.booking7.BookingDateUseCase
import app.booking7.BookingDateUseCaseImpl
import app.model.PrimaryButtonModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PropertyState
import configuration.ConfigurationRepository
import currentoffer.CurrentOfferRepository
import currentoffer.CurrentOfferRepositoryImpl
import app.dialogs.GenericDialogErrorEvent
import app.core.OneShotEvent
import fareformat.FareFormatter
import fareformat.FareFormatterImpl
import fi.taksitampere.mobile.R
import fleet.FetchCurrentSelectedFleetByIdUseCase
import fleet.FetchCurrentSelectedFleetByIdUseCaseImpl
import app.format.ContextPercentFormatter
import format.ContextPercentFormatterImpl
import app.format.PriceFormatter
import format.PriceFormatterImpl
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import faretext.formatFare
import app.offer.discount
import app.offer2.OfferCellModel
import app.booking.domain.DomainOffer
import app.zenvavel.ZenvaVelSaver
import pricing.PriceRepository
import pricing.PriceRepositoryImpl
import app.result.Result
import app.ui2.getAppString
import app.ui2.getFareTypeLabel
import app.ui2.getFormattedString
import app.ui2.getPluralString
import util.toOfferList
import booking.model.VehicleType
import vehicles.VehicleRepository
import vehicles.VehicleRepositoryImpl

abstract class VehicleListViewModel(
    application: Application,
    vehicleRepository: VehicleRepositoryImpl,
    bookingRepository: FetchCurrentSelectedFleetByIdUseCaseImpl,
    currentOfferRepository: CurrentOfferRepositoryImpl,
    priceRepository: PriceRepositoryImpl,
    couponUseCase: BookingCouponUseCaseImpl,
    bookingDateUseCase: BookingDateUseCaseImpl,
    val zenvaVelSaver: ZenvaVelSaver,
    fareFormatter: FareFormatterImpl,
    percentFormatter: ContextPercentFormatterImpl,
    priceFormatter: PriceFormatterImpl,
    val configurationRepository: ConfigurationRepository,
    val onOfferSelected: (DomainOffer) -> Unit,
    val onFailure: () -> Unit,
) : BaseViewModel(
    application = application
) {

    /**
     * Each field is typed by its interface, while the constructor takes the implementations.
     */
    val vehicleRepository: VehicleRepository = vehicleRepository
    val bookingRepository: FetchCurrentSelectedFleetByIdUseCase = bookingRepository
    val currentOfferRepository: CurrentOfferRepository = currentOfferRepository
    val priceRepository: PriceRepository = priceRepository
    val couponUseCase: BookingCouponUseCase = couponUseCase
    val bookingDateUseCase: BookingDateUseCase = bookingDateUseCase
    val fareFormatter: FareFormatter = fareFormatter
    val percentFormatter: ContextPercentFormatter = percentFormatter
    val priceFormatter: PriceFormatter = priceFormatter

    val currentOfferState = MutableLiveData<OfferCellModel>()
    val offersState = MutableLiveData<List<OfferCellModel>>()
    val buttonState = MutableLiveData<PrimaryButtonModel>()

    /**
     * Assigned at once by selectOffer, before its async job runs, so publishOffers can mark the
     * chosen cell right away.
     */
    var selectedOffer: DomainOffer? = null
    protected val offers: ArrayList<DomainOffer> = ArrayList()
    /**
     * Holds the most recent detail job from selectOffer, so the next selection can cancel it
     * first.
     */
    private var offerJob: Deferred<Unit?>? = null
    /**
     * Starts empty until the fetch in init assigns it, and selectOffer reads whatever value it
     * holds when its job runs.
     */
    var currencyCode: String = ""

    init {
        buttonState.value = PrimaryButtonModel(
            title = getAppString(R.string.offers_screen_button_confirm),
            onClick = ::onOfferConfirmSelected,
        )
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.currencyCode()
        }

    }

    override fun requestDismiss() {
        onFailure.invoke()
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a current offer, load returns without a dialog or callback, and the list
            // stays as it was.
            val offer = fetchCurrentOffer() ?: return@launch
            when (val result = vehicleRepository.getVehicles()) {
                is Result.Success -> {
                    offers.clear()
                    // Offers from every group are flattened into one list.
                    result.data.groups.forEach {
                        offers.addAll(it.offers)
                    }
                    // sortBy is stable, so offers with equal sortOrder keep their group order.
                    offers.sortBy { it.sortOrder }
                    // selectOffer must run before publishOffers, because it sets selectedOffer,
                    // which decides which list cell gets isSelected.
                    selectOffer(offer = offer)
                    publishOffers()
                }
                is Result.Error -> {
                    dialogEvent.postValue(
                        OneShotEvent(GenericDialogErrorEvent())
                    )
                    onFailure.invoke()
                }
            }
        }
    }

    /**
     * Shows the vehicles of fleet [fleetId] (among the offers loaded for the route), the
     * booking's offer selected; like [load], nothing is shown without a current offer.
     */
    fun loadOffers(fleetId: String) {
        // Unlike load, this calls updateVisibility(2) before the coroutine starts.
        updateVisibility(2)
        viewModelScope.launch(Dispatchers.IO) {
            val offer = fetchCurrentOffer() ?: return@launch
            when (val result = bookingRepository.fetchFleet(fleetId)) {
                is Result.Success -> {
                    offers.clear()
                    offers.addAll(result.data.options)
                    offers.sortBy { it.sortOrder }
                    selectOffer(offer = offer)
                    publishOffers()
                    // Only the fleet path calls onOffersLoaded, and it does so after both states
                    // have been requested.
                    onOffersLoaded()
                }
                is Result.Error -> {
                    dialogEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                    onFailure.invoke()
                }
            }
        }
    }

    // The vehicle list screen's names for the states above.
    val showLoadingState: LiveData<Boolean> get() = loadingState
    val shouldShowError: LiveData<Boolean> get() = errorState
    val offerVehicleList: LiveData<List<OfferCellModel>> get() = offersState
    val showConfirmButton: LiveData<PrimaryButtonModel> get() = buttonState

    /**
     * Both a failed lookup and a missing offer come back as null.
     */
    suspend fun fetchCurrentOffer(): DomainOffer? {
        val result = currentOfferRepository.getCurrentOffer(null)
        return if (result is Result.Success) result.data else null
    }

    /**
     * Runs on the IO coroutines as well as on click handlers, so it publishes with postValue.
     */
    fun publishOffers() {
        // The selection is read once, so every cell compares against the same value.
        val currentSelectedOffer = selectedOffer
        val onOfferCellClicked: (String) -> Unit = ::onOfferItemSelected
        offers.map {
            OfferCellModel(
                id = it.id,
                name = it.name,
                iconUrl = it.logo,
                fallbackIcon = if (it.seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van,
                isSelected = currentSelectedOffer?.id == it.id,
                onOfferItemSelected = onOfferCellClicked,
            )
        }.also {
            offersState.postValue(it)
        }
    }

    fun selectOffer(offer: DomainOffer?) {
        selectedOffer = offer
        // The visibility state stays at 2 until this job posts a detail cell and sets it to 0.
        updateVisibility(2)
        offerJob?.cancel()
        offerJob = viewModelScope.async(Dispatchers.IO) {
            // The offer is looked up by id in the loaded list, not taken from the argument. If the
            // argument is null or its id is absent, the job ends without posting a cell or
            // resetting visibility.
            val domainOffer = offers.find { it.id == offer?.id } ?: return@async null

            // A failed coupon lookup counts as no coupon, and the price is then requested without
            // coupon codes.
            val coupon = when (val couponResult = couponUseCase.getCoupon()) {
                is Result.Success -> couponResult.data
                is Result.Error -> null
            }
            val fare = when (val fareResult = priceRepository.getPrice(domainOffer, coupon?.code?.toOfferList())) {
                is Result.Success -> fareResult.data
                is Result.Error -> null
            }
            // Only success or failure of the date lookup matters, and its value is ignored.
            val hasBookingDate = when (bookingDateUseCase.getDate()) {
                is Result.Success -> true
                is Result.Error -> false
            }

            val offerCurrencyCode = currencyCode
            val discount = coupon?.discount
            // A CURRENCY discount is formatted as a price in the current currency code. A
            // PERCENTAGE discount is converted to an Int before formatting, and any other type, or
            // no coupon, leaves no label.
            val discountValue = when (discount?.type) {
                TipType.CURRENCY -> priceFormatter.formatPrice(
                    price = discount.amountAsType,
                    currencyCode = offerCurrencyCode
                )
                TipType.PERCENTAGE -> percentFormatter.formatPercent(
                    percent = discount.amountAsType
                        ?.toInt()
                )
                else -> null
            }
            // When a label exists it is wrapped in the promo-code reduction string, and the coupon
            // row is visible only if that result is non-empty.
            val discountLabel = discountValue?.let { value ->
                getFormattedString(
                    R.string.promo_code_reduction_input,
                    value
                )
            }

            // The detail cell takes isSelected from the offer's isDefault flag, not from comparing
            // ids as the list cells do.
            val currentOfferCellModel = OfferCellModel(
                id = domainOffer.id,
                name = domainOffer.name,
                iconUrl = domainOffer.logo,
                fallbackIcon = if (domainOffer.seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van,
                seats = getPluralString(domainOffer.seats, domainOffer.seats.toString()),
                costContentDescriptor = formatFare(fareFormatter, fare, offerCurrencyCode).label,
                // The ETA is only shown when no booking date is available
                eta = if (hasBookingDate) {
                    ""
                } else {
                    // An eta of 5 is turned into "5" and inserted into the ETA string, while a
                    // null eta gives an empty string.
                    domainOffer.eta?.toString()?.let {
                        getFormattedString(R.string.offers_screen_label_eta, it)
                    }.orEmpty()
                },
                fare = formatFare(fareFormatter, fare, offerCurrencyCode).price,
                fareType = getApplication<Application>().getFareTypeLabel(fare),
                isAccessible = VehicleType.WHEELCHAIR == domainOffer.vehicleType,
                coupon = PropertyState(
                    value = discountLabel,
                    isVisible = !discountLabel.isNullOrEmpty()
                ),
                isSelected = domainOffer.isDefault,
                isBookingFeeApplied = domainOffer.bookingFeeApplied,
            )
            currentOfferState.postValue(currentOfferCellModel)
            updateVisibility(0)
        }
    }

    /**
     * An unknown id gives a null target, which then clears the selection through
     * selectOffer(null).
     */
    private fun onOfferItemSelected(id: String) {
        val targetOffer = offers.find { it.id == id }
        val currentSelectedOffer = selectedOffer
        // The offers are compared with equals. Clicks are ignored unless idleState holds true, and
        // so are clicks on the offer already selected.
        if (currentSelectedOffer != targetOffer && idleState.value == true) {
            onOfferDeselected()
            selectOffer(targetOffer)
            publishOffers()
        }
    }

    private fun onOfferConfirmSelected() {
        val offer = selectedOffer ?: return
        // onConfirmStarted runs inside the IO coroutine, before the save.
        viewModelScope.launch(Dispatchers.IO) {
            onConfirmStarted()
            zenvaVelSaver.saveOffer(offer)
        }.invokeOnCompletion {
            onOfferSelected.invoke(offer)
            onFailure.invoke()
        }
    }

    /**
     * Called on the IO coroutine when confirmation begins.
     */
    abstract fun onConfirmStarted()

    /**
     * Called from a cell click before the new offer is selected.
     */
    abstract fun onOfferDeselected()

    /**
     * Called after loadOffers has filled and published the fleet's offers.
     */
    abstract fun onOffersLoaded()
}
