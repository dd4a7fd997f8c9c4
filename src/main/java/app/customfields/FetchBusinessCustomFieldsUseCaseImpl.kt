/*
 * Serves DomainFields from CustomFieldsStore, or on a cache miss fetches them from
 * ElreVioNetworkDataSource with the fleet id and business account id read from the current session
 * state. Each failing step returns its own AppError message. Only a successful network fetch is
 * saved back to the store.
 */
package app.customfields

import app.error.AppError
import app.elrevio.domain.DomainFields
import app.elrevio.network.ElreVioNetworkDataSource
import app.payment.businessAccountIdOf
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.session.SessionProvider

class FetchBusinessCustomFieldsUseCaseImpl(
    private val customFieldsRepository: ElreVioNetworkDataSource,
    private val customFieldsStore: CustomFieldsStore,
    private val bookingRepository: SessionProvider,
) : FetchBusinessCustomFieldsUseCase {

  // Cached fields win; otherwise they are fetched online and cached.
  override suspend fun getFields(): Result<DomainFields> =
      when (val result = customFieldsStore.getCachedFields()) {
        is ResultSuccess -> result
        is ResultError -> fetchCustomFieldsOnlineAndSave()
      }

  private suspend fun fetchCustomFieldsOnlineAndSave(): Result<DomainFields> {
    // A failed session lookup returns early from the whole method; on success, .data unwraps the
    // session state.
    val businessAccountResult =
        when (val result = bookingRepository.getSessionState()) {
          is ResultSuccess -> result
          is ResultError ->
              return ResultError(
                  AppError("Failed to fetch current booking in order to compute custom fields"))
        }.data

    val (fleetId, businessAccountId) =
        businessAccountResult.offer?.fleetId to
            businessAccountResult.paymentMethod?.businessAccountIdOf()

    // isNullOrEmpty covers both a missing offer or payment method and an empty id, so fetchBooking
    // only runs with two non-empty ids.
    return if (fleetId.isNullOrEmpty() || businessAccountId.isNullOrEmpty()) {
      ResultError(AppError("Missing fleet id or business account id needed to fetch custom fields"))
    } else {
      // On success the same result is returned after it is saved; a network error is replaced by a
      // generic AppError.
      when (val fetchResult =
          customFieldsRepository.fetchBooking(
              businessAccountId = businessAccountId,
              fleetId = fleetId,
          )) {
        is ResultSuccess -> fetchResult.also { customFieldsStore.save(it.data) }
        is ResultError -> ResultError(AppError("Failed to fetch custom fields"))
      }
    }
  }
}
