// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the custom fields of business
// accounts. Serves GET v1/business-account-fields/{businessAccountId}?fleetId= (the fields the account asks
// for on its bookings with that fleet) from the in-memory definitions below, set through [putField].
package backend

import standin.respondJson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BusinessAccountFieldsRoutes : BackendRoutes {

    data class Validation(val required: Boolean)

    /** A field in the shape of the app's IC2Field: type "TEXT" or "SELECT" (with [values]). */
    data class FieldEntry(
        val id: String,
        val active: Boolean,
        val type: String,
        val title: String,
        val description: String?,
        val validation: Validation,
        val values: List<String>?,
        /** The fleets whose bookings ask for the field; empty: every fleet. */
        @Transient val fleetIds: Set<String> = emptySet(),
    )

    /** The fields of each business account, in the order they were defined. */
    private val fields = ConcurrentHashMap<String, CopyOnWriteArrayList<FieldEntry>>()

    /** Defines (or replaces, by id) a field of business account [accountId]. */
    fun putField(accountId: String, field: FieldEntry) {
        require(field.type == "TEXT" || field.type == "SELECT") { "type is TEXT or SELECT" }
        require(field.type != "SELECT" || !field.values.isNullOrEmpty()) { "a SELECT field needs values" }
        val list = fields.getOrPut(accountId) { CopyOnWriteArrayList() }
        list.removeAll { it.id == field.id }
        list += field
    }

    /** The fields account [accountId] asks for on a booking with [fleetId] (every fleet's when null). */
    fun fieldsFor(accountId: String, fleetId: String?): List<FieldEntry> =
        fields[accountId].orEmpty().filter { fleetId == null || it.fleetIds.isEmpty() || fleetId in it.fleetIds }

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        if (request.method != "GET" || s.size != 3 || s[0] != "v1" || s[1] != "business-account-fields") return false
        // An account without definitions asks for nothing: an empty list.
        request.exchange.respondJson(200, fieldsFor(s[2], request.query["fleetId"]?.takeIf { it.isNotBlank() }))
        return true
    }
}
