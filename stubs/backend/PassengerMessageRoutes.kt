// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): messages to the passenger.
// Serves GET /v1/passenger-messages?lang=xx: the messages posted (with post()) for that language, newest first,
// each with its type (INFO, WARNING or ERROR), title and text; none until one is posted. Without lang it
// answers 400.
package backend

import standin.respondJson
import java.util.concurrent.CopyOnWriteArrayList

class PassengerMessageRoutes : BackendRoutes {

    private data class MessageBody(val type: String, val title: String, val text: String)

    private data class StoredMessage(val language: String, val body: MessageBody)

    private data class ErrorBody(val code: String, val message: String)

    private val messages = CopyOnWriteArrayList<StoredMessage>()

    /** Adds a message for the passengers whose app asks in [language]; it comes before the older ones. */
    fun post(language: String, type: String, title: String, text: String) {
        messages.add(0, StoredMessage(language.lowercase(), MessageBody(type.uppercase(), title, text)))
    }

    override fun serve(request: BackendRequest): Boolean {
        if (request.method != "GET" || request.path.trimEnd('/') != "v1/passenger-messages") return false
        val language = request.query["lang"]?.lowercase()
        if (language.isNullOrBlank()) {
            request.exchange.respondJson(400, ErrorBody("BAD_REQUEST", "lang is required"))
            return true
        }
        request.exchange.respondJson(200, messages.filter { it.language == language }.map { it.body })
        return true
    }
}
