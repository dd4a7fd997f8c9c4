package app.customfields

import app.elrevio.domain.DomainFields
import app.result.Result

/**
 * The custom fields fetched for the current booking, kept so they are fetched once.
 */
interface CustomFieldsStore {
    fun getCachedFields(): Result<DomainFields>
    fun save(fields: DomainFields)
}
