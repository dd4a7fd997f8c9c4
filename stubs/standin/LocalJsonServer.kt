// Shared plumbing of the stand-ins in stubs/ (backend, sign-in): a small JSON-over-HTTP server on
// 127.0.0.1 and the helpers their handlers answer with.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

private val gson = Gson()

/** Starts a server on 127.0.0.1 ([port] 0 = any free port) that hands each exchange to [handle], then closes it. */
fun startLocalServer(port: Int, handle: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        start()
    }

fun HttpExchange.respondJson(status: Int, body: Any, vararg headers: Pair<String, String>) {
    val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
    responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    headers.forEach { (name, value) -> responseHeaders.add(name, value) }
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}

/** Decodes a query string or a form body. */
fun parseQuery(rawQuery: String?): Map<String, String> =
    rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
        val name = pair.substringBefore('=')
        val value = pair.substringAfter('=', "")
        URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }
