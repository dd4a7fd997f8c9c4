/*
 * Turns the max-date provider's Result into a nullable date: Success gives its data and Error
 * gives null, which callers pass on unchanged.
 */
package elnovia.drivernotfound

import app.result.Result
import java.time.ZonedDateTime

class GetMaxDateSuspend(private val viewModel: DriverNotFoundViewModel) {
    suspend operator fun invoke(): ZonedDateTime? {
        return when (val result = viewModel.maxDateProvider.getMaxDate()) {
            is Result.Success -> result.data
            is Result.Error -> null
        }
    }
}
