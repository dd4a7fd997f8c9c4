/*
 * Once loading ends, posts the rating message formatted with the booking's driver name (empty when
 * there is no booking), resets the comment field to empty with a placeholder and a 1000-character
 * limit, and sets visibility to 0.
 */
package rating2

import app.ui2.getFormattedString
import extensions.getString
import fi.taksitampere.mobile.R
import app.model.InputFieldModel

// Runs when the load job completes, whether it failed or not
class LoadErrorHandler(private val viewModel: RatingViewModel) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        val bookNumber = viewModel.booking?.driver?.name ?: ""
        viewModel.messageText.postValue(viewModel.getFormattedString(R.string.ride_rating_message_format, bookNumber))
        viewModel.commentState.value = InputFieldModel(value = "", hint = viewModel.getString(R.string.ride_rating_comment_placeholder_text), maxCount = 1000, onValueChange = CommentChangeHandler(viewModel))
        viewModel.updateVisibility(0)
    }
}
