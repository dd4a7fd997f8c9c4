/*
 * Drives a flight-details form with airline, flight number, arrival time and terminal fields, plus
 * a toolbar and a save button, all held as observable state. A subclass supplies refreshFlights,
 * loadInitialData and onSaveClicked, and setupInputFields must then be called to label the fields,
 * attach their handlers and start loading. Edits replace each field model with a copy carrying the
 * new text. buildSearchParams gathers the trimmed values and pickupTime into a FlightInfo, and
 * updateSaveButton enables saving only when both the validator and the flight repository accept
 * the input.
 */
package app.caltarix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.result.Result
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui2.getAppString
import app.ui.components.ActionButton
import resources.ResourceProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R
import flight.FlightInfo
import java.time.ZonedDateTime
import jj.FlightRepository
import app.common.flow.TipResultSource
import configuration.ConfigurationRepository
import flight.FlightInfoValidator
import app.text.formatTitle
import rk.Navigation
import rk.NavigationImpl
import app.booking7.BookingDateUseCase
import xi.TrackingRepository

abstract class CaltaRixViewModel2(
    application: Application,
    val preferences: ResourceProvider,
    val flightRepository: FlightRepository,
    val trackingRepository: TrackingRepository,
    val bookingDate: BookingDateUseCase,
    val navigation: Navigation,
    val validator: FlightInfoValidator,
    val isLoading: TipResultSource<Boolean>?,
    val configurationRepository: ConfigurationRepository,
    val fetchFlight: suspend (ZonedDateTime?) -> Result<ZonedDateTime>,
    val onBackClick: (() -> Unit)?,
    val onSearchClick: () -> Unit,
    val onCloseClick: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Both the loading source and the back callback are passed as null here, so with this
     * constructor the toolbar's back button does nothing.
     */
    constructor(
        application: Application,
        preferences: ResourceProvider,
        flightRepository: FlightRepository,
        trackingRepository: TrackingRepository,
        analytics: BookingDateUseCase,
        navigation: NavigationImpl,
        validator: FlightInfoValidator,
        configurationRepository: ConfigurationRepository,
        fetchFlight: suspend (ZonedDateTime?) -> Result<ZonedDateTime>,
        onSearchClick: () -> Unit,
        onCloseClick: () -> Unit,
    ) : this(
        application,
        preferences,
        flightRepository,
        trackingRepository,
        analytics,
        navigation,
        validator,
        null,
        configurationRepository,
        fetchFlight,
        null,
        onSearchClick,
        onCloseClick,
    )

    /**
     * Dismissal goes straight to the close callback given at construction.
     */
    override fun requestDismiss2() = onCloseClick()

    abstract fun refreshFlights()
    abstract fun loadInitialData()
    abstract fun onSaveClicked()

    /**
     * Labels the fields and gives them their edit, clear and pick actions, makes the save button
     * send the details, then fills the fields from the booking's flight and builds the toolbar.
     */
    open fun setupInputFields() {
        // Each field is replaced with a copy so the Compose state sees a new value; only the label
        // and handlers change, and any text already entered is kept.
        airlineState.value = airlineState.value.copy(
            title = getAppString(R.string.flight_tracker_airline),
            onValueChange = { value, _ -> SetAirlineAction(this)(value) },
            onClear = ClearAirlineAction(this),
        )
        flightNumberState.value = flightNumberState.value.copy(
            title = getAppString(R.string.flight_tracker_flight_number),
            onValueChange = { value, _ -> SetFlightNumberAction(this)(value) },
            onClear = ClearFlightNumberAction(this),
        )
        // The arrival time is picked, not typed.
        registrationState.value = registrationState.value.copy(
            title = getAppString(R.string.flight_tracker_arrival_time),
            onClick = RequestArrivalTimeReference(this),
        )
        destinationState.value = destinationState.value.copy(
            title = getAppString(R.string.flight_tracker_terminal),
            onValueChange = { value, _ -> SetNoteAction(this)(value) },
            onClear = ClearNoteAction(this),
        )
        // This replaces the onSaveClicked handler set when saveButtonState was created and keeps
        // the title; the safe call leaves the button alone if it holds no model.
        saveButtonState.value = saveButtonState.value?.copy(onClick = RequestSendReference(this))
        loadInitialData()
        // The three steps run in order in one coroutine, so the save button's enabled state is
        // computed after the fields are filled, not from the empty form.
        viewModelScope.launch {
            setupDataCoroutine()
            loadCaltaRixCoroutine()
            updateSaveButton()
        }
    }

    /**
     * The back button calls onBackClick only when one was supplied; with null it is a no-op.
     */
    val toolbarState = MutableLiveData<ToolbarModel>().apply {
        value = ToolbarModel(
            title = getAppString(R.string.flight_tracker_title).formatTitle(),
            subtitle = getAppString(R.string.flight_tracker_subtitle),
            ActionButton(R.drawable.ic_arrow_left, onClick = { onBackClick?.invoke() })
        )
    }

    // Trimmed, non-empty fields only; null when nothing was entered at all
    fun buildSearchParams(): FlightInfo? {
        // Null and whitespace-only text both become null, while " AB12 " becomes "AB12". The
        // arrival time field's text is not read, because the time comes from pickupTime.
        val number = flightNumberState.value.value?.trim().takeIf { !it.isNullOrBlank() }
        val airline = airlineState.value.value?.trim().takeIf { !it.isNullOrBlank() }
        val pickupTime = this@CaltaRixViewModel2.pickupTime
        val terminal = destinationState.value.value?.trim().takeIf { !it.isNullOrBlank() }

        // If every part is null, as on a fresh form with nothing typed or picked, the result is
        // null rather than an empty FlightInfo.
        return if (number != null || airline != null || pickupTime != null || terminal != null)
            FlightInfo(
                number = number,
                airline = airline,
                arrivalTime = pickupTime,
                terminal = terminal
            ) else null
    }

    /**
     * These are Compose state holders, and the setters below swap in copies so observers are
     * notified. registrationState is labelled and used as the arrival time field.
     */
    val airlineState = mutableStateOf(InputFieldModel())
    val flightNumberState = mutableStateOf(InputFieldModel())
    val registrationState = mutableStateOf(InputFieldModel())
    val destinationState = mutableStateOf(InputFieldModel())
    var selectedDate: ZonedDateTime? = null
    /**
     * This is the arrival time read by buildSearchParams. It is kept apart from the text shown in
     * registrationState.
     */
    var pickupTime: ZonedDateTime? = null

    fun setAirline(v: String) {
        airlineState.value = airlineState.value.copy(value = v)
    }

    fun setRegistration(registration: String) {
        registrationState.value = registrationState.value.copy(value = registration)
    }

    fun setFlightNumber(flightNumber: String) {
        // The number is stored upper-cased, so typing "ab12" keeps "AB12", and later validation
        // and search see that form.
        flightNumberState.value = flightNumberState.value.copy(value = flightNumber.uppercase())
    }

    fun setDestination(v: String) {
        destinationState.value = destinationState.value.copy(value = v)
    }

    fun updateSaveButton() {
        // Both checks must pass. The validator judges the assembled FlightInfo, which may be null,
        // and the repository checks the flight number text as stored, untrimmed.
        val isValidFlightInfo = validator.isValid(buildSearchParams())
        val isValidNumber = when (flightRepository.validateFlightNumber(flightNumberState.value.value)) {
            is Result.Success<*> -> true
            is Result.Error -> false
        }
        saveButtonState.value = saveButtonState.value?.copy(
            isEnabled = isValidNumber && isValidFlightInfo,
        )
    }

    /**
     * setupInputFields reads this value and replaces its handler, so it must run after
     * construction, once this initializer has run.
     */
    val saveButtonState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = getAppString(R.string.flight_tracker_save),
            onClick = ::onSaveClicked,
        )
    }
}
