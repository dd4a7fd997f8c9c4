/*
 * Fetches a date from notifier and passes it to updateDates. A ResultError passes null instead, so
 * updateDates is called in both outcomes.
 */
package app.delivery3

import app.result.Result

internal class UpdateDateCoroutine(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) {
    suspend operator fun invoke() {
        when (val result = viewModel.notifier.getDate()) {
            is Result.ResultSuccess -> {
                viewModel.updateDates(result.data)
            }

            is Result.ResultError -> {
                viewModel.updateDates(null)
            }
        }
    }
}
