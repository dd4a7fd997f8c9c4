// Stand-in for the sign-in service (the OpenID Connect provider at https://accounts.example that
// AuthDataSource signs in with through AppAuth), which can't be had here: a small HTTP server on
// 127.0.0.1 that answers, from its own in-memory state, what AppAuth asks of it. Point the app at it
// with -Dpassenger.auth.issuer=<issuer>.
// Served: GET .well-known/openid-configuration (the discovery document), GET authorize (approves
// every request and redirects back with a code), POST token (authorization_code and refresh_token
// grants), GET jwks (no keys: the ID tokens are unsigned, which AppAuth accepts as it checks no
// signatures).
// The authorization endpoint is a browser page; approve() plays the browser's part in-process: it
// takes the authorization request URI the app opened and returns the redirect URI with code and state.
package signin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import standin.parseQuery
import standin.respondJson
import standin.startLocalServer
import java.net.URI
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SignInStandIn(private val port: Int = 0) {

    /** What approve() remembers of an authorization request until its code is exchanged. */
    private data class Grant(
        val clientId: String,
        val redirectUri: String,
        val scope: String?,
        val nonce: String?,
        val codeChallenge: String?,
        val codeChallengeMethod: String?,
        val subject: String,
    )

    /** A signed-in session, looked up by its refresh token. */
    private data class Session(val clientId: String, val scope: String?, val subject: String)

    private class TokenError(val error: String, val description: String) : Exception(description)

    private val gson = Gson()
    private val codes = ConcurrentHashMap<String, Grant>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private var server: HttpServer? = null

    /** The issuer as the discovery document and the ID tokens name it, e.g. http://127.0.0.1:40123 */
    val issuer: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}"

    fun start(): SignInStandIn {
        server = startLocalServer(port, ::handle)
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * Plays the browser at the authorization endpoint: the user signs in as [subject] and approves.
     * Returns the redirect URI with `code` and `state` (or with `error` for a request the service
     * would refuse).
     */
    fun approve(authorizationRequestUri: URI, subject: String = SUBJECT): URI {
        val query = parseQuery(authorizationRequestUri.rawQuery)
        val redirectUri = query["redirect_uri"] ?: throw IllegalArgumentException("no redirect_uri in $authorizationRequestUri")
        val clientId = query["client_id"]
        val responseType = query["response_type"]
        val params = when {
            clientId != CLIENT_ID -> listOf("error" to "unauthorized_client")
            responseType != "code" -> listOf("error" to "unsupported_response_type")
            else -> {
                val code = UUID.randomUUID().toString()
                codes[code] = Grant(
                    clientId = clientId,
                    redirectUri = redirectUri,
                    scope = query["scope"],
                    nonce = query["nonce"],
                    codeChallenge = query["code_challenge"],
                    codeChallengeMethod = query["code_challenge_method"],
                    subject = subject,
                )
                listOf("code" to code)
            }
        } + listOfNotNull(query["state"]?.let { "state" to it })
        return redirect(redirectUri, params)
    }

    /** As [approve] with a redirect carrying an error instead, e.g. invalid_request with "Too Many Attempts". */
    fun deny(authorizationRequestUri: URI, error: String, description: String? = null): URI {
        val query = parseQuery(authorizationRequestUri.rawQuery)
        val redirectUri = query["redirect_uri"] ?: throw IllegalArgumentException("no redirect_uri in $authorizationRequestUri")
        return redirect(
            redirectUri,
            listOfNotNull("error" to error, description?.let { "error_description" to it }, query["state"]?.let { "state" to it }),
        )
    }

    private fun redirect(redirectUri: String, params: List<Pair<String, String>>): URI {
        val separator = if ('?' in redirectUri) "&" else "?"
        return URI(redirectUri + separator + params.joinToString("&") { (name, value) -> "$name=${encode(value)}" })
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        when {
            exchange.requestMethod == "GET" && path == ".well-known/openid-configuration" -> exchange.respondJson(200, discoveryDocument(), NO_STORE)
            exchange.requestMethod == "GET" && path == "jwks" -> exchange.respondJson(200, mapOf("keys" to emptyList<Any>()), NO_STORE)
            exchange.requestMethod == "GET" && path == "authorize" -> {
                exchange.responseHeaders.add("Location", approve(exchange.requestURI).toString())
                exchange.sendResponseHeaders(302, -1)
            }
            exchange.requestMethod == "POST" && path == "token" -> {
                val form = parseQuery(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                try {
                    exchange.respondJson(200, token(form), NO_STORE)
                } catch (e: TokenError) {
                    exchange.respondJson(400, mapOf("error" to e.error, "error_description" to e.description), NO_STORE)
                }
            }
            else -> exchange.respondJson(404, mapOf("error" to "not_found", "error_description" to "${exchange.requestMethod} $path is not served by the stand-in"), NO_STORE)
        }
    }

    private fun discoveryDocument() = mapOf(
        "issuer" to issuer,
        "authorization_endpoint" to "$issuer/authorize",
        "token_endpoint" to "$issuer/token",
        "jwks_uri" to "$issuer/jwks",
        "response_types_supported" to listOf("code"),
        "subject_types_supported" to listOf("public"),
        "id_token_signing_alg_values_supported" to listOf("none"),
        "grant_types_supported" to listOf("authorization_code", "refresh_token"),
        "token_endpoint_auth_methods_supported" to listOf("none"),
        "code_challenge_methods_supported" to listOf("S256", "plain"),
        "scopes_supported" to listOf("openid", "offline"),
        "claims_supported" to listOf("iss", "sub", "aud", "exp", "iat", "nonce"),
    )

    private fun token(form: Map<String, String>): Map<String, Any> {
        val clientId = form["client_id"]
        if (clientId != CLIENT_ID) throw TokenError("invalid_client", "unknown client $clientId")
        return when (form["grant_type"]) {
            "authorization_code" -> {
                // A code is good for one exchange only.
                val grant = form["code"]?.let { codes.remove(it) } ?: throw TokenError("invalid_grant", "unknown or used code")
                if (grant.clientId != clientId || grant.redirectUri != form["redirect_uri"]) {
                    throw TokenError("invalid_grant", "client_id or redirect_uri differ from the authorization request")
                }
                grant.codeChallenge?.let { challenge ->
                    val verifier = form["code_verifier"] ?: throw TokenError("invalid_grant", "code_verifier missing")
                    val expected = if (grant.codeChallengeMethod == "S256") {
                        Base64.getUrlEncoder().withoutPadding()
                            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
                    } else {
                        verifier
                    }
                    if (expected != challenge) throw TokenError("invalid_grant", "code_verifier does not match code_challenge")
                }
                val refreshToken = UUID.randomUUID().toString()
                sessions[refreshToken] = Session(clientId, grant.scope, grant.subject)
                tokens(clientId, grant.subject, grant.scope, refreshToken, grant.nonce)
            }
            "refresh_token" -> {
                val refreshToken = form["refresh_token"].orEmpty()
                val session = sessions[refreshToken]?.takeIf { it.clientId == clientId }
                    ?: throw TokenError("invalid_grant", "unknown refresh token")
                tokens(clientId, session.subject, session.scope, refreshToken, nonce = null)
            }
            else -> throw TokenError("unsupported_grant_type", "grant_type ${form["grant_type"]} is not supported")
        }
    }

    private fun tokens(clientId: String, subject: String, scope: String?, refreshToken: String, nonce: String?): Map<String, Any> =
        mapOf(
            "access_token" to UUID.randomUUID().toString(),
            "token_type" to "Bearer",
            "expires_in" to TOKEN_LIFETIME_SECONDS,
            "refresh_token" to refreshToken,
            "id_token" to idToken(clientId, subject, nonce),
        ) + listOfNotNull(scope?.let { "scope" to it })

    /** An unsigned JWT (alg none): AppAuth checks iss, aud, exp, iat and nonce but no signature. */
    private fun idToken(clientId: String, subject: String, nonce: String?): String {
        val now = System.currentTimeMillis() / 1000
        val claims = mapOf("iss" to issuer, "sub" to subject, "aud" to clientId, "iat" to now, "exp" to now + TOKEN_LIFETIME_SECONDS) +
            listOfNotNull(nonce?.let { "nonce" to it })
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString(gson.toJson(mapOf("alg" to "none", "typ" to "JWT")).toByteArray(Charsets.UTF_8)) + "." +
            encoder.encodeToString(gson.toJson(claims).toByteArray(Charsets.UTF_8)) + "."
    }


    private fun encode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20")


    companion object {
        /** The client id AuthDataSource signs in with. */
        const val CLIENT_ID = "YOUR_OAUTH_CLIENT_ID"
        const val SUBJECT = "passenger-1"
        const val TOKEN_LIFETIME_SECONDS = 3600L

        /** Token and discovery answers are not to be cached. */
        private val NO_STORE = "Cache-Control" to "no-store"

        /** Runs the stand-in as its own process: args[0] is the port (default 0 = any free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = SignInStandIn(args.firstOrNull()?.toInt() ?: 0).start()
            Runtime.getRuntime().addShutdownHook(Thread { standIn.stop() })
            println("Sign-in stand-in listening, issuer ${standIn.issuer}")
            Thread.currentThread().join()
        }
    }
}
