/*
 * Completion handler that posts the selected date and time as formatted text.
 */
package prebook

internal class FetchDateErrorHandler(private val viewModel: DateViewModel) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        // It runs on success, failure or cancellation. It posts an empty string when no date is
        // selected.
        viewModel.dateText.postValue(viewModel.selectedDate?.let { viewModel.dateFormatter.formatDate(it) } ?: "")
        viewModel.timeText.postValue(viewModel.selectedDate?.let { viewModel.timeFormatter.formatDate(it) } ?: "")
    }
}
