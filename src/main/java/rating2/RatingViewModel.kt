/*
 * Drives a ride-rating sheet. load resets the rating and fetches the booking and its feedback
 * options, and LiveData plus Compose state carry the rating, message, options, comment and submit
 * button to the screen. sendRating sends the rating, then always runs the sent callback, dismissal
 * and a store-rating check. Subclasses supply the booking fetch and the failure, success and
 * submitting hooks. Work runs in viewModelScope on Dispatchers.IO, so LiveData updates use
 * postValue.
 */
package rating2

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import app.booking.domain.DomainBooking
import extensions.getString
import feedback.AnalyticsTracker
import feedback.FeedbackOptionsSource
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.RatingBarModel
import app.model.RatingFeedbackModel
import ratings.RatingStore
import app.result.Result as DataResult
import app.result.Result as OperationResult
import sendrating.RatingRepository
import sendrating.SendRatingSource
import storage.Store
import storerating.FeedbackRepository
import storerating.StoreRatingPrompt
import validation.RatingValidator
import validators.CommentValidator

abstract class RatingViewModel(application: Application, ratingRepository: RatingRepository, validator: CommentValidator, analytics: FeedbackRepository, feedbackRepository: AnalyticsTracker, ratingStore: RatingStore, private val onDismiss: suspend () -> Unit, private val onRatingSent: suspend () -> Unit, private val onRatingStored: suspend () -> Unit) : BaseViewModel(application) {

    /**
     * The constructor arguments are kept only through the narrower interfaces these fields
     * declare.
     */
    private val ratingRepository: SendRatingSource = ratingRepository
    private val validator: RatingValidator = validator
    private val analytics: StoreRatingPrompt = analytics
    private val feedbackRepository: FeedbackOptionsSource = feedbackRepository
    private val ratingStore: Store<DomainBooking> = ratingStore

    /**
     * Set by a successful fetch in initializeBookingForRating, and read by the load handler, the
     * submit handler and sendRating.
     */
    var booking: DomainBooking? = null
    /**
     * A plain copy of the options list. FeedbackSelectedFunction maps this list to toggle an
     * entry, so it must stay in step with feedbackOptionsState.
     */
    var feedbackOptions: List<RatingFeedbackModel>? = null

    val isSubmitting = MutableLiveData<Boolean>(false)
    val messageText = MutableLiveData<String>()
    val ratingState = MutableLiveData<RatingBarModel>()
    val feedbackOptionsState = MutableLiveData<List<RatingFeedbackModel>>()
    /**
     * This is Compose state, not LiveData, so comment edits don't reach buttonState by themselves;
     * updateSubmitState rebuilds the button.
     */
    val commentState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())

    /**
     * Every change of isSubmitting or ratingState rebuilds the button. As with any
     * MediatorLiveData, the sources are only observed while buttonState has an active observer.
     */
    val buttonState = MediatorLiveData<PrimaryButtonModel>().apply {
        addSource(isSubmitting) { updateButtonState() }
        addSource(ratingState) { updateButtonState() }
    }

    abstract fun clearErrors()

    /**
     * The store-rating check runs only when a rating model is set; dismissal follows either way.
     */
    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            if (ratingState.value != null) {
                requestStoreRating()
            }
            onDismiss()
        }
    }

    private suspend fun requestStoreRating() {
        clearErrors()
        // A missing rating counts as 0 and fractions are truncated, so 4.5 stars is checked as 4.
        val rating = ratingState.value?.rating?.toInt() ?: 0
        val shouldShow = analytics.shouldShowRatingPrompt(rating)
        // Only a success carrying true shows the prompt; an error or false does nothing.
        if ((shouldShow as? DataResult.Success)?.data == true) {
            onRatingStored()
        }
    }

    fun load() {
        // Visibility 2 is set while loading, and LoadErrorHandler sets it back to 0 when the job
        // ends.
        updateVisibility(2)
        ratingState.postValue(RatingBarModel(0.0f, 5, RatingChangeLambda(this)))
        isSubmitting.postValue(false)
        viewModelScope.launch(Dispatchers.IO) {
            initializeBookingForRating()
        }.invokeOnCompletion(LoadErrorHandler(this))
    }

    private suspend fun initializeBookingForRating() {

        // On error, onDismiss runs but booking keeps any earlier value, so the steps below
        // continue only if a booking was already set.
        when (val result = fetchBooking()) {
            is DataResult.Success -> booking = result.data
            is DataResult.Error -> onDismiss()
        }

        val bookingData = booking ?: return

        // New options all start unselected and share one toggle handler; an error leaves the
        // earlier options in place.
        when (val ratingOptions = feedbackRepository.getFeedbackOptions(bookingData)) {
            is DataResult.Success -> {
                // Map each option to a RatingFeedbackModel and apply it to the state
                val currentFeedback = ratingOptions.data.map { source ->
                    RatingFeedbackModel(
                        id = source.id,
                        value = source.name,
                        isSelected = false,
                        onRatingOptionSelected = FeedbackSelectedFunction(this)
                    )
                }
                feedbackOptions = currentFeedback
                feedbackOptionsState.postValue(currentFeedback)
            }

            is DataResult.Error -> Unit
        }
    }

    abstract fun onLoadFailed()

    abstract suspend fun fetchBooking(): DataResult<DomainBooking>

    fun sendRating(bookingRef: String?, rating: Float, comment: String?, selectedIds: List<String?>, shouldShowLoading: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (ratingRepository.sendRating(bookingRef, rating, comment, selectedIds, shouldShowLoading)) {
                is OperationResult.Success -> {
                    // On success the booking, if present, is saved to the rating store before the
                    // subclass hook runs.
                    booking?.let { ratingStore.save(it) }
                    onRatingSubmitted()
                }

                is OperationResult.Error -> {
                    onRatingFailed()
                }
            }

            // These steps run whatever the result: onRatingSent, then dismiss, then the
            // store-rating check (once: requestDismiss would run it a second time). The sheet's
            // scope ends as it closes; the steps run on to the prompt regardless.
            withContext(NonCancellable) {
                onRatingSent()
                onDismiss()
                requestStoreRating()
            }
        }
    }

    abstract fun onRatingFailed()

    abstract fun onRatingSubmitted()

    abstract fun onSubmitting()

    /** Rebuilds the submit button (its enablement follows the comment and the rating). */
    fun updateSubmitState() = updateButtonState()

    /**
     * Posts a new PrimaryButtonModel on every call, with a fresh submit handler bound to this view
     * model.
     */
    private fun updateButtonState() {
        val buttonText = getString(R.string.generic_menu_submit)
        val ratingValue = ratingState.value
        val rating = ratingValue?.rating
        // The validator sees the current comment text and the rating, which is null until a rating
        // model is set.
        val isEnabled = validator.isValidRating(commentState.value.value, rating)
        val isLoading = isSubmitting.value ?: false

        buttonState.postValue(
            PrimaryButtonModel(
                title = buttonText,
                isLoading = isLoading,
                isEnabled = isEnabled,
                onClick = SubmitRatingFunction(this)
            )
        )
    }
}
