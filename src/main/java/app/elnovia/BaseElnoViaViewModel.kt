/*
 * Keeps a ride-tracking screen's booking fresh and drives its cancel button. refresh fetches the
 * booking once and stores it in booking and bookingLiveData. It then starts a fixed-rate timer
 * whose ticks refetch the booking and call onReadyForStepChange when the booking differs from
 * before the fetch. updateLiveData turns each stored booking into the cancel flag. For a status
 * that isCancellable accepts while no passenger cancellation is running, it also stops polling and
 * invokes cancelBookingAction. showCancelDialog posts a confirmation whose positive action
 * launches cancelBookingCoroutine and records it in cancelJob, and subclasses hook in through the
 * open no-op methods.
 */
package app.elnovia

import analytics.AnalyticsClient
import analytics.DefaultAnalyticsClient
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainBooking
import booking.isCancellable
import bookingsource.BookingFetcher
import bookingsource.BookingRepository
import bookingsource.DefaultBookingFetcher
import bookingstatus.BookingStatus2
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.CancellationLoader
import com.belronex.passengerapp.presentation.base.trackAsync
import configuration.ConfigurationRepository
import app.core.OneShotEvent
import app.dialogs.ElnoViaCancellationConfirmationEvent
import app.error.AppError
import ride.events.DriverOnTheWayToPickupRideCancelledViewedEvent
import fi.taksitampere.mobile.R
import flows.CancellationFlow
import flows.DefaultCancellationFlow
import app.format.PriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.common.flow.TipLoader
import app.result.Result
import app.ui.components.PairingStatus
import strings.getAppString
import strings.getFormattedString
import tips.DefaultTipLoader
import java.util.Timer
import java.util.TimerTask

/**
 * Base of the ride tracking view models: polls the booking, offers the cancel button and its
 * confirmation, and hands on to the next ride step when the booking changes.
 * Subclasses pass, in this order: the booking fetcher, the booking repository (cancels), two
 * analytics trackers, the fee formatter, the notifications-prompt action with its should-show
 * check, the booking-cancelled action (booking id), the end action and the update-step action
 * (the coordinator's refs, as suspend function types), and the configuration repository.
 */
abstract class BaseElnoViaViewModel(
    application: Application,
    bookingFetcher: DefaultBookingFetcher,
    bookingRepository: BookingRepository,
    analyticsClient: DefaultAnalyticsClient,
    errorReporter: DefaultCancellationFlow,
    private val feeFormatter: PriceFormatter,
    private val onLoadRequest: suspend () -> Unit,
    canLoad: DefaultTipLoader,
    internal val cancelBookingAction: suspend (String) -> Unit,
    private val dismissAction: suspend () -> Unit,
    private val finishAction: suspend () -> Unit,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel(application) {

    /**
     * loadStarted lives in the companion, so every instance in the process shares one flag; only
     * load sets it and only requestDismiss clears it.
     */
    companion object {
        var loadStarted: Boolean = false
            private set
    }

    private val bookingRepository: BookingRepository = bookingRepository

    /** The repository the cancel button cancels the booking through (cancelBookingCoroutine). */
    internal val cancelBookingRepository: BookingRepository get() = bookingRepository
    private val analyticsClient: AnalyticsClient = analyticsClient
    private val errorReporter: CancellationFlow = errorReporter
    private val canLoad: TipLoader<Boolean> = canLoad
    var bookingFetcher: BookingFetcher = bookingFetcher
    /**
     * Holds the last placed booking fetched, written from IO coroutines and read by the dialog and
     * the timer; it stays null until the first successful fetch, and while it is null no timer
     * starts.
     */
    internal var booking: DomainBooking? = null
    private var refreshJob: Job? = null
    /**
     * Non-null only while a passenger-confirmed cancellation runs; updateLiveData checks it so the
     * automatic cancel action does not run alongside it.
     */
    internal var cancelJob: Job? = null
    private var refreshTimer: Timer? = null
    internal val cancelEnabled = MutableLiveData<Boolean>()
    internal val bookingLiveData = MutableLiveData<DomainBooking>()
    private var currencyCode: String = ""
    /**
     * Default poll period in milliseconds, returned by getRefreshInterval unless a subclass
     * overrides that method.
     */
    private val refreshInterval: Long = 5000L

    open fun onRefreshStarted() {}

    open suspend fun onReadyForStepChange() {
        finishAction.invoke()
    }

    open fun onBookingUpdated() {}

    /**
     * Loading wins over the flag: enabled true with loading true gives LOADING, and a flag that is
     * false or still unset gives DISABLED when not loading.
     */
    fun computeCancelState(): PairingStatus {
        val cancelAllowed = cancelEnabled.value == true
        val isLoading = loadingState.value == true
        return if (cancelAllowed && !isLoading) {
            PairingStatus.ENABLED
        } else if (isLoading) {
            PairingStatus.LOADING
        } else {
            PairingStatus.DISABLED
        }
    }

    private fun updateLiveData() {
        val current = booking ?: return
        // The button is enabled exactly when the booking has a createdDate.
        cancelEnabled.postValue(current.createdDate != null)
        val status = current.status
        // Stopping the timer first keeps later ticks from reaching this branch again before the
        // action runs; the action is skipped when the booking has no id.
        if (status != null && isCancellable(status) && cancelJob == null) {
            onRideCancelledViewed()
            stopRefreshTimer()
            viewModelScope.launch(Dispatchers.IO) {
                current.bookingId?.let { bookingId ->
                    cancelBookingAction.invoke(bookingId)
                }
            }
        }
    }

    /**
     * Only a PlacedBooking counts as success; NotPlacedBooking and NoBooking both become a
     * "Missing booking" error.
     */
    internal suspend fun fetchBooking(): Result<DomainBooking> {
        val result = bookingFetcher.fetch()
        return when (result) {
            is BookingStatus2.PlacedBooking -> {
                Result.ResultSuccess(result.domainBooking)
            }
            is BookingStatus2.NotPlacedBooking, BookingStatus2.NoBooking -> {
                Result.ResultError(
                    AppError("Missing booking")
                )
            }
        }
    }

    open fun refresh() {
        onRefreshStarted()
        viewModelScope.launch(Dispatchers.IO) {
            val bookingResult = fetchBooking()
            if (bookingResult is Result.ResultSuccess) {
                booking = bookingResult.data
                bookingLiveData.postValue(bookingResult.data)
                updateLiveData()
                startRefreshTimer()
            } else if (bookingResult is Result.ResultError) {
                updateLiveData()
                startRefreshTimer()
            }
        }
    }

    /** The screen is shown (again): polls the booking; the screen stops the polling when hidden. */
    override fun onShown() {
        refresh()
    }

    final override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            stopRefreshTimer()
            dismissAction.invoke()
            // Reset only after dismissAction finishes, so load can start again for the next
            // screen.
            loadStarted = false
        }
    }

    open fun getRefreshInterval(): Long {
        return refreshInterval
    }

    fun load() {
        // The flag is set before launching, so a second call while canLoad.load runs does nothing;
        // onLoadRequest runs only on a success carrying true.
        if (!loadStarted) {
            loadStarted = true
            viewModelScope.launch(Dispatchers.IO) {
                val result = canLoad.load()
                if (result is Result.ResultSuccess && result.data) {
                    onLoadRequest.invoke()
                }
            }
        }
    }

    fun showCancelDialog() {
        onCancelDialogPreparing()
        val currentBooking = booking
        val currentBookingFees = currentBooking?.pricing?.cancellationFees
        // Fees are formatted with the currency code fetched in init; with no fees, the plain
        // cancel text is shown instead of the fee message.
        val cancellationFees = currentBookingFees?.let { feeFormatter.formatPrice(it.toDouble(), currencyCode) }
        val title = getAppString(this, R.string.elnoVia_dialog_title_cancel)
        val message = if (cancellationFees != null) {
            getFormattedString(this, R.string.cancel_fees_cancel_popup, cancellationFees.toString())
        } else {
            getAppString(this, R.string.elnoVia_dialog_text_cancel)
        }
        dialogEvent.postValue(
            OneShotEvent(
                ElnoViaCancellationConfirmationEvent(
                    titleString = title,
                    messageString = message,
                    positiveAction = {
                        val cancelledBookingId = booking?.bookingId
                        if (cancelledBookingId != null) {
                            onCancelStarted()
                            loaderEvent.postValue(
                                OneShotEvent(CancellationLoader)
                            )
                            cancelEnabled.postValue(false)
                            val job = viewModelScope.launch(Dispatchers.IO) {
                                cancelBookingCoroutine(cancelledBookingId)
                            }
                            cancelJob = job
                            // Clears cancelJob once the cancellation ends, whether it finished,
                            // failed or was cancelled.
                            job.invokeOnCompletion {
                                cancelJob = null
                            }
                        }
                    },
                    onShownCallback = {
                        trackCancelDialogView()
                    }
                )
            )
        )
    }

    open fun onBookingStopped() {}

    /** Tracks that the passenger saw the ride cancelled by the backend; screens track their own event. */
    open fun onRideCancelledViewed() {
        trackAsync(errorReporter, DriverOnTheWayToPickupRideCancelledViewedEvent)
    }

    fun startRefreshTimer() {
        val activeBooking = booking ?: return
        // The null check on refreshTimer keeps repeated refresh calls from stacking timers; with a
        // delay of 0, the first tick polls at once.
        if (activeBooking.bookingId != null && refreshTimer == null) {
            val interval = getRefreshInterval()
            refreshTimer = Timer(false).apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // Only start a new poll once the previous one has finished
                        if (refreshJob?.isCompleted != false) {
                            // Captured before the fetch so the equals check below detects any
                            // change this poll brings; for example, a status moving to a new value
                            // triggers onReadyForStepChange, whose default calls finishAction.
                            val beforeRefresh = booking
                            refreshJob = viewModelScope.launch(Dispatchers.IO) {
                                val refreshedBooking = bookingFetcher.fetch()
                                // Other fetch results are ignored, leaving booking and the step
                                // unchanged.
                                if (refreshedBooking is BookingStatus2.PlacedBooking) {
                                    booking = refreshedBooking.domainBooking
                                    bookingLiveData.postValue(booking)
                                    updateLiveData()
                                    onBookingUpdated()
                                    if (beforeRefresh != booking) {
                                        onReadyForStepChange()
                                    }
                                }
                            }
                        }
                    }
                }, 0L, interval)
            }
        }
    }

    fun stopRefreshTimer() {
        // Also cancels the poll in flight, and nulling the timer lets startRefreshTimer create a
        // fresh one later.
        refreshJob?.cancel()
        refreshTimer?.cancel()
        refreshTimer = null
    }

    open fun onCancelStarted() {}

    open fun trackCancelDialogView() {}

    open fun onCancelDialogPreparing() {}

    /** The cancel button's action: asks the passenger to confirm the cancellation. */
    fun requestCancellation() {
        showCancelDialog()
    }

    init {
        cancelEnabled.map { computeCancelState() }
        // Cancel button state follows both the cancel flag and the loading flag
        val combinedState = MediatorLiveData<PairingStatus>().apply {
            addSource(cancelEnabled) {
                value = computeCancelState()
            }
            addSource(loadingState) {
                value = computeCancelState()
            }
        }
        // Fetched once per instance; a dialog shown before this finishes formats with the field's
        // initial value.
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyCode()
        }
    }
}
