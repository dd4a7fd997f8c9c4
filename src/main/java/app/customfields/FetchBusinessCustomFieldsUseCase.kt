/*
 * Contract for a suspending lookup of DomainFields wrapped in a Result.
 */
package app.customfields

import app.elrevio.domain.DomainFields
import app.result.Result

interface FetchBusinessCustomFieldsUseCase {

  suspend fun getFields(): Result<DomainFields>
}
