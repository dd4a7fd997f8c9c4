/*
 * Flips the selection of the option whose id matches, keeps the other options as they are, then
 * stores the new list on the view model and posts it; a null list stays null.
 */
package rating2

class FeedbackSelectedFunction(private val receiver: RatingViewModel) : (String) -> Unit {

    override fun invoke(optionId: String) {
        val updatedList = receiver.feedbackOptions?.map { option ->
            when {
                option.id == optionId -> option.copy(isSelected = !option.isSelected)
                else -> option
            }
        }
        receiver.feedbackOptions = updatedList
        receiver.feedbackOptionsState.postValue(updatedList)
    }
}
