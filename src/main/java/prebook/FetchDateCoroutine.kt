/*
 * Coroutine body that loads the saved booking date, reports whether loading succeeded and picks
 * the date to preselect.
 */
package prebook

import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import app.result.Result

internal class FetchDateCoroutine(private val viewModel: DateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookLaterDate = viewModel.bookingService.getDate()
        // The flag is posted before selectedDate is assigned, and postValue delivers it later on
        // the main thread.
        viewModel.flagLiveData.postValue(bookLaterDate is Result.ResultSuccess)
        viewModel.selectedDate = when (bookLaterDate) {
            is Result.ResultSuccess -> bookLaterDate.data
            is Result.ResultError ->
                ZonedDateTime.now()
                    .plusMinutes(15L)
        }
    }
}
