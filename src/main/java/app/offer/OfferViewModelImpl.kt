/*
 * Drives the offer screen of a booking flow. It reads the route's fleets, picks one fleet and one
 * option, loads that option's fare, and turns the result into an offer cell, a banner and option
 * rows. It also loads and authorizes a payment method and submits the booking, sending each
 * outcome to a navigation callback, a dialog or a prompt. State is held in plain mutable fields
 * that coroutines on the IO dispatcher read and write, and it reaches the UI through LiveData set
 * with postValue. Calls must run in order: ensureFleetsLoaded runs fetchFleets before
 * updateSelection, and updateSelection fills selectedFares before launchFleetJobs loads fares. A
 * booking goes through sendBookingRequest, which checks the price first and then runs
 * submitBooking.
 */
package app.offer

import addresses.AddressSource
import addresses.AddressSourceImpl
import usecases.CancellationFlow
import analytics.CancellationFlowImpl
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.booking.result.BookingOutcome
import app.booking7.BookingDateUseCase
import app.booking7.BookingDateUseCaseImpl
import bookingdetails.BookingDetailsSource
import bookingdetails.BookingDetailsSourceImpl
import velveren.ShouldShowBusinessVelveRenUseCase
import app.ui.components.ActionButton
import message.MessageContent as ActionItem
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import app.format.PriceFormatter
import com.belronex.passengerapp.presentation.base.trackAsync
import booking.model.BottomSheetState
import common.VehicleCategory
import app.model.BadgeModel
import app.model.BannerModel
import app.model.BannerType
import app.model.OptionCellModel
import app.model.PrimaryButtonModel
import configuration.ConfigurationRepository
import coupon.DomainCoupons
import coupon.CouponUseCase
import coupons.CouponUseCaseImpl
import createbooking.CreateBookingUseCase
import createbooking.CreateBookingUseCaseImpl
import app.dialogs.BusinessPaymentSelectedDialogEvent
import app.dialogs.CustomFieldsErrorDialog
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.NoCoverageNativeError
import errors.buildErrorDialog
import errors.buildGenericErrorDialog
import errors.handleBookingError
import app.eta.CurrentBookingEtaSaver
import eta.CurrentBookingEtaSaverImpl
import app.core.OneShotEvent
import events.NoCoverageShownEvent
import events.OfferScreenViewedEvent
import events.PartnerFleetShownEvent
import events.SurgePricingShownEvent
import fare.FareStateSource
import fareformat.AddressResultHandlerImpl
import faretext.formatFare
import fi.taksitampere.mobile.R
import app.booking.domain.AcknowledgeBookingAction
import app.booking.domain.DomainBookingAddresses
import fleet.DomainFleetResponse
import app.booking.domain.DomainOffer
import app.booking.domain.OfferListModel
import booking.model.VehicleType
import result.Result as FleetsResult
import fleets.FleetFetcher
import fleetsource.FleetFetcherImpl
import app.format.ContextPercentFormatter
import formatting.ContextPercentFormatterImpl
import app.format.DateTimeTextFormatter
import formatting.DateTimeTextFormatterImpl
import app.format.TipPriceFormatter
import formatting.TipPriceFormatterImpl
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.AppLog
import extensions.logTag
import monetary.TipType
import app.booking.navigation.BookingFlowGoToCustomFieldsRef
import app.booking.navigation.BookingFlowGoToDateSelectionRef
import app.booking.navigation.BookingFlowGoToCaltaRixRef
import app.booking.navigation.BookingFlowGoToNotesRef
import app.booking.navigation.BookingFlowGoToPaymentSelectorRef
import app.booking.navigation.BookingFlowOnBookingConfirmedRef
import app.booking.navigation.GoToAddressFromOfferReference
import app.booking.navigation.GoToCouponsReference
import app.booking.navigation.GoToOfferListReference
import app.booking.navigation.GoToPaymentAuthorizationReference
import app.booking.navigation.OnOfferScreenDismissedReference
import app.offer2.OfferCellModel
import app.zenvavel.ZenvaVelSaver
import offers.ZenvaVelSaverImpl
import offerstore.OfferStore
import offerstore.OfferStoreImpl
import app.payment.methods.PaymentMethod2
import paymentauth.PaymentMethodHandler
import paymentauth.PaymentMethodHandlerImpl
import app.payment.methods2.PaymentMethodCellModel
import app.payment.methods2.PaymentMethodItemModel
import com.belronex.passengerapp.presentation.base.PropertyState
import paymentdisplay.getContentDescription
import paymentdisplay.getDisplayDetail
import paymentdisplay.getDisplayName
import paymentdisplay.getDisplaySubtitle
import paymentsaver.PaymentMethodSaver
import paymentsource.PaymentMethodSource
import paymentsource.PaymentMethodSourceImpl
import preferences.BookingPreferences
import preferences.BookingPreferencesImpl
import pricing.PriceChangeChecker
import promocode.ShouldShowPromoCodeUseCase
import app.result.Result
import app.result.UiState
import bookingrequest.BookingRequestUseCase
import paymentmethod.NativePaymentMethodSource
import selection.OptionResolver
import selection.OptionResolverImpl
import app.ui2.DefaultHolder
import errors.DialogDefaults
import app.ui2.getAppString
import app.ui2.getCardIconRes
import app.ui2.getFareTypeLabel
import app.ui2.getFormattedString
import app.ui2.getPluralString
import usecase.ShouldShowUseCase
import usecase.UseCase

/**
 * The constructor takes concrete implementations, and the fields below keep them under their
 * interface types. Each navigation reference is stored as a Kotlin function type, so it must be a
 * subtype of that function type and is called like a plain lambda.
 */
class OfferViewModelImpl internal constructor(
    application: Application,
    optionResolver: OptionResolverImpl,
    zenvaVelSaver: ZenvaVelSaverImpl,
    fleetFetcher: FleetFetcherImpl,
    paymentMethodSource: PaymentMethodSourceImpl,
    paymentMethodHandler: PaymentMethodHandlerImpl,
    offerStore: OfferStoreImpl,
    currentBookingEtaSaver: CurrentBookingEtaSaverImpl,
    bookingDetailsSource: BookingDetailsSourceImpl,
    bookingDateUseCase: BookingDateUseCaseImpl,
    couponUseCase: CouponUseCaseImpl,
    createBookingUseCase: CreateBookingUseCaseImpl,
    cancellationFlow: CancellationFlowImpl,
    private val configurationRepository: ConfigurationRepository,
    shouldShowPromoCode: ShouldShowPromoCodeUseCase,
    shouldShowBusinessVelveRen: ShouldShowBusinessVelveRenUseCase,
    addressSource: AddressSourceImpl,
    fareStateSource: PriceChangeChecker,
    fareFormatter: AddressResultHandlerImpl,
    dateFormatter: DateTimeTextFormatterImpl,
    percentFormatter: ContextPercentFormatterImpl,
    tipPriceFormatter: TipPriceFormatterImpl,
    paymentMethodSaver: PaymentMethodSaver,
    bookingPreferences: BookingPreferencesImpl,
    goToAddress: GoToAddressFromOfferReference,
    goToDateSelection: BookingFlowGoToDateSelectionRef,
    goToPaymentSelector: BookingFlowGoToPaymentSelectorRef,
    goToNotes: BookingFlowGoToNotesRef,
    goToPaymentAuthorization: GoToPaymentAuthorizationReference,
    onBookingConfirmed: BookingFlowOnBookingConfirmedRef,
    goToCustomFields: BookingFlowGoToCustomFieldsRef,
    goToCaltaRix: BookingFlowGoToCaltaRixRef,
    goToOfferList: GoToOfferListReference,
    goToCoupons: GoToCouponsReference,
    onScreenDismissed: OnOfferScreenDismissedReference,
    private val nativePaymentMethodSource: NativePaymentMethodSource,
    private val bookingRequestUseCase: BookingRequestUseCase,
) : BaseViewModel(application), OfferController {

    // These assignments narrow each implementation to its interface, so the rest of the class can
    // only call interface members.
    private val optionResolver: OptionResolver = optionResolver
    private val zenvaVelSaver: ZenvaVelSaver = zenvaVelSaver
    private val fleetFetcher: FleetFetcher = fleetFetcher
    private val paymentMethodSource: PaymentMethodSource = paymentMethodSource
    private val paymentMethodHandler: PaymentMethodHandler = paymentMethodHandler
    private val offerStore: OfferStore = offerStore
    private val currentBookingEtaSaver: CurrentBookingEtaSaver = currentBookingEtaSaver
    /** The saver of the booking's pickup ETA (the offer selection's ETA step uses it). */
    val etaSaver: CurrentBookingEtaSaver get() = currentBookingEtaSaver
    private val bookingDetailsSource: BookingDetailsSource = bookingDetailsSource
    private val bookingDateUseCase: BookingDateUseCase = bookingDateUseCase
    private val couponUseCase: CouponUseCase = couponUseCase
    private val createBookingUseCase: CreateBookingUseCase = createBookingUseCase
    private val cancellationFlow: CancellationFlow = cancellationFlow
    private val shouldShowPromoCode: ShouldShowUseCase = shouldShowPromoCode
    private val shouldShowBusinessVelveRen: UseCase<Boolean> = shouldShowBusinessVelveRen
    private val addressSource: AddressSource = addressSource
    private val fareStateSource: FareStateSource = fareStateSource
    private val fareFormatter: PriceFormatter = fareFormatter
    private val dateFormatter: DateTimeTextFormatter = dateFormatter
    private val percentFormatter: ContextPercentFormatter = percentFormatter
    private val tipPriceFormatter: TipPriceFormatter = tipPriceFormatter
    private val paymentMethodSaver: UseCase<Boolean> = paymentMethodSaver
    private val bookingPreferences: BookingPreferences = bookingPreferences
    // goToAddress, onBookingConfirmed and onScreenDismissed are suspend functions, so every call
    // to them below sits inside a launched coroutine. The other references are called directly
    // from lambdas or coroutines.
    private val goToAddress: suspend (AddressFieldType, Boolean) -> Unit = goToAddress
    private val goToDateSelection: () -> Unit = goToDateSelection
    private val goToPaymentSelector: () -> Unit = goToPaymentSelector
    private val goToNotes: () -> Unit = goToNotes
    private val goToPaymentAuthorization: (String, String) -> Unit = goToPaymentAuthorization
    private val onBookingConfirmed: suspend () -> Unit = onBookingConfirmed
    private val goToCustomFields: () -> Unit = goToCustomFields
    private val goToCaltaRix: () -> Unit = goToCaltaRix
    private val goToOfferList: (String) -> Unit = goToOfferList
    private val goToCoupons: () -> Unit = goToCoupons
    private val onScreenDismissed: suspend () -> Unit = onScreenDismissed

    // This flag is passed to createBookingUseCase.requestBooking. The shown code sets it to true
    // only when the user confirms the duplicate-booking prompt, and submitBooking sets it back to
    // false after every attempt.
    var bookingInProgress = false
    // Holds the running booking attempt. During the price check this is the check's coroutine, and
    // after it the submission job. While it is non-null, sendBookingRequest starts nothing new. It
    // is cleared at the end of submitBooking, by postDialog, by resetState, and when a price rise
    // stops the attempt.
    var bookingJob: Job? = null
    var fleetResponse: DomainFleetResponse? = null
    var selectedFleet: OfferListModel? = null
    var selectedOption: DomainOffer? = null
    var paymentMethod: PaymentMethod2? = null
    // selectedOptionKey is whatever optionResolver last resolved, and it is null until the first
    // resolve succeeds. pendingOptionKey is only ever cleared in the shown code, and
    // updateSelection keeps it only while it equals selectedOptionKey.
    var selectedOptionKey: String? = null
    var pendingOptionKey: String? = null
    var prebookTime: ZonedDateTime? = null
    var selectedOffer: DomainCoupons? = null
    var selectedAddress: DomainBookingAddresses? = null
    // Set to true only when the fleet fetch returns Done (no coverage). canFetchFleets then
    // reports true, so the next fetch is not skipped even when the route is unchanged.
    var fleetsFetched = false
    // Lets ensureFleetsLoaded launch one fetch at a time. activateOffer and resetState clear it so
    // that a new fetch can start.
    var fleetRequestStarted = false
    // Set to true when the partner-fleet banner's close icon is tapped. From then on
    // updateSurgeMessage leaves that banner out, until resetState clears the flag.
    var fleetSelectionRequired = false
    // True while the business-payment prompt is open or its confirm action is running. Confirming
    // calls sendBookingRequest, which reaches submitBooking again with this flag set, so the
    // prompt is skipped and the booking goes ahead. The dismiss action sets it back to false.
    var bookingRequestActive = false
    // launchFleetJobs appends every fare-loading job here. hasPriceIncreased joins all of them,
    // and joining jobs that have already finished returns at once.
    val fleetJobs: ArrayList<Job> = ArrayList()
    var bottomSheetState: BottomSheetState = BottomSheetState.WRAP
    // fareInfoByOption gets a fresh FareInfo for each option of the selected fleet in
    // updateSelection. selectedFares stores those same FareInfo objects, so a fare that a fare job
    // writes through selectedFares can also be read through fareInfoByOption, which is what
    // hasPriceIncreased does.
    val fareInfoByOption = LinkedHashMap<DomainOffer, FareInfo>()
    val selectedFares = LinkedHashMap<DomainOffer, FareInfo>()
    // Holds only the first built offer item, or null when there are none.
    val offerCell: MutableLiveData<OfferCellModel> = MutableLiveData()
    // Set by loadOffer with the payment cell built by buildPrimaryButton, and handed out by
    // getSelectedPayment.
    private val selectedPayment: MutableLiveData<PaymentMethodItemModel> = MutableLiveData()
    private val couponInfo: MutableLiveData<BannerModel> = MutableLiveData()
    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        selectedPayment.map { it }
    }

    // menuEvent fires each time buildFleetItems posts a non-null offer cell. defaultHolderEvent
    // fires when the fleet fetch reports no coverage.
    val menuEvent: MutableLiveData<OneShotEvent<MenuViewModel>> = MutableLiveData()
    val primaryButton: MutableLiveData<PrimaryButtonModel> = MutableLiveData()
    val defaultHolderEvent: MutableLiveData<OneShotEvent<DefaultHolder>> = MutableLiveData()
    val couponVisible: MutableLiveData<Boolean> = MutableLiveData()
    val prebookVisible: MutableLiveData<Boolean> = MutableLiveData()
    val notesVisible: MutableLiveData<Boolean> = MutableLiveData()
    val promoVisible: MutableLiveData<Boolean> = MutableLiveData()
    val calendarVisible: MutableLiveData<Boolean> = MutableLiveData()
    val notesEnabled: MutableLiveData<Boolean> = MutableLiveData()
    // Each row mediator rebuilds its row when either of its two sources changes. offerRows in turn
    // rebuilds from the three rows. The callbacks of addSource only run while the mediator has an
    // active observer, so the rows stay unbuilt until something observes them.
    val promoRow: MediatorLiveData<OptionCellModel> = MediatorLiveData<OptionCellModel>().apply {
        addSource(couponVisible) { updatePromoRow() }
        addSource(promoVisible) { updatePromoRow() }
    }
    val calendarRow: MediatorLiveData<OptionCellModel> = MediatorLiveData<OptionCellModel>().apply {
        addSource(prebookVisible) { updateCalendarRow() }
        addSource(calendarVisible) { updateCalendarRow() }
    }
    val notesRow: MediatorLiveData<OptionCellModel> = MediatorLiveData<OptionCellModel>().apply {
        addSource(notesVisible) { updateNotesRow() }
        addSource(notesEnabled) { updateNotesRow() }
    }
    // Combines the promo, calendar and notes rows in that fixed order, leaving out any row that is
    // null.
    val offerRows: MediatorLiveData<List<OptionCellModel>> = MediatorLiveData<List<OptionCellModel>>().apply {
        addSource(promoRow) { updateOfferRows() }
        addSource(calendarRow) { updateOfferRows() }
        addSource(notesRow) { updateOfferRows() }
    }
    // The three load states start at 2. The code posts 2 when a load starts, 0 when it succeeds
    // and 1 when it fails. loadingStatus folds them into one value through updateLoadingState.
    val fleetLoadingStatus: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 2 }
    val paymentLoadingStatus: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 2 }
    val resolveLoadingStatus: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 2 }
    val loadingStatus: MediatorLiveData<Unit> = MediatorLiveData<Unit>().apply {
        addSource(resolveLoadingStatus) { updateLoadingState() }
        addSource(fleetLoadingStatus) { updateLoadingState() }
        addSource(paymentLoadingStatus) { updateLoadingState() }
    }
    // Holds the duplicate-booking prompt, or null when none is shown. Both of the prompt's actions
    // set it back to null.
    val acknowledgeAction: MutableLiveData<AcknowledgeBookingAction?> = MutableLiveData(null)
    // Read once in init. If reading the configuration throws, it stays "". Fares, tips and surge
    // amounts are formatted with this code.
    var currencyCode: String = ""

    // These run one after another in a single IO coroutine: the currency first, then option
    // resolution, then the promo row's visibility, then the calendar row's visibility. A failure
    // to read the currency does not stop the later steps.
    init {
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = runCatching { configurationRepository.currencyCode() }.getOrDefault("")
            resolveSelectedOption()
            refreshBookable()
            updateCouponValue()
        }
    }

    // Passes the current key to the resolver (null on the first run). On success it stores the
    // resolved key and returns it, and on failure it posts 1 and returns null, leaving the old key
    // in place.
    private suspend fun resolveSelectedOption(): String? {
        resolveLoadingStatus.postValue(2)
        val result = optionResolver.resolve(selectedOptionKey)
        return if (result is Result.ResultSuccess) {
            selectedOptionKey = result.data.key
            resolveLoadingStatus.postValue(0)
            selectedOptionKey
        } else {
            resolveLoadingStatus.postValue(1)
            null
        }
    }

    // A loaded method is kept only when authorize returns UiIdle. Any other state, or a failed
    // load, leaves paymentMethod null. The payment state is posted as 0 in both cases, so a
    // missing method never shows as a load failure. The cell then asks the user to select a
    // payment method.
    private suspend fun loadOffer() {
        val result = paymentMethodSource.load()
        // A method is only kept once it has been authorized
        paymentMethod = when (result) {
            is Result.ResultSuccess ->
                if (paymentMethodHandler.authorize(result.data) is UiState.UiIdle) result.data else null
            is Result.ResultError -> null
        }
        paymentLoadingStatus.postValue(0)
        selectedPayment.postValue(buildPrimaryButton())
    }

    // Captures the selected option's fare, reloads the fares, and waits for every fare job so far.
    // It then reads the fare again and asks fareStateSource whether the new fare (first argument)
    // is higher than the old one (second argument). Both reads go through fareInfoByOption, and
    // this works because the jobs write into the same FareInfo objects.
    private suspend fun hasPriceIncreased(): Boolean {
        val previousFare = selectedOption?.let { fareInfoByOption[it] }?.fare
        launchFleetJobs()
        coroutineScope {
            fleetJobs.joinAll()
        }
        val currentFare = selectedOption?.let { fareInfoByOption[it] }?.fare
        return fareStateSource.hasPriceIncreased(currentFare, previousFare)
    }

    // Runs one booking attempt, always inside bookingJob. It either opens the business-payment
    // prompt, or sends the request and handles the outcome. In every case it clears bookingJob and
    // bookingInProgress at the end.
    private suspend fun submitBooking() {
        // A failed check counts as "no prompt", so the booking goes ahead without it.
        val promptResult = shouldShowBusinessVelveRen.execute()
        val showPrompt = when (promptResult) {
            is Result.ResultSuccess -> {
                // The spinner is stopped before any prompt is shown. If no prompt is needed, the
                // spinner is turned back on before the request is sent.
                val value = primaryButton.value
                primaryButton.postValue(value?.copy(isLoading = false))
                promptResult.data && !bookingRequestActive
            }
            is Result.ResultError -> false
        }
        // The prompt offers three actions: book anyway, change the payment method, or dismiss. The
        // attempt then ends without a request, and bookingJob is cleared so that the prompt's book
        // action can start a new attempt.
        if (showPrompt) {
            bookingRequestActive = true
            sheetEvent.postValue(
                OneShotEvent(
                    BusinessPaymentSelectedDialogEvent(
                        { sendBookingRequest() },
                        { goToPaymentSelector() },
                        { bookingRequestActive = false }
                    )
                )
            )
            bookingJob = null
            bookingInProgress = false
            return
        }
        val value = primaryButton.value
        primaryButton.postValue(value?.copy(isLoading = true))
        // The request is sent whether or not bookingJob has been cancelled in the meantime. Only
        // the handling of the result checks for cancellation.
        val outcome = createBookingUseCase.requestBooking(bookingInProgress)
        // requestDismiss cancels bookingJob. When that happened while the request was in flight,
        // the outcome is dropped and only the final reset below runs.
        val job = bookingJob
        // A cancelled request no longer reacts to its outcome
        if (job != null && !job.isCancelled) {
            when (outcome) {
                is BookingOutcome.AuthorizationRequired -> {
                    AppLog.info(logTag(), "Booking Payment Authorization required")
                    bookingJob?.cancel()
                    bookingJob = null
                    val current = primaryButton.value
                    primaryButton.postValue(current?.copy(isLoading = false))
                    goToPaymentAuthorization(outcome.paymentMethodId.orEmpty(), outcome.authorizationClientSecret)
                }
                is BookingOutcome.BookingConfirmed -> {
                    AppLog.info(logTag(), "Booking Confirmed", remote = true)
                    resetState()
                    resetState()
                    viewModelScope.launch(Dispatchers.IO) {
                        onBookingConfirmed()
                    }
                }
                is BookingOutcome.BookingDateValidationError -> {
                    AppLog.error(logTag(), "Booking Date Validation Error", remote = true)
                    handleBookingError(outcome.error, { goToDateSelection() }, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.BookingCountValidationError -> {
                    AppLog.error(logTag(), "Booking Count Validation Error", remote = true)
                    handleBookingError(outcome.error, { requestDismiss() }, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.Cancelled -> {
                    AppLog.info(logTag(), "Booking Requires Payment Method", remote = true)
                    goToPaymentSelector()
                    val current = primaryButton.value
                    primaryButton.postValue(current?.copy(isLoading = false))
                }
                is BookingOutcome.Idle -> {
                    AppLog.info(logTag(), "Booking Requires Custom Fields", remote = true)
                    goToCustomFields()
                    val current = primaryButton.value
                    primaryButton.postValue(current?.copy(isLoading = false))
                }
                is BookingOutcome.Loading -> {
                    AppLog.info(logTag(), "Booking Requires Flight Info", remote = true)
                    goToCaltaRix()
                    val current = primaryButton.value
                    primaryButton.postValue(current?.copy(isLoading = false))
                }
                is BookingOutcome.BookingPaymentRequiresActionError -> {
                    AppLog.info(logTag(), "Booking Requires Payment Method Update", remote = true)
                    val current = primaryButton.value
                    primaryButton.postValue(current?.copy(isLoading = false))
                }
                is BookingOutcome.CustomFieldsError -> {
                    AppLog.error(logTag(), "Booking Custom Fields Error", remote = true)
                    dialogEvent.postValue(OneShotEvent(CustomFieldsErrorDialog))
                    val current = primaryButton.value
                    primaryButton.postValue(current?.copy(isLoading = false))
                }
                is BookingOutcome.BookingCouponValidationError -> {
                    AppLog.error(logTag(), "Booking Coupon Validation Error", remote = true)
                    handleBookingError(outcome.error, { goToCoupons() }, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.FullyBookedError -> {
                    AppLog.error(logTag(), "Fully Booked Error", remote = false)
                    handleBookingError(outcome.error, {}, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.BookingDispatchError -> {
                    AppLog.error(logTag(), "Booking Dispatch Error", remote = true)
                    handleBookingError(outcome.error, { sendBookingRequest() }, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.NoDriverAvailableError -> {
                    AppLog.error(logTag(), "Booking No Driver Available Error", remote = true)
                    handleBookingError(outcome.error, { sendBookingRequest() }, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.DuplicateBookingError -> {
                    AppLog.error(logTag(), "Booking Duplicate Booking Error", remote = true)
                    handleBookingError(outcome.error, { sendBookingRequest() }, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.DuplicateBookingNotAcknowledgedError -> {
                    AppLog.error(logTag(), "Booking Duplicate Booking Not Acknowledged Error", remote = true)
                    acknowledgeAction.postValue(
                        AcknowledgeBookingAction(
                            outcome.error,
                            {
                                acknowledgeAction.postValue(null)
                                bookingInProgress = true
                                sendBookingRequest()
                            },
                            { acknowledgeAction.postValue(null) }
                        )
                    )
                }
                is BookingOutcome.TravelRulesError -> {
                    AppLog.error(logTag(), "Booking Travel Rules Error", remote = true)
                    handleBookingError(outcome.error, { goToPaymentSelector() }, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.NoCashAllowedError -> {
                    // This outcome builds its dialog directly with buildErrorDialog and
                    // DialogDefaults, with the payment selector as the dialog's action, instead of
                    // going through handleBookingError.
                    AppLog.error(logTag(), "Booking No Cash Allowed Error", remote = true)
                    postDialog(OneShotEvent(buildErrorDialog(outcome.error, { goToPaymentSelector() }, DialogDefaults)))
                }
                is BookingOutcome.PaymentMethodNotAllowedError -> {
                    AppLog.error(logTag(), "Booking Payment Method Not Allowed Error", remote = true)
                    handleBookingError(outcome.error, { goToPaymentSelector() }, { dialog -> postDialog(OneShotEvent(dialog)) })
                }
                is BookingOutcome.Dismissed -> {
                    AppLog.info(logTag(), "Booking Requires Native Pay", remote = true)
                    val current = primaryButton.value
                    primaryButton.postValue(current?.copy(isLoading = false))
                }
                else -> {
                    AppLog.error(logTag(), "Booking Error: $outcome", remote = true)
                    dialogEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                    val current = primaryButton.value
                    primaryButton.postValue(current?.copy(isLoading = false))
                }
            }
        }
        // These run after every path that reaches this point, including a cancelled attempt, so
        // the next tap on the book button can start a new attempt.
        bookingJob = null
        bookingInProgress = false
    }

    // Records the pickup time. With a time, the button reads as a prebooking with the formatted
    // time as its subtitle, and prebookVisible checks the calendar row. With null, the button is
    // the plain book button and the row is unchecked. Either button sends the booking request. The
    // whole button model is replaced, not copied.
    private fun updatePrebookButton(time: ZonedDateTime?) {
        prebookTime = time
        if (time != null) {
            val title = getAppString(R.string.booking_screen_button_book_prebook_state)
            val subtitle = dateFormatter.formatDate(time)
            primaryButton.postValue(
                PrimaryButtonModel(
                    title = title,
                    subtitle = subtitle,
                    onClick = { sendBookingRequest() }
                )
            )
            prebookVisible.postValue(true)
        } else {
            val title = getAppString(R.string.booking_screen_button_bookRide)
            primaryButton.postValue(
                PrimaryButtonModel(
                    title = title,
                    onClick = { sendBookingRequest() }
                )
            )
            prebookVisible.postValue(false)
        }
    }

    // Gives a failure priority over loading. For example, fleet 0, resolve 1 and payment 2 gives
    // 1. All three at 0 gives 0, and any 2 without a 1 gives 2. A null value (which the initial
    // values never are) matches none of the branches, and then nothing is posted.
    private fun updateLoadingState() {
        val value = fleetLoadingStatus.value
        val value1 = resolveLoadingStatus.value
        val value2 = paymentLoadingStatus.value
        if (value == 0 &&
            value1 == 0 &&
            value2 == 0
        ) {
            updateVisibility(0)
            return
        }
        if (value == 1 ||
            value1 == 1 ||
            value2 == 1
        ) {
            updateVisibility(1)
            return
        }
        if (value == 2 ||
            value1 == 2 ||
            value2 == 2
        ) {
            updateVisibility(2)
        }
    }

    // The notes row is shown when notesEnabled is true and checked when the booking has notes
    // (notesVisible).
    private fun updateNotesRow() {
        notesRow.postValue(
            buildActionItem(
                notesEnabled.value,
                notesVisible.value,
                getAppString(R.string.booking_screen_button_notes),
                R.drawable.ic_note
            ) { goToNotes() }
        )
    }

    private fun updateOfferRows() {
        offerRows.postValue(listOf(promoRow.value, calendarRow.value, notesRow.value).filterNotNull())
    }

    // The calendar row is shown when scheduled booking is enabled (calendarVisible) and checked
    // when a pickup time is set (prebookVisible). Tapping it opens date selection.
    private fun updateCalendarRow() {
        calendarRow.postValue(
            buildActionItem(
                calendarVisible.value,
                prebookVisible.value,
                getAppString(R.string.pre_booking_offer_screen_cta_label),
                R.drawable.ic_calendar
            ) { goToDateSelection() }
        )
    }

    // The promo row is shown when the use case says so. A failed check hides it.
    private suspend fun refreshBookable() {
        val b = shouldShowPromoCode.shouldShow()
        promoVisible.postValue(
            when (b) {
                is Result.ResultSuccess -> b.data
                is Result.ResultError -> false
            }
        )
    }

    // The promo row is shown when promoVisible is true and checked when a coupon is held
    // (couponVisible). Tapping it opens the coupon list.
    private fun updatePromoRow() {
        promoRow.postValue(
            buildActionItem(
                promoVisible.value,
                couponVisible.value,
                getAppString(R.string.promo_code_offer_button_title),
                R.drawable.ic_tag
            ) { goToCoupons() }
        )
    }

    // Despite its name, this sets the calendar row's visibility from the configuration's
    // scheduled-booking setting.
    private suspend fun updateCouponValue() {
        calendarVisible.postValue(configurationRepository.isScheduledBookingEnabled())
    }

    // Builds the generic error dialog for the given message. Dismissing that dialog runs
    // onDismiss, which hides the progress state and stops the spinner.
    private fun showError(msg: String): ErrorDialogEvent =
        buildGenericErrorDialog(msg, getApplication<Application>(), null) { onDismiss() }

    // Returns null unless visible is exactly true, so a null visible hides the row. A null checked
    // gives an unchecked badge. For example, visible true and checked null give a row with an
    // unchecked badge.
    private fun buildActionItem(
        visible: Boolean?,
        checked: Boolean?,
        title: String,
        iconRes: Int,
        onClick: () -> Unit
    ): OptionCellModel? {
        var item: OptionCellModel? = null
        if (visible == true) {
            val badge = BadgeModel(checked ?: false, icon = R.drawable.ic_check)
            item = OptionCellModel(iconRes, title, badge, onClick)
        }
        return item
    }

    // Fare jobs restart for the options already in selectedFares, which is empty before the first
    // selection. The payment method is loaded only while none is held. The pickup time and the
    // notes are always read again.
    override fun refresh() {
        trackAsync(this, cancellationFlow, OfferScreenViewedEvent)
        launchFleetJobs()
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadOffer()
            }
        }
        viewModelScope.launch(Dispatchers.IO) { loadBookingOptions() }
    }

    /**
     * The book button (for now, or for the booking's pickup time) and the notes row (always offered;
     * checked when the booking has notes), as the booking being made has them.
     */
    /** The book button for the booking's pickup time, read anew (after the date sheet took a time). */
    suspend fun fetchBookingDate() {
        val date = bookingDateUseCase.getDate()
        // A failed date read counts as "no time", which gives the plain book button.
        updatePrebookButton(if (date is Result.ResultSuccess) date.data else null)
    }

    // Reads the pickup time, as fetchBookingDate does, then the notes, and finally shows the notes
    // row.
    private suspend fun loadBookingOptions() {
        val date = bookingDateUseCase.getDate()
        updatePrebookButton(if (date is Result.ResultSuccess) date.data else null)
        fetchBookingNotes()
        notesEnabled.postValue(true)
    }

    // Cancelling bookingJob makes a running submitBooking drop its outcome. The saved option is
    // cleared and the dismissal callback runs in a new IO coroutine after the state reset.
    override fun requestDismiss() {
        bookingJob?.cancel()
        pendingOptionKey = null
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            zenvaVelSaver.save(null)
            onScreenDismissed()
        }
    }

    // Loads the route and reports whether pickup or destination differs from the route held, or
    // whether the last fetch ended in no coverage. It stores the loaded route as it goes, so a
    // second call with the same route returns false unless fleetsFetched is set. For example, on
    // the first call the held route is null, so a loaded route with a non-null pickup counts as
    // changed. A failed load gives null, which differs only from a held route that has fields.
    suspend fun canFetchFleets(): Boolean {
        val result = addressSource.load()
        val addresses = when (result) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> null
        }
        val changed = addresses?.pickup != selectedAddress?.pickup ||
            addresses?.destination != selectedAddress?.destination
        selectedAddress = addresses
        return changed || fleetsFetched
    }

    // Clears the fleet, option, coupon, route, booking job and fetch flags. Because
    // selectedAddress and fleetRequestStarted are cleared, the next ensureFleetsLoaded fetches
    // again. The resolved and pending option keys, the payment method and the fare maps are kept.
    fun resetState() {
        selectedFleet = null
        selectedOption = null
        fleetResponse = null
        fleetSelectionRequired = false
        fleetsFetched = false
        fleetRequestStarted = false
        selectedOffer = null
        selectedAddress = null
        bookingJob = null
        bookingRequestActive = false
        val value = primaryButton.value
        primaryButton.postValue(value?.copy(isLoading = false))
    }

    // Picks the fleet that holds the resolved option key, or the first fleet. It drops a coupon
    // tied to a different fleet and gives every option of the fleet a fresh FareInfo, which
    // replaces earlier fares for those options. It then chooses the option, saves it, and rebuilds
    // the fares and the offer cell.
    fun updateSelection() {
        val selectedId = fleetResponse?.offers?.firstOrNull { fleet ->
            fleet.options.any { it.key == selectedOptionKey }
        }?.id
        // Without a resolved option (a first booking) the first fleet is taken.
        selectedFleet = fleetResponse?.offers?.firstOrNull { it.id == selectedId } ?: fleetResponse?.offers?.firstOrNull()
        if (selectedOffer?.offerId != selectedFleet?.id) {
            selectedOffer = null
        }
        selectedFleet?.options?.forEach { option ->
            fareInfoByOption[option] = FareInfo().apply { key = option.seats?.toString() }
        }
        // After this step pendingOptionKey is either null or equal to selectedOptionKey, so the
        // first fallback below can only match the resolved key.
        val pending = pendingOptionKey
        if (pending != null && pending != selectedOptionKey) {
            pendingOptionKey = null
        }
        // Keep the pending option, then the current one, then the resolved key, then the first option
        selectedOption =
            selectedFleet?.options?.firstOrNull { option -> option.key == pendingOptionKey }
                ?: selectedFleet?.options?.firstOrNull { option -> option.key == selectedOption?.key }
                ?: selectedFleet?.options?.firstOrNull { option -> option.key == selectedOptionKey }
                ?: selectedFleet?.options?.getOrNull(0)
        // The surge banner is rebuilt when the save finishes. invokeOnCompletion runs even when
        // the job was cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            zenvaVelSaver.save(selectedOption)
        }.invokeOnCompletion { updateSurgeMessage() }
        // selectedFares ends up with at most one entry: the option whose key matches the resolved
        // key, found among fareInfoByOption's keys, or else the fleet's first option. Both
        // branches then load fares and rebuild the cell. The early return only keeps the fallback
        // from running.
        selectedFares.clear()
        val fleet = selectedFleet
        if (fleet != null) {
            if (selectedOptionKey != null) {
                val option = fareInfoByOption.keys.firstOrNull { it.key == selectedOptionKey }
                if (option != null) {
                    selectedFares[option] = fareInfoByOption[option] ?: FareInfo()
                    launchFleetJobs()
                    buildFleetItems()
                    return
                }
            }
            val option = fleet.options.firstOrNull()
            if (option != null) {
                selectedFares[option] = fareInfoByOption[option] ?: FareInfo()
            }
        }
        launchFleetJobs()
        buildFleetItems()
    }

    // Starts one IO job per entry in selectedFares. Each job writes the loaded fare into that
    // entry's FareInfo and rebuilds the offer cell. Jobs run in parallel, and buildFleetItems is
    // synchronized so their rebuilds do not overlap.
    fun launchFleetJobs() {
        for ((option, _) in selectedFares) {
            val job = viewModelScope.launch(Dispatchers.IO) {
                selectedFares[option]?.fare = offerStore.loadFare(option)
                buildFleetItems()
            }
            fleetJobs.add(job)
        }
    }

    // Skips the request when the route is unchanged and the last fetch did not end in no coverage,
    // unless force is set. A Success clears the old selection first, so an empty result leaves
    // fleetResponse null with state 1. Done means no coverage: the sheet is hidden and a dialog
    // opens whose actions track that it was shown and dismiss the screen, and fleetsFetched makes
    // the next call fetch again. An Error clears the selection and posts 1.
    suspend fun fetchFleets(force: Boolean) {
        if (!canFetchFleets() && !force) {
            return
        }
        couponInfo.postValue(null)
        fleetsFetched = false
        fleetLoadingStatus.postValue(2)
        val d1 = fleetFetcher.fetchFleets()
        if (d1 is FleetsResult.Success) {
            resetFleetViewModelData()
            if (d1.data.offers.isNotEmpty()) {
                fleetResponse = d1.data
                fleetLoadingStatus.postValue(0)
            } else {
                fleetLoadingStatus.postValue(1)
            }
        } else if (d1 is FleetsResult.Done) {
            fleetsFetched = true
            bottomSheetState = BottomSheetState.HIDDEN
            defaultHolderEvent.postValue(OneShotEvent(DefaultHolder))
            dialogEvent.postValue(
                OneShotEvent(
                    NoCoverageNativeError(
                        { trackAsync(this, cancellationFlow, NoCoverageShownEvent) },
                        {
                            viewModelScope.launch(Dispatchers.IO) {
                                onScreenDismissed()
                            }
                        }
                    )
                )
            )
            fleetLoadingStatus.postValue(0)
        } else if (d1 is FleetsResult.Error) {
            resetFleetViewModelData()
            fleetLoadingStatus.postValue(1)
        }
    }

    // Despite its name, this builds the payment method cell, not the book button. With no method,
    // the cell asks the user to select one, uses the unknown-card icon and has an empty id.
    // Tapping the cell always opens the payment selector.
    fun buildPrimaryButton(): PaymentMethodItemModel {
        val title = if (paymentMethod == null) {
            getAppString(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            paymentMethod?.getDisplayName(getApplication<Application>()) ?: ""
        }
        val subtitle = paymentMethod?.getDisplaySubtitle(getApplication<Application>())
        val icon = ActionButton(paymentMethod?.let { getCardIconRes(it) } ?: R.drawable.ic_card_unknown,
            contentDescription = paymentMethod?.getContentDescription(getApplication<Application>()))
        val description = paymentMethod?.getDisplayDetail(getApplication<Application>())
        val item = PaymentMethodCellModel(
            id = paymentMethod?.id.orEmpty(),
            title = title,
            rightText = subtitle,
            note = description,
            icon = icon,
            onItemSelected = { goToPaymentSelector() },
        )
        return PaymentMethodItemModel(item)
    }

    // Every error dialog from a booking goes through here, so the spinner stops and bookingJob
    // clears before the dialog appears. The user's next tap can then start a new attempt.
    fun postDialog(event: OneShotEvent<out ErrorDialogEvent>) {
        val current = primaryButton.value
        primaryButton.postValue(current?.copy(isLoading = false))
        bookingJob = null
        dialogEvent.postValue(event)
    }

    // Fetch and selection run in the same coroutine, so updateSelection sees the new response. It
    // also runs when fetchFleets skipped the request, and then rebuilds from the response already
    // held.
    fun ensureFleetsLoaded() {
        if (!fleetRequestStarted) {
            fleetRequestStarted = true
            viewModelScope.launch(Dispatchers.IO) {
                fetchFleets(false)
                updateSelection()
            }
        }
    }

    // A suspend function because it clears the saved option. The fare maps and the coupon are kept
    // here.
    suspend fun resetFleetViewModelData() {
        pendingOptionKey = null
        zenvaVelSaver.save(null)
        selectedFleet = null
        selectedOption = null
        fleetResponse = null
    }

    override fun getSelectedPayment(): MutableLiveData<PaymentMethodItemModel> = selectedPayment

    // The spinner starts at once. The rest runs in a coroutine on viewModelScope's default
    // dispatcher, the main thread. If an attempt is already held, this tap only stops the spinner.
    // A price rise ends the attempt with progressVisible set to true, and the user's confirmation
    // then arrives through onPriceChangeDialogConfirmed.
    fun sendBookingRequest() {
        val value = primaryButton.value
        primaryButton.postValue(value?.copy(isLoading = true))
        viewModelScope.launch {
            if (bookingJob != null) {
                val current = primaryButton.value
                primaryButton.postValue(current?.copy(isLoading = false))
                return@launch
            }
            bookingJob = coroutineContext[Job]
            // A higher price has to be confirmed before booking
            if (hasPriceIncreased()) {
                bookingJob = null
                progressVisible.postValue(true)
                return@launch
            }
            // bookingJob holds this coroutine during the price check, so a second tap while that
            // check is still running sees a job and starts no check of its own.
            bookingJob = viewModelScope.launch(Dispatchers.IO) {
                submitBooking()
            }
        }
    }

    // The surge amount comes from the selected option's entry in selectedFares, so no banner shows
    // until that fare has loaded. A currency amount is formatted with the currency code and a
    // percentage is formatted as an integer. When there is no surge text, a partner fleet gets a
    // closable banner unless it was closed before. If neither applies, null is posted and any
    // banner is removed. Each time a banner is built, its analytics event is tracked again.
    fun updateSurgeMessage() {
        var banner: BannerModel? = null
        val surgePrice = selectedOption?.let { selectedFares[it] }?.fare?.surgePrice
        if (surgePrice != null) {
            val surgePriceText = when (surgePrice.type) {
                TipType.CURRENCY -> tipPriceFormatter.formatPrice(surgePrice.amountAsType, currencyCode)
                TipType.PERCENTAGE -> percentFormatter.formatPercent(surgePrice.amountAsType?.toInt())
                else -> null
            }
            if (surgePriceText != null) {
                trackAsync(this, cancellationFlow, SurgePricingShownEvent)
                val surgeMessage = getFormattedString(R.string.surge_pricing_message, surgePriceText)
                banner = BannerModel(ActionItem(title = surgeMessage), BannerType.Info)
            }
        }
        if (banner == null) {
            if (selectedFleet?.type == VehicleType.PARTNER && !fleetSelectionRequired) {
                trackAsync(this, cancellationFlow, PartnerFleetShownEvent)
                val partnerMessage = getAppString(R.string.partner_fleet_message)
                val closeButton = ActionButton(
                    R.drawable.ic_clear,
                    onClick = {
                        fleetSelectionRequired = true
                        updateSurgeMessage()
                    }
                )
                banner = BannerModel(ActionItem(title = partnerMessage, endIcon = closeButton), BannerType.Info)
            }
        }
        couponInfo.postValue(banner)
    }

    override fun getPriceDetails(): MutableLiveData<PrimaryButtonModel> = primaryButton

    // The fare jobs and the coupon's reload build on their own threads: one build reads the fares and posts them at a
    // time, so a build that read a fare before it arrived can't post after the one that shows it.
    @Synchronized
    fun buildFleetItems() {
        // Items are sorted by the option's order, but only the first is posted. Since
        // updateSelection puts at most one entry in selectedFares, that item is the selected
        // option.
        val items = selectedFares.toList().sortedBy { it.first.order }.map { (option, fareInfo) ->
            val fare = fareInfo.fare
            val discountedFare = fareInfo.discountedFare
            val coupon = selectedOffer
            val optionCount = selectedFleet?.options?.size ?: 0
            // Changing the option is offered only when the fleet has more than one option, and it
            // opens the offer list for the fleet's id.
            val onChangeOptionClick: ((String) -> Unit)? = if (optionCount > 1) {
                { _ -> selectedFleet?.let { goToOfferList(it.id) } }
            } else {
                null
            }
            val isDefault = option.isDefault
            val currency = currencyCode
            val capacity = option.capacity
            // A capacity of up to 6 gets the car icon, and anything larger gets the van icon. For
            // example, 4 gives the car and 8 gives the van.
            val iconRes = if (capacity <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van
            val capacityText = getPluralString(capacity, capacity.toString())
            val isWheelchair = VehicleCategory.WHEELCHAIR == option.vehicleType
            // The price texts are null until the fare or discounted fare has loaded. The
            // content-description label is built from the fare even when that fare is null.
            val fareText = if (fare == null) null else formatFare(fareFormatter, fare, currency).price
            val discountedFareText =
                if (discountedFare == null) null else formatFare(fareFormatter, discountedFare, currency).price
            val fareTypeText = getApplication<Application>().getFareTypeLabel(fare)
            val fareLabel = formatFare(fareFormatter, fare, currency).label
            // The coupon label is the coupon code followed by its formatted discount. It is null,
            // and the coupon is hidden, when there is no coupon or the discount type is neither
            // currency nor percentage.
            val discountText = when (coupon?.discount?.type) {
                TipType.CURRENCY -> tipPriceFormatter.formatPrice(coupon.discount?.amountAsType, currency)
                TipType.PERCENTAGE -> percentFormatter.formatPercent(coupon.discount?.amountAsType?.toInt())
                else -> null
            }
            val discountLabel = if (discountText != null) "${coupon?.code} $discountText" else null
            OfferCellModel(
                id = option.key,
                name = option.name,
                iconUrl = option.logo,
                fallbackIcon = iconRes,
                seats = capacityText,
                fare = fareText,
                discountedFare = discountedFareText,
                costContentDescriptor = fareLabel,
                eta = option.eta?.let { getFormattedString(R.string.offer_screen_eta_minutes, it.toString()) }.orEmpty(),
                fareType = fareTypeText,
                coupon = PropertyState(discountLabel, !discountLabel.isNullOrEmpty()),
                isAccessible = isWheelchair,
                isSelected = isDefault,
                onOfferItemSelected = onChangeOptionClick,
                isBookingFeeApplied = option.bookingFeeApplied
            )
        }
        // A null first item clears the cell. The menu event fires only for a real item, and the
        // banner is rebuilt on every call.
        val first = items.firstOrNull()
        offerCell.postValue(first)
        if (first != null) {
            menuEvent.postValue(OneShotEvent(MenuViewModel))
        }
        updateSurgeMessage()
    }

    override fun getCouponInfo(): MutableLiveData<BannerModel> = couponInfo

    // Confirming the higher price submits the booking directly. This skips both the price check
    // and the in-progress check in sendBookingRequest, and bookingJob is replaced with the new
    // submission.
    override fun onPriceChangeDialogConfirmed() {
        progressVisible.postValue(false)
        bookingJob = viewModelScope.launch(Dispatchers.IO) {
            submitBooking()
        }
    }

    override fun isProgressVisible(): MutableLiveData<Boolean> = progressVisible

    override fun getNotice(): MutableLiveData<OfferCellModel> = offerCell

    override fun getOffers(): MediatorLiveData<List<OptionCellModel>> = offerRows

    // Hides the progress state and stops the spinner. This is also what dismissing showError's
    // dialog runs.
    override fun onDismiss() {
        progressVisible.postValue(false)
        val current = primaryButton.value
        primaryButton.postValue(current?.copy(isLoading = false))
    }
    // What the offer fragment reads and calls besides the content's controller (added with the
    // fragment's wiring).

    /** The sheet's business payment prompt. */
    val sheetEvent: MutableLiveData<OneShotEvent<BusinessPaymentSelectedDialogEvent>> = MutableLiveData()

    /** How tall the sheet is while the offer screen shows. */
    var sizeMode: BottomSheetState
        get() = bottomSheetState
        set(value) {
            bottomSheetState = value
        }

    /** The Google Pay button (the book button when Google Pay pays). */
    val googlePayButtonState: MutableLiveData<PrimaryButtonModel> get() = primaryButton

    /** Asks the fragment to refresh the selection and the option rows. */
    val refreshEvent: MutableLiveData<OneShotEvent<Unit>> = MutableLiveData()

    /** Asks the fragment to refresh the selection after a price change. */
    val priceRefreshEvent: MutableLiveData<OneShotEvent<Unit>> = MutableLiveData()

    /** Kept observed by the fragment; the error dialogs themselves go through dialogEvent. */
    val errorMessageEvent: MutableLiveData<Unit> = MutableLiveData()

    /** A route field the user asked to change from the offer screen. */
    val addressFieldEvent: MutableLiveData<OneShotEvent<AddressFieldRequest>> = MutableLiveData()

    /** The duplicate booking prompt (null: none). */
    val acknowledgeEvent: MutableLiveData<AcknowledgeBookingAction?> get() = acknowledgeAction

    /** Opens the address screen for [addressFieldType] from the offer screen. */
    fun onRequestFetchAddress(addressFieldType: AddressFieldType) {
        // Launched on viewModelScope because goToAddress is a suspend function.
        viewModelScope.launch { goToAddress(addressFieldType, true) }
    }

    /**
     * Google Pay accepted the payment: the payment method made from its token goes on the booking, which is
     * requested with it (a failure shows the generic error).
     */
    fun requestGooglePay(paymentDataJson: String) {
        // On success the created method is handed to the booking request use case, and the booking
        // is submitted through onPriceChangeDialogConfirmed, without a price check. On failure the
        // generic dialog goes through postDialog, which also stops the spinner.
        viewModelScope.launch(Dispatchers.IO) {
            when (val method = nativePaymentMethodSource.createPaymentMethod(paymentDataJson)) {
                is Result.ResultSuccess -> {
                    bookingRequestUseCase.execute(method.data)
                    onPriceChangeDialogConfirmed()
                }
                is Result.ResultError -> postDialog(OneShotEvent(GenericDialogErrorEvent()))
            }
        }
    }

    /**
     * Reads the coupon the booking carries (the coupon list puts it there) for the offer cell's coupon
     * label and the promo code row's check mark; the selected option's fare is priced with it.
     */
    suspend fun loadCoupon() {
        // Any result other than success counts as "no coupon", which also unchecks the promo row.
        selectedOffer = (couponUseCase.getCoupon() as? Result.ResultSuccess)?.data
        couponVisible.postValue(selectedOffer != null)
        buildFleetItems()
    }

    /** The flight details asked for by the booking were saved (or skipped): the booking request goes again. */
    fun onCaltaRixSubmitted() {
        sendBookingRequest()
    }

    /** Re-reads the booking's notes (the notes row), after the notes dialog saved them. */
    suspend fun fetchBookingNotes() {
        // The notes row is checked only when the notes are non-null and non-empty.
        notesVisible.postValue(!bookingDetailsSource.load().notes.isNullOrEmpty())
    }

    /** Re-reads the route's fleets and the options. */
    fun updateOptions() {
        // This only fetches when no fetch has been started since the last reset or activateOffer.
        // Otherwise it does nothing.
        ensureFleetsLoaded()
    }

    override fun onShown() {
        // Refreshes the screen each time it is shown.
        refresh()
    }

    /**
     * The offer screen opened: its fleets are loaded (once per route) and shown, and the payment method is read anew
     * when it shows (after a booking placed, or back from an earlier offer, the booking that had the method held here
     * has left the session).
     */
    fun activateOffer() {
        // With no method held, the next refresh calls loadOffer, so the method is loaded and
        // authorized again.
        paymentMethod = null
        // fetchFleets itself skips the request when the route is the one already loaded.
        fleetRequestStarted = false
        ensureFleetsLoaded()
    }
}

/**
 * A route field the user asked to change from the offer screen.
 */
data class AddressFieldRequest(val addressFieldType: AddressFieldType)
