/*
 * Implements PairingDataSource on top of PairingApi, turning each call's NetworkResult into the
 * app's Result or UiState. Every method runs its request inside networkClient.safeExecute and then
 * branches three ways: Success builds domain models, HttpError hands the error body to
 * ErrorMapper, and any other outcome becomes an AppError with a fixed message. The data links the
 * calls: fetchPairingInfo yields the booking reference and fleet ids that confirmPairingInfo sends
 * to create an intent. validatePairingInfo and resendPairingCode then work on a pairing intent id.
 */
package pairing.network

import app.result.Result
import app.result.UiState
import app.di.ErrorMapper
import bx.PairingIntentMapper
import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import pairing.DomainPairingIntent
import app.booking.mapper.DomainMapper
import kf.PairingDataSource
import app.core.NetworkClient
import app.core.NetworkResult
import app.error.AppError

class PairingNetworkDataSource(
    private val networkClient: NetworkClient<PairingApi>
) : PairingDataSource {

    override suspend fun fetchPairingInfo(
        reference: String
    ): Result<List<DomainPairingInfo>> {

        // The service lookup and the call both sit inside the lambda, so safeExecute decides how
        // any failure is reported as a NetworkResult.
        val response = networkClient.safeExecute {
            networkClient.service.getPairingInfo(reference)
        }

        return when (response) {
            is NetworkResult.Success -> {

                val pairingInfoContent = response.body
                // A 2xx reply with no body is reported as an error, not as an empty list, while an
                // empty JSON array still gives Success with an empty list.
                if (pairingInfoContent != null) {

                    // Entries without a booking reference or fleet id are skipped
                    val domainPairingInfoList = pairingInfoContent.mapNotNull { pairingInfo ->
                        val bookingReferenceId = pairingInfo.bookingReferenceId
                        val fleetId = pairingInfo.fleetId
                        if (bookingReferenceId != null && fleetId != null) {
                            // For example, of three entries where one has a null fleetId, the
                            // Success list holds two. The driver's avatar is always passed as null
                            // here.
                            DomainPairingInfo(
                                bookingReferenceId = bookingReferenceId,
                                fleetId = fleetId,
                                driver = DomainMapper.toDomainDriver(
                                    driver = pairingInfo.driver,
                                    avatarUri = null
                                ),
                                vehicle = DomainMapper.toDomainVehicle(
                                    vehicle = pairingInfo.vehicle
                                )
                            )
                        } else {
                            null
                        }
                    }

                    Result.Success(domainPairingInfoList)
                } else {
                    Result.Error(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.HttpError -> {
                // Only HttpError carries a server error body, and ErrorMapper turns it into the
                // AppError.
                Result.Error(
                    error = ErrorMapper.toAppError(
                        networkErrorBody = response.errorBody
                    )
                )
            }

            else -> {
                // Any NetworkResult other than Success or HttpError ends here with this fixed
                // message.
                Result.Error(AppError("network error - unable to fetch pairing info"))
            }
        }
    }


    override suspend fun validatePairingInfo(
        code: String,
        pairingIntentId: String
    ): Result<DomainPairingIntent> {

        // The code is the only field in the body, and the intent id travels in the URL path.
        val requestPayload =
            ValidatePairingIntentRequestBody(
                code = code
            )

        val response = networkClient.safeExecute {
            networkClient.service.validatePairingIntent(
                pairingIntentId = pairingIntentId,
                validatePairingIntentRequestBody = requestPayload
            )
        }

        return when (response) {
            is NetworkResult.Success -> {
                val pairingInfoContent = response.body
                // The body may be null and goes to the mapper unchanged. Any null the mapper
                // returns is reported with the same null-body message.
                val domainPairingIntent = PairingIntentMapper.toDomainPairingIntent(
                    pairingIntentResponse = pairingInfoContent
                )
                if (domainPairingIntent != null) {
                    Result.Success(domainPairingIntent)
                } else {
                    Result.Error(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.HttpError -> {
                Result.Error(
                    error = ErrorMapper.toAppError(
                        networkErrorBody = response.errorBody
                    )
                )
            }

            else -> {
                Result.Error(AppError("network error - unable to validate pairing info"))
            }
        }
    }

    override suspend fun confirmPairingInfo(
        bookingReferenceId: String,
        fleetId: String
    ): Result<DomainPairingIntent> {

        // Both ids are required Strings here, and the DomainPairingInfo entries from
        // fetchPairingInfo only ever hold non-null values for them.
        val requestPayload =
            CreatePairingIntentRequestBody(
                bookingReferenceId = bookingReferenceId,
                fleetId = fleetId
            )

        val response = networkClient.safeExecute {
            networkClient.service.createPairingIntent(
                createPairingIntentRequestBody = requestPayload
            )
        }

        return when (response) {
            is NetworkResult.Success -> {
                val pairingInfoContent = response.body
                // The mapping and null handling match validatePairingInfo, so creating and
                // validating an intent both produce a DomainPairingIntent.
                val domainPairingIntent = PairingIntentMapper.toDomainPairingIntent(
                    pairingIntentResponse = pairingInfoContent
                )
                if (domainPairingIntent != null) {
                    Result.Success(domainPairingIntent)
                } else {
                    Result.Error(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.HttpError -> {
                Result.Error(
                    error = ErrorMapper.toAppError(
                        networkErrorBody = response.errorBody
                    )
                )
            }

            else -> {
                Result.Error(AppError("network error - unable to confirm pairing info"))
            }
        }
    }


    /**
     * Returns a UiState, not a Result, since nothing comes back. The Void body is ignored, and
     * success simply maps to UiIdle.
     */
    override suspend fun resendPairingCode(pairingIntentId: String): UiState {

        val response = networkClient.safeExecute {
            networkClient.service.sendPairingCode(
                pairingIntentId = pairingIntentId
            )
        }

        return when (response) {
            is NetworkResult.Success -> {
                UiState.UiIdle
            }

            is NetworkResult.HttpError -> {
                // HTTP failures go through ErrorMapper as in the other methods, but they are
                // wrapped in UiError instead of Result.Error.
                UiState.UiError(
                    error = ErrorMapper.toAppError(
                        networkErrorBody = response.errorBody
                    )
                )
            }

            else -> {
                UiState.UiError(AppError("network error - unable to resend pairing info"))
            }
        }
    }


}
