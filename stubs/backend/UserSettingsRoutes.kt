// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the passenger's user settings, as far
// as the app reads them: the default tip (side menu -> Tips).
// Serves GET v1/user-settings/me (answers {defaultTipValue, defaultTipBase}; both left out while the passenger has
// set no default tip) and PUT v1/user-settings/me (body {defaultTipValue, defaultTipBase}: base "percentage" or
// "currency", value zero or above, a percentage at most 100; anything else is refused with 400 BAD_REQUEST and the
// settings stay). The settings are held below; tests read them with defaultTip().
package backend

import com.google.gson.JsonElement
import standin.respondJson

class UserSettingsRoutes : BackendRoutes {

    /** A default tip: [value] percent of the fare ("percentage") or [value] in the market's currency ("currency"). */
    data class DefaultTip(val value: Double, val base: String)

    private data class UserSettingsBody(val defaultTipValue: Double?, val defaultTipBase: String?)

    private data class ErrorBody(val code: String, val message: String)

    @Volatile
    private var defaultTip: DefaultTip? = null

    /** The passenger's default tip (null until they set one). */
    fun defaultTip(): DefaultTip? = defaultTip

    override fun serve(request: BackendRequest): Boolean {
        if (request.path.trimEnd('/') != "v1/user-settings/me") return false
        val exchange = request.exchange
        when (request.method) {
            "GET" -> exchange.respondJson(200, defaultTip.let { UserSettingsBody(it?.value, it?.base) })
            "PUT" -> {
                val value = request.body.get("defaultTipValue")?.takeIf(JsonElement::isJsonPrimitive)?.asString?.toDoubleOrNull()
                val base = request.body.text("defaultTipBase")
                when {
                    value == null || base !in BASES ->
                        exchange.respondJson(400, ErrorBody("BAD_REQUEST", "defaultTipValue and defaultTipBase (${BASES.joinToString()}) are required"))
                    value < 0 || (base == "percentage" && value > 100) ->
                        exchange.respondJson(400, ErrorBody("BAD_REQUEST", "defaultTipValue $value is out of range for $base"))
                    else -> {
                        defaultTip = DefaultTip(value, base!!)
                        exchange.respondJson(200, UserSettingsBody(value, base))
                    }
                }
            }
            else -> exchange.respondJson(405, ErrorBody("METHOD_NOT_ALLOWED", "${request.method} v1/user-settings/me"))
        }
        return true
    }

    companion object {
        /** The bases a tip may be given in. */
        val BASES = setOf("percentage", "currency")
    }
}
