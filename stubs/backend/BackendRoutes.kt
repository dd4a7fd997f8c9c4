// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the shape of its route groups.
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/** One request to the stand-in: [path] without its leading '/', [query] decoded. */
class BackendRequest(val exchange: HttpExchange, val path: String, val query: Map<String, String>) {
    val method: String get() = exchange.requestMethod

    /** The request's JSON body (an empty object when there is none). */
    val body: JsonObject by lazy {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else Gson().fromJson(text, JsonObject::class.java)
    }

    /** The path's segments, so that `v1/bookings/{id}/confirm` can be matched part by part. */
    val segments: List<String> get() = path.trimEnd('/').split('/')
}

/** A group of endpoints with its own state. */
fun interface BackendRoutes {
    /** Answers [request] and returns true when it is one of this group's endpoints. */
    fun serve(request: BackendRequest): Boolean
}

/** The text of a request body's field [name] (null when it is missing or not a plain value). */
fun JsonObject.text(name: String): String? = get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asString
