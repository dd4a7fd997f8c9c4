/*
 * Fetches a business account's custom fields and turns them into domain fields. fetchBooking runs
 * the API call through the client's safeExecute. On success it keeps only active fields that have
 * a non-blank id, and maps text fields and non-empty select fields to their domain classes. A null
 * body, an HTTP error or any other network result becomes a Result.Error carrying an AppError.
 */
package app.elrevio.network

import app.result.Result
import booking.BookingSource
import app.core.AppError
import app.core.NetworkClient
import app.core.NetworkResult
import app.di.toAppError
import app.elrevio.domain.DomainFields
import app.elrevio.domain.DomainSelectField
import app.elrevio.domain.DomainTextField

import com.belronex.core.data.model.elrevio.IC2FieldType

class ElreVioNetworkDataSource(private val service: NetworkClient<ElreVioApi>) : BookingSource {

    override suspend fun fetchBooking(businessAccountId: String, fleetId: String?): Result<DomainFields> {
        // The when branches on the NetworkResult subtype; any result that is neither Success nor
        // HttpError falls through to the generic error message.
        return when (val response = service.safeExecute { service.service.getBusinessAccountFields(businessAccountId, fleetId = fleetId) }) {
            is NetworkResult.Success -> {
                val body = response.body
                // A successful response without a body is reported as an error, not as an empty
                // field list.
                if (body != null) {
                    // The filter runs first, so the later it.id!! calls cannot throw. active must
                    // be exactly true, so a null active drops the field. mapNotNull then removes
                    // every field that maps to null.
                    val fields = body.filter { it.id.isNullOrBlank().not() && it.active == true }.mapNotNull {
                        when (it.type) {
                            // isRequired is true only when validation is present and its required
                            // flag is true, so a missing validation block means optional.
                            IC2FieldType.TEXT -> DomainTextField(
                                id = it.id!!,
                                label = it.title,
                                hintText = it.description,
                                isRequired = it.validation?.required == true,
                                value = null
                            )
                            // let returns null for null values and the else branch returns null
                            // for an empty list, so both kinds of select are dropped.
                            IC2FieldType.SELECT -> it.values?.let { values ->
                                if (values.isNotEmpty()) {
                                    DomainSelectField(
                                        id = it.id!!,
                                        label = it.title,
                                        hintText = it.description,
                                        isRequired = it.validation?.required == true,
                                        values = values,
                                        value = null
                                    )
                                } else {
                                    null
                                }
                            }
                            else -> {
                                // Any other type, including a null type, is skipped silently.
                                null
                            }
                        }
                    }
                    // If every field is filtered out, the result is still Success, with an empty
                    // list.
                    Result.Success(DomainFields(fields))
                } else {
                    Result.Error(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> {
                // HTTP failures keep the server's error body, converted by toAppError.
                Result.Error(response.errorBody.toAppError())
            }
            else -> {
                Result.Error(AppError("network error - unable to get custom fields"))
            }
        }
    }
}
