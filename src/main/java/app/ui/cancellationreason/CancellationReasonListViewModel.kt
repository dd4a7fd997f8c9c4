package app.ui.cancellationreason

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.result.Result
import ar.ReasonItem
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R
import cancellation.CancellationReasonsSource
import cancellation.CancellationReasonsSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cancellation.CancellationReason
import app.cancellation.DomainCancellationReason
import app.delivery2.DeliveryNoteSubmitter
import app.delivery2.DeliveryNoteSubmitterImpl
import app.model.PrimaryButtonModel
import app.ui2.getAppString

/**
 * ViewModel which processes and presents reasons for cancellation to the user
 * and provides methods for submission of the selected option.
 *
 * [@property fetchUseCase]  provider for the list of possible cancellation reasons
 */
abstract class CancellationReasonListViewModel(
        application: Application,
        cancelReasonsSource: CancellationReasonsSourceImpl,
        deliveryNoteSubmitter: DeliveryNoteSubmitterImpl,
        goToCustomReason: (String?) -> Unit,
        endCallFromScreen: suspend () -> Unit
) : BaseViewModel(application) {
    private val onSubmit: (String?) -> Unit = goToCustomReason
    private val onDismiss: suspend () -> Unit = endCallFromScreen

    /**
     * Stored through the interface types, so only the interface members are used.
     */
    private val fetchUseCase: CancellationReasonsSource = cancelReasonsSource
    internal val submitUseCase: DeliveryNoteSubmitter = deliveryNoteSubmitter

    /** The booking the reason is given for (set by the fragment from its arguments); the reason is sent only with one. */
    var bookingId: String? = null

    // ALL options for cancellation
    private var reasonOptions: List<DomainCancellationReason>? = null

    // Reason items and the submit button model derived from them
    val mutableItems = MutableLiveData<List<ReasonItem<CancellationReason>>>()
    /**
     * Rebuilt on every item list: the submit button is enabled only while at least one item is
     * selected, and an empty list gives a disabled button.
     */
    val items = mutableItems.map { list ->
        PrimaryButtonModel(
                title = getAppString(R.string.generic_menu_submit),
                isEnabled = list.any { it.isSelected },
                onClick = ::onCancellationReasonSubmitted)
    }

    // Selected reason. Defaults to NO option.
    private var selectedReason: CancellationReason? = null

    // The custom reason provided by the user when selecting the OTHER option.
    private var customReason: String? = null

    // region actions
    /** Marks [reason] as the selected option and republishes the items. */
    fun onCancellationReasonSelected(reason: CancellationReason) {
        selectedReason = reason
        updateItems()
    }

    /** Hook run each time the sheet is shown (subclasses track the options being viewed). */
    open fun refresh() = Unit

    override fun onShown() = refresh()

    /**
     * Handles the selected reason; implemented by subclasses.
     */
    abstract suspend fun selectReason(reason: DomainCancellationReason)

    /**
     * Submits the selected option once the user taps the submit button.
     * Without a selection the dismissal is requested.
     */
    private fun onCancellationReasonSubmitted() {
        // With no reason selected, submitting requests dismissal instead of sending anything.
        selectedReason
                ?.let {
                    when (it) {
                        // The OTHER reason opens the custom reason for the booking instead of
                        // submitting here.
                        CancellationReason.OTHER -> {
                            onSubmit(bookingId)
                        }

                        else -> {
                            // Other reasons are submitted on the IO dispatcher, with errors
                            // handled when the job completes.
                            viewModelScope.launch(
                                    Dispatchers.IO,
                                    block = SubmitReasonCoroutine(this, it),
                            ).invokeOnCompletion(SubmitErrorLambda(this))
                        }
                    }
                }
                ?: requestDismiss()
    }
    // endregion actions

    /**
     * Fetches the available cancellation reasons.
     */
    suspend fun fetchItems() {
        // A failed fetch leaves any earlier options unchanged, so a failure never clears the list.
        val result = fetchUseCase.getCancelReasons()
        when {
            result is Result.ResultError -> Unit
            result is Result.ResultSuccess -> {
                reasonOptions = result.data
            }
        }
    }

    /**
     * Publishes the reason items built from the fetched options.
     */
    fun updateItems() {
        // postValue is used because this runs from a job's completion handler, which may be off
        // the main thread.
        mutableItems.postValue(
                reasonOptions?.map { it: DomainCancellationReason ->
                    ReasonItem(
                            reason = it.cancellationReasonType,
                            title = when (it.cancellationReasonType) {
                                // Each reason type maps to its own label; the when must cover
                                // every type.
                                CancellationReason.WAIT_TIME ->
                                    getAppString(
                                            R.string.cancellation_option_wait_time_text)

                                CancellationReason.BOOKING_CHANGE ->
                                    getAppString(
                                            R.string.cancellation_option_booking_update_text)

                                CancellationReason.ALTERNATIVE_OPTION ->
                                    getAppString(
                                            R.string.cancellation_option_alternative_option_text)

                                CancellationReason.OTHER ->
                                    getAppString(
                                            R.string.cancellation_option_other_text)
                            },
                            onSelected = CancellationReasonSelectedFunction(this),
                            isSelected = it.cancellationReasonType == selectedReason)
                }
                        ?: emptyList())
    }

    /**
     * Requests the fragment dismissal by invoking [onDismiss] in the background.
     */
    override fun requestDismiss() {
        // onDismiss is a suspend function and runs on the IO dispatcher inside the view model's
        // scope.
        viewModelScope.launch(Dispatchers.IO) {
            onDismiss()
        }
    }
}
