/*
 * Backs the screen for editing an already placed prebooking. The booking, the chosen offer and the
 * fare state live in plain fields, and the screen reads toolbar, summary, stop, flight, offer,
 * payment, banner and button models from LiveData. At creation the title and both buttons are
 * posted, then vehicle offers and the fare banner load in one IO coroutine. Callers pass a booking
 * through updateFareInfo, buildSummaryItems or refreshFareBanner(booking), and the banner compares
 * latestFare with confirmedFare. Subclasses supply the abstract action handlers and hooks, and
 * navigation leaves through the constructor lambdas that the cell models call on click.
 */
package app.booking.prebooking

import android.app.Application
import addresses.AddressRepository
import addresses.DefaultAddressRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import banners.BannerFormatter
import banners.DefaultBannerFormatter
import app.booking.domain.DomainBooking
import app.booking.domain.DomainOffer
import com.belronex.passengerapp.presentation.base.BaseViewModel
import app.ui.components.ActionButton
import message.MessageContent
import app.model.AddressInputFieldModel
import app.model.BannerModel
import app.model.BannerType
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import currency.FareFormatter
import dateformat.FlightDateFormatter
import app.dialogs.NoCoverageNativeError
import errors.toErrorDialog
import estimation.PriceEstimator
import app.core.OneShotEvent
import fareformat.DefaultFareTextFormatter
import fareformat.FareTextFormatter
import app.fare2.DomainFare
import faremodel.DomainFareType
import fare.FareFetcher as DefaultFareRepository
import fare.FareFetcher as FareRepository
import fi.taksitampere.mobile.R
import flightcheck.DefaultFlightInfoChecker
import flightcheck.FlightInfoChecker
import bookingdetails.FlightInfoModel
import flightinfo.DefaultFlightInfoRepository
import flightinfo.FlightInfoRepository
import flightmapping.mapFlightInfo
import flightmodel.DomainFlightInfo
import result.Result as FleetResult
import formatters.DateFormatter
import formatters.DefaultDateFormatter
import formatters.DefaultStringProvider
import formatters.StringProvider
import googlepay.PaymentMethodUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.offer2.OfferCellModel
import offers.DefaultOfferSelector
import offers.OfferSelector
import paymentmethods.ExternalPaymentMethod
import paymentmethods.PaymentMethod
import payments.DefaultPaymentRepository
import payments.PaymentRepository
import pricing.DefaultPricingRepository
import pricing.PricingRepository
import app.result.Result
import booking.destinationAddress
import booking.pickupAddress
import booking.pickupTime
import app.result.UiState
import strings.capitalizeFirst
import validation.BookingValidator
import validation.DefaultBookingValidator
import booking.model.VehicleType
import booking.model.ViaFieldType
import vehicles.DefaultVehicleOfferRepository
import vehicles.VehicleOfferRepository
import viewmodelext.appFormattedString
import viewmodelext.appString
import viewmodelext.seatCountText

/**
 * The concrete collaborators are received here and re-exposed below through their interface types.
 * The lambda parameters are the click handlers placed in the cell models: onEditClick opens the
 * pickup row, onPickupChange takes a via id, onCancelClick handles the destination row,
 * onDismissClick handles the flight cell and onDestinationChange takes a fleet id.
 */
abstract class BaseEditPrebookingViewModel(
    application: Application,
    dateTimeFormatter: DefaultDateFormatter,
    pricingRepository: DefaultPricingRepository,
    addressRepository: DefaultAddressRepository,
    vehicleOfferRepository: DefaultVehicleOfferRepository,
    fareRepository: DefaultFareRepository,
    paymentRepository: DefaultPaymentRepository,
    bookingValidator: DefaultBookingValidator,
    flightInfoRepository: DefaultFlightInfoRepository,
    offerSelector: DefaultOfferSelector,
    bannerFormatter: DefaultBannerFormatter,
    flightInfoChecker: DefaultFlightInfoChecker,
    val fareFormatter: FareFormatter,
    fareTextFormatter: DefaultFareTextFormatter,
    fareCalculator: FlightDateFormatter,
    stringProvider: DefaultStringProvider,
    val onBackClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val onPickupChange: (String) -> Unit,
    val onDismissClick: () -> Unit,
    val onDestinationChange: (String) -> Unit,
    val onVehicleSelected: suspend () -> Unit,
    val onFlightInfoSelected: suspend () -> Unit,
    val onPaymentSelected: suspend () -> Unit,
    val priceEstimator: PriceEstimator,
    val paymentMethodUpdater: PaymentMethodUpdater,
    /** Updates and reconfirms the placed prebooking kept in memory (the save). */
    val bookingUpdater: app.booking4.BookingUpdater,
    /** The booking kept in memory: the placed prebooking being edited. */
    val currentBookingSource: app.currentbooking.CurrentBookingSource
) : BaseViewModel(application) {

    /**
     * Each default implementation is stored under its interface type. fareCalculator arrives as a
     * FlightDateFormatter, is held as a DateFormatter, and is passed on to mapFlightInfo.
     */
    val dateTimeFormatter: DateFormatter = dateTimeFormatter
    val pricingRepository: PricingRepository = pricingRepository
    val addressRepository: AddressRepository = addressRepository
    val vehicleOfferRepository: VehicleOfferRepository = vehicleOfferRepository
    val fareRepository: FareRepository = fareRepository
    val paymentRepository: PaymentRepository = paymentRepository
    val bookingValidator: BookingValidator = bookingValidator
    val flightInfoRepository: FlightInfoRepository = flightInfoRepository
    val offerSelector: OfferSelector = offerSelector
    val bannerFormatter: BannerFormatter = bannerFormatter
    val flightInfoChecker: FlightInfoChecker = flightInfoChecker
    val fareTextFormatter: FareTextFormatter = fareTextFormatter
    val fareCalculator: DateFormatter = fareCalculator
    val stringProvider: StringProvider = stringProvider

    /** Cancels the prebooking at the backend (the cancel button's confirmation, [RequestCancellationReference]). */
    lateinit var cancelBookingUseCase: CancelBookingUseCase
    /** Keeps the edited via stops on the prebooking in memory ([PrebookingStopsStore]; none until the builder sets it). */
    var bookingConfirmationService = PrebookingStopsStore(null)
    /**
     * requestDismiss validates this booking again when it is non-null, and it is not cleared
     * there, unlike the fields below.
     */
    var savedBooking: DomainBooking? = null
    /**
     * The booking being edited. updateFareInfo and refreshFareBanner(booking) set it,
     * onPaymentMethodChange replaces it with a copy, and requestDismiss clears it.
     */
    var booking: DomainBooking? = null
    /**
     * refreshVehicleOffers sets this to the booked offer's fleetId on a name match, otherwise to
     * the chosen fleet's id. The placeholder offer cell sends it to onDestinationChange.
     */
    var selectedOfferId: String? = null
    var selectedOffer: DomainOffer? = null
    var offer: DomainOffer? = null
    /**
     * The first successful fare fetch after a reset becomes confirmedFare. refreshFareBanner then
     * sets this flag to true, and later fetches change only latestFare. The flag turns true even
     * when the fetch fails, so confirmedFare can stay null until requestDismiss resets it.
     */
    var fareConfirmed = false
    var confirmedFare: DomainFare? = null
    var latestFare: DomainFare? = null
    /**
     * When true, buildSummaryItems gives the pickup row an add button that calls onAddStopAction.
     * It starts false.
     */
    var canAddStop = false

    var pickupLabel = ""

    /**
     * Starts false in init. mediatorLiveData below passes its values through unchanged.
     */
    val bookingLiveData = MutableLiveData<Boolean>()
    val headerLiveData = MutableLiveData<ToolbarModel>()
    val paymentLiveData = MutableLiveData<PaymentMethod?>()
    val bannerLiveData = MutableLiveData<BannerModel>()
    val summaryLiveData = MutableLiveData<InputFieldModel>()
    val stopsLiveData = MutableLiveData<List<AddressInputFieldModel>>()
    val flightLiveData = MutableLiveData<FlightInfoModel?>()
    val offerLiveData = MutableLiveData<OfferCellModel?>()
    val messageLiveData = MutableLiveData<String?>()
    /**
     * Maps a via stop's id to the subtitle shown under that stop's row. An id with no entry gives
     * a null subtitle, and insertion order is kept.
     */
    val stopLabels = LinkedHashMap<String, String>()
    val mediatorLiveData: LiveData<Boolean> = bookingLiveData.map { it }
    val actionBarLiveData = MutableLiveData<PrimaryButtonModel?>()
    /** The screen's second button: cancel the prebooking ([onCancelRequested]). */
    val secondaryButtonLiveData = MutableLiveData<PrimaryButtonModel?>()

    /**
     * Posted values reach observers later on the main thread. The save button is set directly so
     * that copy() calls in updateFareInfo and save see a non-null value.
     */
    init {
        bookingLiveData.postValue(false)
        // The title comes from the string resource, and capitalizeFirst upper-cases only its first
        // character.
        val initialTitle = appString(R.string.prebook_edit_title).capitalizeFirst()
        headerLiveData.postValue(
            ToolbarModel(
                title = initialTitle,
                toolbarNavigationIconModel = ActionButton(
                    icon = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
        val saveCta = appString(R.string.prebook_save_cta)
        // Set at once (the view model is built on the main thread): the fare check's copies of it must not read null.
        actionBarLiveData.value = PrimaryButtonModel(title = saveCta) { save() }
        // The secondary button only calls onCancelRequested, which does nothing here unless a
        // subclass overrides it.
        secondaryButtonLiveData.postValue(PrimaryButtonModel(title = appString(R.string.prebook_cancel_booking)) { onCancelRequested() })
        // Both loads run one after the other in a single coroutine. At this point booking is still
        // null unless it was set before the coroutine ran. So refreshVehicleOffers finds no booked
        // offer, and refreshFareBanner posts a null payment method.
        viewModelScope.launch(Dispatchers.IO) {
            refreshVehicleOffers()
            refreshFareBanner()
        }
    }

    /**
     * Turns on the save button's spinner, stores the booking and validates it, then asks
     * priceEstimator to authorize the prebooking. Only a UiError result shows a dialog. The
     * spinner is turned off and the screen's loading state is hidden whatever the result was.
     */
    suspend fun updateFareInfo(booking: DomainBooking) {
        // Copies the button's current value, so if the value is null, null is posted and the
        // button is hidden.
        actionBarLiveData.postValue(actionBarLiveData.value?.copy(isLoading = true))
        this.booking = booking
        bookingValidator.validate(booking)
        val uiState = priceEstimator.authorizePrebooking(booking)
        when (uiState) {
            // The idle state and every state other than UiError post no message.
            UiState.UiIdle -> Unit
            is UiState.UiError -> {
                // Turns the error into a dialog model whose action lambda is empty, and sends it
                // as a one-shot event so it is shown once.
                val dialogMessage = uiState.error.toErrorDialog { }
                messageEvent.postValue(
                    OneShotEvent(dialogMessage)
                )
            }
            else -> Unit
        }
        // postValue applies later, so the value read here can still be the one from before the
        // isLoading = true post. The spinner flag is then cleared on that copy.
        actionBarLiveData.postValue(actionBarLiveData.value?.copy(isLoading = false))
        // The fare is known again: the content shows (onSaveSuccess put the screen in its loading state).
        hideLoading()
    }

    /**
     * Posts the date/time field first. It then builds the stop rows in order: pickup, then each
     * via in the booking's order, then destination. For example, a booking with two vias gives
     * four rows. The flight cell is refreshed before the stop rows are posted.
     */
    suspend fun buildSummaryItems(booking: DomainBooking) {
        // A null pickupTime means the booking is for as soon as possible, so the ASAP status text
        // is shown instead of a formatted time.
        val dateTimeValue = booking.pickupTime
            ?.let(dateTimeFormatter::format)
            ?: appString(R.string.prebook_when_asap_status)
        summaryLiveData.postValue(
            InputFieldModel(
                title = appString(R.string.generic_header_date_time),
                value = dateTimeValue,
                hint = appString(R.string.generic_header_date_time).capitalizeFirst(),
                onClick = onBackClick
            )
        )

        val stops = mutableListOf<AddressInputFieldModel>()
        // The pickup row opens through onEditClick. The add-stop action is attached only when
        // canAddStop is true.
        stops.add(
            AddressInputFieldModel(
                inputFieldModel = InputFieldModel(
                    title = appString(R.string.generic_header_pickup),
                    value = booking.pickupAddress?.description,
                    hint = appString(R.string.generic_header_pickup).capitalizeFirst(),
                    onClick = onEditClick
                ),
                action = if (canAddStop) ActionButton(
                    icon = R.drawable.ic_add,
                    contentDescription = appString(R.string.via_address_input),
                    onClick = ::onAddStopAction
                ) else null
            )
        )

        // A null vias list adds no via rows, so only pickup and destination are shown.
        booking.vias?.forEach { address ->
            val stopId = address.id
            // The lookup gives null when stopLabels has no entry for this id.
            val label = if (stopId in stopLabels.keys) stopLabels[stopId] else null
            stops.add(
                AddressInputFieldModel(
                    inputFieldModel = InputFieldModel(
                        title = appString(R.string.generic_header_via),
                        value = address.description,
                        hint = appString(R.string.generic_header_via).capitalizeFirst(),
                        tag = ViaFieldType(stopId),
                        subtitle = label,
                        onClick = { onPickupChange(stopId) }
                    ),
                    action = ActionButton(
                        icon = R.drawable.ic_clear,
                        onClick = { removeVia(stopId) }
                    )
                )
            )
        }

        // The destination row has no action button, and its click goes to onCancelClick.
        stops.add(
            AddressInputFieldModel(
                inputFieldModel = InputFieldModel(
                    title = appString(R.string.generic_header_destination),
                    value = booking.destinationAddress?.description,
                    hint = appString(R.string.generic_header_destination).capitalizeFirst(),
                    onClick = onCancelClick
                )
            )
        )
        updateFlightInfo(booking)
        stopsLiveData.postValue(stops)
    }

    /**
     * Shows the flight cell only for a booking with a pickup time whose pickup address the checker
     * reports as an airport. An ASAP booking gives false whatever the address. A checker error
     * also gives false.
     */
    suspend fun canDisplayFlightInfo(booking: DomainBooking): Boolean {
        val isAsap = booking.pickupTime == null
        val isFlightAddress = when (val result = flightInfoChecker.checkAirport(booking.pickupAddress)) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> false
        }
        return !isAsap && isFlightAddress
    }

    /**
     * Closes the dialog with this identifier, then reruns updateFareInfo on IO for the current
     * booking. Nothing more happens when booking is null.
     */
    fun onSaveSuccess() {
        dismissDialog(2)
        viewModelScope.launch(Dispatchers.IO) {
            booking?.let { updateFareInfo(it) }
        }
    }

    /**
     * Clears the booking, the offer selection and all fare state, so the next fare fetch sets a
     * new confirmedFare. savedBooking, stopLabels and canAddStop are kept. The two coroutines run
     * independently, with no order between the validation and the onPaymentSelected callback.
     */
    final override fun requestDismiss() {
        booking = null
        selectedOfferId = null
        selectedOffer = null
        offer = null
        fareConfirmed = false
        confirmedFare = null
        latestFare = null
        viewModelScope.launch(Dispatchers.IO) {
            savedBooking?.let { bookingValidator.validate(it) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            onPaymentSelected()
        }
    }

    /**
     * Subclasses supply these handlers. Of them, only onAddStopAction is wired in this class, to
     * the pickup row's add button.
     */
    abstract fun onEditPrebooking()

    abstract fun onCancelPrebooking()

    abstract fun onPickupSelected()

    abstract fun onDestinationSelected()

    abstract fun onVehicleSelectedAction()

    abstract fun onFlightInfoAction()

    abstract fun onAddStopAction()

    abstract fun onSaveAction()

    /**
     * On success it records the fare and, if no fare is confirmed yet, confirms it. On error it
     * clears only latestFare. Example: a first fetch of 20 sets both fares to 20, and the banner
     * shows the generic hint. A later fetch of 25 changes only latestFare, so the banner compares
     * 20 with 25.
     */
    internal suspend fun refreshFareBanner() {
        when (val result = fareRepository.fetchFare()) {
            is Result.ResultSuccess -> {
                latestFare = result.data
                val fare = result.data
                // The composed fare text is built but not used further.
                val builder = StringBuilder()
                builder.append(
                    when (fare.type) {
                        DomainFareType.FIXED -> appString(R.string.prebook_offer_fixed_fare)
                        DomainFareType.ESTIMATED -> appString(R.string.prebook_offer_estimated_fare)
                        DomainFareType.RANGE -> appString(R.string.prebook_offer_range_fare)
                    }
                )
                builder.append(' ')
                val currencyCode = fareFormatter.currencyCode()
                val formattedText = fareTextFormatter.format(fare, currencyCode).text
                builder.append(formattedText)
                // confirmedFare is taken from latestFare, which is the value just fetched.
                if (!fareConfirmed) {
                    confirmedFare = latestFare
                }
            }
            is Result.ResultError -> latestFare = null
        }
        // This runs after either result, so a failed first fetch also marks the fare as confirmed.
        if (!fareConfirmed) {
            fareConfirmed = true
        }
        // Republishes the booking's payment method, which is null while no booking is held.
        paymentLiveData.postValue(booking?.paymentMethod)
        updateBanner()
    }

    suspend fun refreshVehicleOffers() {
        val selectedVehicle: DomainOffer?
        when (val result = vehicleOfferRepository.fetchFleets()) {
            is FleetResult.Success -> {
                val fleets = result.data.groups
                var matchedVehicle: DomainOffer? = null
                val bookedOffer = booking?.offer
                if (bookedOffer != null) {
                    // Searches the fleets in order and takes the first offer whose name equals the
                    // booked offer's name. selectedOfferId comes from the booked offer's fleetId,
                    // not from the id of the fleet that matched.
                    for (fleet in fleets) {
                        matchedVehicle = fleet.offers.find { it.name == bookedOffer.name }
                        if (matchedVehicle != null) {
                            selectedOfferId = bookedOffer.fleetId
                            break
                        }
                    }
                }
                if (matchedVehicle == null) {
                    // Without a name match, it uses the fleet whose id equals the booked offer's
                    // fleetId, otherwise the first fleet. Inside that fleet it matches by vehicle
                    // type, and only when a booked offer exists.
                    val scheme = fleets.find { it.id == booking?.offer?.fleetId } ?: fleets.first()
                    val currentOffer = booking?.offer
                    matchedVehicle = if (currentOffer != null) {
                        scheme.offers.find { it.vehicleType == currentOffer.vehicleType }
                    } else {
                        null
                    }
                    selectedOfferId = scheme.id
                }
                selectedVehicle = matchedVehicle
            }
            is FleetResult.Done -> {
                messageEvent.postValue(
                    OneShotEvent(
                        NoCoverageNativeError({ onBackClick() })
                    )
                )
                selectedVehicle = null
            }
            is FleetResult.Error -> selectedVehicle = null
        }
        // The result is saved even when it is null, which replaces any earlier selection in
        // offerSelector.
        offerSelector.save(selectedVehicle)
        offer = selectedVehicle
        if (selectedVehicle != null) {
            selectedOffer = selectedVehicle
            val vehicleType = selectedVehicle.vehicleType
            val seats = selectedVehicle.seats
            // Picks the icon from the seat count: 4 or 6 seats show the car icon, and 7 seats show
            // the van icon.
            val icon = if (seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van
            val fleetId = selectedVehicle.fleetId
            offerLiveData.postValue(
                OfferCellModel(
                    id = selectedVehicle.id,
                    name = selectedVehicle.name,
                    fareType = selectedVehicle.description,
                    fallbackIcon = icon,
                    seats = seatCountText(seats, seats.toString()),
                    isAccessible = VehicleType.WHEELCHAIR == vehicleType,
                    onOfferItemSelected = if (fleetId != null) ({ _ -> onDestinationChange(fleetId) }) else null
                )
            )
        } else {
            // With no vehicle, a placeholder cell shows the selector text with an empty id. Its
            // tap uses selectedOfferId, which is null after a Done or Error result unless an
            // earlier call set it.
            val fleetId = selectedOfferId
            offerLiveData.postValue(
                OfferCellModel(
                    id = "",
                    name = appString(R.string.prebook_vehicle_type_selector),
                    fallbackIcon = R.drawable.ic_offer_car,
                    onOfferItemSelected = if (fleetId != null) ({ _ -> onDestinationChange(fleetId) }) else null
                )
            )
        }
    }

    /**
     * An external method only asks paymentMethodUpdater for a price using the booking's fare
     * price. The booking and paymentLiveData are left unchanged in that case. Any other method is
     * written into a copy of the booking, validated on IO and published.
     */
    fun onPaymentMethodChange(method: PaymentMethod) {
        if (method is ExternalPaymentMethod) {
            viewModelScope.launch {
                paymentMethodUpdater.fetchPaymentPrice(booking?.fare?.price)
            }
        } else {
            booking = booking?.copy(paymentMethod = method)
            // The booking is read into a local value so the coroutine validates the copy made
            // here, even if booking is replaced before the coroutine runs.
            val currentBooking = booking
            if (currentBooking != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    bookingValidator.validate(currentBooking)
                }
            }
            paymentLiveData.postValue(booking?.paymentMethod)
        }
    }

    suspend fun updateBanner() {
        val latest = latestFare
        val confirmed = confirmedFare
        // The generic hint is shown when either fare is missing or when the two are equal.
        // Otherwise both fares are formatted in the configured currency, with the confirmed fare
        // first and the latest second.
        val message = if (latest == null || confirmed == null || confirmed == latest) {
            appString(R.string.prebook_fare_hint_description)
        } else {
            val confirmedFormatted = fareTextFormatter.format(confirmed, fareFormatter.currencyCode()).text
            val latestFormatted = fareTextFormatter.format(latestFare!!, fareFormatter.currencyCode()).text
            appFormattedString(R.string.prebook_fare_change_description, confirmedFormatted, latestFormatted)
        }
        bannerLiveData.postValue(
            BannerModel(
                cellModel = MessageContent(subtitle = message),
                bannerType = BannerType.Info
            )
        )
    }

    /**
     * When the flight cell can be shown, it uses the booking's mapped flight info, or an "add
     * flight details" cell if there is none. Both versions call onDismissClick on tap. Otherwise
     * the cell is hidden.
     */
    suspend fun updateFlightInfo(booking: DomainBooking) {
        val domainFlightInfo: DomainFlightInfo?
        val flightInfo: FlightInfoModel?
        if (canDisplayFlightInfo(booking)) {
            domainFlightInfo = booking.flightInfo
            flightInfo = domainFlightInfo?.let {
                mapFlightInfo(
                    getApplication<Application>(),
                    it,
                    fareCalculator,
                    onDismissClick
                )
            } ?: FlightInfoModel(
                title = appString(R.string.prebook_edit_flight_details_add),
                onClick = onDismissClick
            )
        } else {
            domainFlightInfo = null
            flightInfo = null
        }
        // This runs in both branches, so the repository holds null whenever the cell is hidden.
        flightInfoRepository.save(domainFlightInfo)
        flightLiveData.postValue(flightInfo)
    }

    /** The configuration, which gives the fare's currency code. */
    val configurationRepository get() = fareFormatter

    /** Recomputes the fare banner for [booking], the booking being edited. */
    suspend fun refreshFareBanner(booking: DomainBooking) {
        // Sets booking first so that refreshFareBanner publishes this booking's payment method.
        this.booking = booking
        refreshFareBanner()
    }

    /** Refreshes the flight cell for the booking being edited, if any. */
    suspend fun updateFlightInfo() {
        // Does nothing while no booking is held.
        booking?.let { updateFlightInfo(it) }
    }

    /** Hook: the no-coverage error dialog was shown (subclasses track it). */
    open fun trackNoCoverageErrorShown() = Unit

    /** Hook: a booking validation error dialog was shown (subclasses track it). */
    open fun onBookingValidationErrorDialogShown() = Unit

    /** The save button: sends the prebooking held in memory (request, then confirm) and maps the outcome. */
    fun save() {
        // Turns on the spinner before the request starts. RequestSaveCoroutine runs on IO with
        // this view model.
        actionBarLiveData.postValue(actionBarLiveData.value?.copy(isLoading = true))
        viewModelScope.launch(context = Dispatchers.IO, block = RequestSaveCoroutine(this))
    }

    /** The cancel button was pressed: the subclass starts the cancellation. */
    open fun onCancelRequested() = Unit

    /** Hook: saving the prebooking failed (subclasses track it). */
    open fun onPrebookUpdateFailed() = Unit
}
