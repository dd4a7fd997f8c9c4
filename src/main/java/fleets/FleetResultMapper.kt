package fleets

import app.booking.domain.DomainFleet
import app.error.AppError
import result.Result

fun mapToFleetResult(result: app.result.Result<DomainFleet>): result.Result =
    when (result) {
        is app.result.Result.ResultSuccess -> Result.Success(result.data)
        is app.result.Result.ResultError -> {
            // A null error still becomes an Error result, carrying a null message.
            val error = result.error
            // This error code is reported as Done instead of as an error
            if (error?.code == "OFFER-SERVICE-10") {
                Result.Done
            } else {
                Result.Error(AppError(error?.message))
            }

        }
    }
