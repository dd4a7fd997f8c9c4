/*
 * Starts a rating submission by gathering the current comment, the selected option ids and the
 * device language. It raises the submitting flag and sends the rating on an IO coroutine.
 */
package rating2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Locale

// Submits the rating together with the comment and the selected feedback options.
internal class PaymentMethodItemContent(private val viewModel: RatingViewModel) : Function2<String, Float, Unit> {
	override fun invoke(bookingId: String, rating: Float) {
		val comment = viewModel.commentState.value.value
		// Null feedbackOptions gives a null list here, which is passed on as empty.
		val selectedReasons = viewModel.feedbackOptions?.filter { it.isSelected }?.map { it.id }
		viewModel.isSubmitting.postValue(true)
		val language = Locale.getDefault().language
		// The completion hook runs on success, failure or cancellation, so the submitting flag is
		// cleared in every case.
		viewModel.viewModelScope.launch(
			Dispatchers.IO
		) { viewModel.sendRating(bookingId, rating, comment, selectedReasons.orEmpty(), language) }.invokeOnCompletion(ClearLoadingOnError(viewModel))
	}
}
