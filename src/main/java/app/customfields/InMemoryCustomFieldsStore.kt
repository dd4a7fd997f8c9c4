package app.customfields

import app.elrevio.domain.DomainFields
import app.error.AppError
import app.result.Result

/**
 * Keeps the custom fields in memory for the running app; an error until some are saved.
 */
class InMemoryCustomFieldsStore : CustomFieldsStore {

    @Volatile
    private var fields: DomainFields? = null

    override fun getCachedFields(): Result<DomainFields> =
        fields?.let { Result.ResultSuccess(it) } ?: Result.ResultError(AppError("No cached custom fields."))

    override fun save(fields: DomainFields) {
        this.fields = fields
    }
}
