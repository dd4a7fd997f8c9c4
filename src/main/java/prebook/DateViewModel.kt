/*
 * Keeps one selected date shared by a date picker and a time picker and saves it through a
 * validator. Each picker runs in viewModelScope starting from the current selection; success
 * replaces selectedDate and posts formatted text, while an error result changes nothing. Saving
 * asks dateValidator first: an idle state calls onDateAccepted then onDateConfirmed, an error
 * state posts a one-shot error dialog event.
 */
package prebook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking7.BookingDateUseCase
import app.booking7.BookingDateUseCaseImpl
import com.belronex.passengerapp.presentation.base.BaseViewModel
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import format.DateTextFormatter
import app.format.OfferDateFormatter
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maxdate.DateFormatter
import maxdate.MaxDateRepository
import app.result.Result
import app.result.UiState
import app.format.ZonedDateFormatter
import validation.DateValidator

abstract class DateViewModel(
    application: Application,
    dateFormatter: OfferDateFormatter,
    timeFormatter: ZonedDateFormatter,
    val datePicker: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?>,
    val timePicker: suspend (ZonedDateTime?) -> Result<ZonedDateTime?>,
    bookingService: BookingDateUseCaseImpl,
    maxDateRepository: DateFormatter,
    private val dateValidator: DateValidator,
    private val onDateAccepted: () -> Unit,
    private val onDateConfirmed: () -> Unit
) : BaseViewModel(application) {

    /**
     * Each constructor parameter is stored under a wider type, so the rest of the class sees only
     * DateTextFormatter, BookingDateUseCase and MaxDateRepository members.
     */
    val dateFormatter: DateTextFormatter = dateFormatter
    val timeFormatter: DateTextFormatter = timeFormatter
    internal val bookingService: BookingDateUseCase = bookingService
    private val maxDateRepository: MaxDateRepository = maxDateRepository

    abstract val titleText: MutableLiveData<String>
    abstract val subtitleText: MutableLiveData<String>
    /**
     * Public and mutable; both pickers read it as their starting value and overwrite it on
     * success, and onBookLaterConfirmed saves whatever it holds.
     */
    var selectedDate: ZonedDateTime? = null
    val dateText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()
    val flagLiveData = MutableLiveData<Boolean>()
    /** A message under the pickers; none is set on this sheet. */
    val errorText: String? = null

    fun showDatePicker() {
        viewModelScope.launch {
            // The max date bound is fetched before the picker opens; a null result from the picker
            // clears selectedDate and posts an empty string.
            when (val result = datePicker(selectedDate, getMaxDate())) {
                is Result.Success -> {
                    val date = result.data
                    selectedDate = date
                    dateText.postValue(date?.let(dateFormatter::formatDate).orEmpty())
                }
                is Result.Error -> Unit
            }
        }
    }

    fun showTimePicker() {
        viewModelScope.launch {
            when (val result = timePicker(selectedDate)) {
                is Result.Success -> {
                    val date = result.data
                    selectedDate = date
                    // Both texts are reposted from the same value, so a date changed by the time
                    // picker also updates the date text.
                    dateText.postValue(date?.let(dateFormatter::formatDate).orEmpty())
                    timeText.postValue(date?.let(timeFormatter::formatDate).orEmpty())
                }
                is Result.Error -> Unit
            }
        }
    }

    fun resetTime() {
        viewModelScope.launch {
            // Null goes through the same validation, so whether clearing is accepted depends on
            // dateValidator.
            saveDate(null)
        }
    }

    fun onBookLaterConfirmed() {
        viewModelScope.launch {
            saveDate(selectedDate)
        }
    }

    // A failed lookup leaves the picker without an upper bound.
    private suspend fun getMaxDate(): ZonedDateTime? {
        return withContext(Dispatchers.IO) {
            when (val result = maxDateRepository.getMaxDate()) {
                is Result.Success -> result.data
                is Result.Error -> null
            }
        }
    }

    final override fun requestDismiss2() {
        // Dismissal calls only onDateConfirmed, skipping validation and onDateAccepted.
        onDateConfirmed()
    }

    suspend fun saveDate(date: ZonedDateTime?) {
        when (dateValidator.validate(date)) {
            is UiState.UiIdle -> {
                onDateAccepted()
                onDateConfirmed()
            }
            is UiState.UiError -> {
                messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            }
        }
    }

}
