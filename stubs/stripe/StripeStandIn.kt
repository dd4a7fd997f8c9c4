// Stand-in for Stripe's servers (https://api.stripe.com, with q.stripe.com for analytics and m.stripe.com for
// fraud-detection ids) and for the card issuer's 3-D Secure page, which can't be had here: a small HTTPS server
// on 127.0.0.1 that answers, from its own in-memory payment intents, what the Stripe SDK asks while it confirms a
// payment intent. The SDK is pointed at it by its own hook for opening connections
// (com.stripe.android.core.networking.ConnectionFactory.Default.connectionOpener, set by start(), reset by
// stop()): every request it makes to a *.stripe.com host goes to https://127.0.0.1:<port>/<host>/<path>, over a
// connection that trusts this stand-in's own certificate (made with the JDK's keytool at start()).
// Served: POST api.stripe.com/v1/payment_intents/{id}/confirm (an intent whose card asks for 3-D Secure answers
// requires_action with a redirect_to_url to the 3-D Secure page; otherwise requires_capture: the amount is held),
// GET api.stripe.com/v1/payment_intents/{id}?client_secret=... , GET 3ds/{id} (the 3-D Secure page, with an
// approve and a fail button: POST 3ds/{id}/approve|fail redirect to the intent's return_url), POST q.stripe.com
// (analytics: taken and dropped) and POST m.stripe.com/6 (fraud-detection ids, minted per call).
// Payment intents are created by the backend stand-in (createPaymentIntent) when a booking's card payment must be
// authorized; approve() and fail() play the browser on the 3-D Secure page in-process, as StartApp does.
package stripe

import com.google.android.gms.wallet.DeviceWallet
import com.google.gson.Gson
import com.stripe.android.core.networking.ConnectionFactory
import com.stripe.android.core.networking.StripeRequest
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import standin.parseQuery
import standin.respondJson
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.security.KeyStore
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class StripeStandIn(private val port: Int = 0) {

    /** A payment intent as this stand-in keeps it. */
    data class PaymentIntent(
        val id: String,
        val clientSecret: String,
        val amount: Long,
        val currency: String,
        val paymentMethodId: String?,
        /** The card's issuer asks the payer to authenticate (3-D Secure) before the amount is held. */
        val requiresAuthentication: Boolean,
        val status: String = "requires_confirmation",
        val returnUrl: String? = null,
        val lastPaymentError: Map<String, Any?>? = null,
        val description: String? = null,
        val created: Long = System.currentTimeMillis() / 1000,
    )

    /**
     * A card payment method made from the app's card form (POST v1/payment_methods; the number itself is not kept), or
     * from a Google Pay token.
     */
    data class CardPaymentMethod(
        val id: String,
        val brand: String,
        val last4: String,
        val expMonth: Int,
        val expYear: Int,
        val holder: String? = null,
        val created: Long = System.currentTimeMillis() / 1000,
        /** The billing address's postal code and country, as the card form gave them. */
        val postalCode: String? = null,
        val country: String? = null,
        /** The Google Pay token (card[token]) it was made from, if any. */
        val token: String? = null,
    )

    /** A setup intent: a card saved for later payments (the add card flow); it succeeds once confirmed with a method. */
    data class SetupIntent(
        val id: String,
        val clientSecret: String,
        val status: String = "requires_payment_method",
        val paymentMethodId: String? = null,
        val created: Long = System.currentTimeMillis() / 1000,
    )

    private class StripeError(val status: Int, val type: String, val code: String?, message: String) : Exception(message)

    private val gson = Gson()
    private val intents = ConcurrentHashMap<String, PaymentIntent>()
    private val cardMethods = ConcurrentHashMap<String, CardPaymentMethod>()
    private val setupIntents = ConcurrentHashMap<String, SetupIntent>()
    private var server: HttpsServer? = null
    private var previousOpener: ConnectionFactory.ConnectionOpener? = null
    private lateinit var clientContext: SSLContext

    /** Where the stand-in listens, e.g. https://127.0.0.1:40123 */
    val baseUrl: String
        get() = "https://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}"

    /**
     * Creates a payment intent of [amount] (in the currency's smallest unit) to be paid with the stored card
     * [paymentMethodId], held for capture later (as a taxi fare is); returns its client secret.
     */
    fun createPaymentIntent(
        amount: Long,
        currency: String,
        paymentMethodId: String?,
        requiresAuthentication: Boolean,
        description: String? = null,
    ): String {
        val id = "pi_" + token(24)
        val intent = PaymentIntent(
            id = id,
            clientSecret = id + "_secret_" + token(16),
            amount = amount,
            currency = currency.lowercase(),
            paymentMethodId = paymentMethodId,
            requiresAuthentication = requiresAuthentication,
            description = description,
        )
        intents[id] = intent
        return intent.clientSecret
    }

    /** Creates a setup intent (as the backend does when the app asks to add a card); returns its client secret. */
    fun createSetupIntent(): String {
        val id = "seti_" + token(24)
        val intent = SetupIntent(id = id, clientSecret = id + "_secret_" + token(16))
        setupIntents[id] = intent
        return intent.clientSecret
    }

    /** The card payment method [id] made here, or null. */
    fun cardPaymentMethod(id: String): CardPaymentMethod? = cardMethods[id]

    /** True once a setup intent was confirmed with [paymentMethodId]: the card may be saved for the customer. */
    fun isSetUp(paymentMethodId: String): Boolean =
        setupIntents.values.any { it.paymentMethodId == paymentMethodId && it.status == "succeeded" }

    /** The intent whose client secret is [clientSecret]. */
    fun paymentIntent(clientSecret: String): PaymentIntent? =
        intents[clientSecret.substringBefore("_secret_")]?.takeIf { it.clientSecret == clientSecret }

    /** True once the intent's amount is held (or taken): the payment is authorized. */
    fun isAuthorized(clientSecret: String): Boolean =
        paymentIntent(clientSecret)?.status in setOf("requires_capture", "succeeded")

    fun start(): StripeStandIn {
        val keyStore = makeKeyStore()
        val serverContext = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD) }.keyManagers, null, null)
        }
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setCertificateEntry("stand-in", keyStore.getCertificate(ALIAS))
        }
        clientContext = SSLContext.getInstance("TLS").apply {
            init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }.trustManagers, SecureRandom())
        }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            httpsConfigurator = HttpsConfigurator(serverContext)
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        previousOpener = ConnectionFactory.Default.connectionOpener
        ConnectionFactory.Default.connectionOpener = object : ConnectionFactory.ConnectionOpener {
            override fun open(
                request: StripeRequest,
                callback: (HttpURLConnection, StripeRequest) -> Unit,
            ): HttpsURLConnection = openConnection(request, callback)
        }
        return this
    }

    fun stop() {
        previousOpener?.let { ConnectionFactory.Default.connectionOpener = it }
        previousOpener = null
        server?.stop(0)
        server = null
    }

    /** Opens the SDK's request to a Stripe host as a request to this stand-in, trusting its certificate. */
    private fun openConnection(request: StripeRequest, callback: (HttpURLConnection, StripeRequest) -> Unit): HttpsURLConnection {
        val target = URL(request.url)
        val connection = URL("$baseUrl/${target.host}${target.file}").openConnection() as HttpsURLConnection
        connection.sslSocketFactory = clientContext.socketFactory
        callback(connection, request)
        return connection
    }

    /** True when [page] is this stand-in's 3-D Secure page. */
    fun isAuthenticationPage(page: URI): Boolean =
        server != null && page.toString().startsWith("$baseUrl/3ds/")

    /**
     * Plays the payer on the 3-D Secure page [page]: authenticates, so the amount is held (requires_capture).
     * Returns where the page sends the browser: the intent's return_url with the intent and its outcome.
     */
    fun approve(page: URI): URI = authenticate(intentOf(page), approved = true)

    /** As [approve], the payer failing the authentication: the intent needs another payment method. */
    fun fail(page: URI): URI = authenticate(intentOf(page), approved = false)

    private fun intentOf(page: URI): PaymentIntent {
        val id = page.path.removePrefix("/3ds/").substringBefore('/')
        return intents[id] ?: throw IllegalArgumentException("no payment intent $id")
    }

    private fun authenticate(intent: PaymentIntent, approved: Boolean): URI {
        check(intent.status == "requires_action") { "payment intent ${intent.id} is ${intent.status}, not awaiting 3-D Secure" }
        val updated = if (approved) {
            intent.copy(status = "requires_capture")
        } else {
            intent.copy(
                status = "requires_payment_method",
                lastPaymentError = mapOf(
                    "type" to "card_error",
                    "code" to "payment_intent_authentication_failure",
                    "message" to "The payer failed 3-D Secure authentication.",
                ),
            )
        }
        intents[intent.id] = updated
        val returnUrl = intent.returnUrl ?: throw IllegalStateException("payment intent ${intent.id} has no return_url")
        val separator = if ('?' in returnUrl) "&" else "?"
        return URI(
            returnUrl + separator + listOf(
                "payment_intent" to intent.id,
                "payment_intent_client_secret" to intent.clientSecret,
                "redirect_status" to if (approved) "succeeded" else "failed",
            ).joinToString("&") { (name, value) -> "$name=${URLEncoder.encode(value, Charsets.UTF_8)}" },
        )
    }

    // --- HTTP ---

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val host = path.substringBefore('/')
        val rest = path.substringAfter('/', "")
        try {
            when {
                host == "api.stripe.com" -> api(exchange, rest)
                host == "q.stripe.com" -> exchange.respondJson(200, emptyMap<String, String>())
                host == "m.stripe.com" && rest == "6" && exchange.requestMethod == "POST" ->
                    exchange.respondJson(200, mapOf("guid" to UUID.randomUUID().toString(), "muid" to UUID.randomUUID().toString(), "sid" to UUID.randomUUID().toString()))
                host == "3ds" -> authenticationPage(exchange, rest.split('/'))
                else -> throw StripeError(404, "invalid_request_error", "resource_missing", "Unrecognized request URL (${exchange.requestMethod}: /$path).")
            }
        } catch (e: StripeError) {
            exchange.respondJson(e.status, mapOf("error" to mapOf("type" to e.type, "code" to e.code, "message" to e.message)))
        }
    }

    private fun api(exchange: HttpExchange, path: String) {
        val s = path.trimEnd('/').split('/')
        when {
            s.size == 4 && s[0] == "v1" && s[1] == "payment_intents" && s[3] == "confirm" && exchange.requestMethod == "POST" ->
                exchange.respondJson(200, confirm(s[2], parseQuery(exchange.requestBody.readBytes().toString(Charsets.UTF_8))))
            s.size == 3 && s[0] == "v1" && s[1] == "payment_intents" && exchange.requestMethod == "GET" -> {
                val intent = authorizedIntent(s[2], parseQuery(exchange.requestURI.rawQuery)["client_secret"])
                exchange.respondJson(200, json(intent))
            }
            s.size == 2 && s[0] == "v1" && s[1] == "payment_methods" && exchange.requestMethod == "POST" ->
                exchange.respondJson(200, json(createCardMethod(parseQuery(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))))
            s.size == 4 && s[0] == "v1" && s[1] == "setup_intents" && s[3] == "confirm" && exchange.requestMethod == "POST" ->
                exchange.respondJson(200, json(confirmSetup(s[2], parseQuery(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))))
            s.size == 3 && s[0] == "v1" && s[1] == "setup_intents" && exchange.requestMethod == "GET" ->
                exchange.respondJson(200, json(authorizedSetup(s[2], parseQuery(exchange.requestURI.rawQuery)["client_secret"])))
            else -> throw StripeError(404, "invalid_request_error", "resource_missing", "Unrecognized request URL (${exchange.requestMethod}: /$path).")
        }
    }

    /**
     * A card method from the card form's fields (card[number], card[exp_month], card[exp_year], card[cvc]): the number
     * must pass the Luhn check, the expiry must not have passed and the CVC must be 3 or 4 digits, as an issuer asks;
     * or from a Google Pay token (card[token]).
     */
    private fun createCardMethod(form: Map<String, String>): CardPaymentMethod {
        form["card[token]"]?.let { return tokenCardMethod(it, form) }
        val number = form["card[number]"].orEmpty().filter { it.isDigit() }
        if (number.length !in 12..19 || !luhn(number)) throw StripeError(402, "card_error", "incorrect_number", "Your card number is incorrect.")
        val month = form["card[exp_month]"]?.toIntOrNull()
        val year = form["card[exp_year]"]?.toIntOrNull()?.let { if (it < 100) it + 2000 else it }
        val now = java.time.YearMonth.now()
        if (month == null || year == null || month !in 1..12 || java.time.YearMonth.of(year, month) < now) {
            throw StripeError(402, "card_error", "invalid_expiry_year", "Your card's expiration date is incorrect.")
        }
        val cvc = form["card[cvc]"].orEmpty()
        if (cvc.length !in 3..4 || !cvc.all { it.isDigit() }) throw StripeError(402, "card_error", "invalid_cvc", "Your card's security code is invalid.")
        val brand = when {
            number.startsWith("4") -> "visa"
            number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> "mastercard"
            number.startsWith("34") || number.startsWith("37") -> "amex"
            else -> "unknown"
        }
        val method = CardPaymentMethod("pm_" + token(24), brand, number.takeLast(4), month, year, form["billing_details[name]"],
            postalCode = form["billing_details[address][postal_code]"], country = form["billing_details[address][country]"])
        cardMethods[method.id] = method
        return method
    }

    /** A card method from a Google Pay token that the device's wallet made for Stripe (DeviceWallet.stripeTokens). */
    private fun tokenCardMethod(tokenId: String, form: Map<String, String>): CardPaymentMethod {
        val card = DeviceWallet.stripeTokens[tokenId] ?: throw StripeError(400, "invalid_request_error", "resource_missing", "No such token: '$tokenId'")
        val method = CardPaymentMethod("pm_" + token(24), card.getString("brand").lowercase(), card.getString("last4"),
            card.getInt("exp_month"), card.getInt("exp_year"), form["billing_details[name]"],
            postalCode = form["billing_details[address][postal_code]"], country = form["billing_details[address][country]"], token = tokenId)
        cardMethods[method.id] = method
        return method
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    private fun authorizedSetup(id: String, clientSecret: String?): SetupIntent {
        val intent = setupIntents[id] ?: throw StripeError(404, "invalid_request_error", "resource_missing", "No such setupintent: '$id'")
        if (clientSecret != intent.clientSecret) {
            throw StripeError(400, "invalid_request_error", "setup_intent_invalid_parameter", "The client_secret provided does not match the client_secret associated with the SetupIntent.")
        }
        return intent
    }

    /** Confirms setup intent [id] with a card method made here: the card is saved (no authentication is asked). */
    private fun confirmSetup(id: String, form: Map<String, String>): SetupIntent {
        val intent = authorizedSetup(id, form["client_secret"])
        if (intent.status != "requires_payment_method") {
            throw StripeError(400, "invalid_request_error", "setup_intent_unexpected_state", "This SetupIntent's status is ${intent.status}, so it can't be confirmed.")
        }
        val methodId = form["payment_method"] ?: throw StripeError(400, "invalid_request_error", "parameter_missing", "Missing required param: payment_method.")
        cardMethods[methodId] ?: throw StripeError(400, "invalid_request_error", "resource_missing", "No such PaymentMethod: '$methodId'")
        val updated = intent.copy(status = "succeeded", paymentMethodId = methodId)
        setupIntents[id] = updated
        return updated
    }

    private fun json(method: CardPaymentMethod): Map<String, Any?> = mapOf(
        "id" to method.id, "object" to "payment_method", "type" to "card", "created" to method.created, "livemode" to false,
        "billing_details" to mapOf("name" to method.holder),
        "card" to mapOf("brand" to method.brand, "last4" to method.last4, "exp_month" to method.expMonth, "exp_year" to method.expYear),
    )

    private fun json(intent: SetupIntent): Map<String, Any?> = mapOf(
        "id" to intent.id, "object" to "setup_intent", "client_secret" to intent.clientSecret, "created" to intent.created,
        "livemode" to false, "payment_method_types" to listOf("card"), "status" to intent.status, "usage" to "off_session",
        "payment_method" to intent.paymentMethodId,
    )

    /** The intent [id], when [clientSecret] is its own (a publishable key may only reach it by its secret). */
    private fun authorizedIntent(id: String, clientSecret: String?): PaymentIntent {
        val intent = intents[id] ?: throw StripeError(404, "invalid_request_error", "resource_missing", "No such payment_intent: '$id'")
        if (clientSecret != intent.clientSecret) {
            throw StripeError(400, "invalid_request_error", "payment_intent_invalid_parameter", "The client_secret provided does not match the client_secret associated with the PaymentIntent.")
        }
        return intent
    }

    private fun confirm(id: String, form: Map<String, String>): Map<String, Any?> {
        val intent = authorizedIntent(id, form["client_secret"])
        if (intent.status !in setOf("requires_confirmation", "requires_payment_method")) {
            throw StripeError(400, "invalid_request_error", "payment_intent_unexpected_state", "This PaymentIntent's status is ${intent.status}, so it can't be confirmed.")
        }
        val paymentMethodId = form["payment_method"] ?: intent.paymentMethodId
            ?: throw StripeError(400, "invalid_request_error", "payment_intent_unexpected_state", "You cannot confirm this PaymentIntent because it's missing a payment method.")
        val returnUrl = form["return_url"]
        val updated = when {
            !intent.requiresAuthentication ->
                intent.copy(paymentMethodId = paymentMethodId, status = "requires_capture", lastPaymentError = null)
            returnUrl == null -> throw StripeError(400, "invalid_request_error", "parameter_missing", "A return_url is needed to authenticate this payment.")
            else -> intent.copy(paymentMethodId = paymentMethodId, status = "requires_action", returnUrl = returnUrl, lastPaymentError = null)
        }
        intents[id] = updated
        return json(updated)
    }

    /** The 3-D Secure page of intent s[1]: GET shows it, POST approve|fail answers it and goes back to the app. */
    private fun authenticationPage(exchange: HttpExchange, s: List<String>) {
        val intent = intents[s.getOrNull(1)] ?: throw StripeError(404, "invalid_request_error", "resource_missing", "No such payment_intent")
        val page = URI("$baseUrl/3ds/${intent.id}")
        when {
            s.size == 2 && exchange.requestMethod == "GET" -> {
                val amount = "%d.%02d %s".format(intent.amount / 100, intent.amount % 100, intent.currency.uppercase())
                val html = "<!DOCTYPE html><html><body><h1>Authorise payment</h1><p>${intent.description.orEmpty()}</p>" +
                    "<p>Amount: $amount</p><form method=\"post\" action=\"$page/approve\"><button>Approve</button></form>" +
                    "<form method=\"post\" action=\"$page/fail\"><button>Fail</button></form></body></html>"
                val bytes = html.toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            s.size == 3 && exchange.requestMethod == "POST" && s[2] in setOf("approve", "fail") -> {
                val redirect = try {
                    authenticate(intent, approved = s[2] == "approve")
                } catch (e: IllegalStateException) {
                    throw StripeError(400, "invalid_request_error", "payment_intent_unexpected_state", e.message.orEmpty())
                }
                exchange.responseHeaders.add("Location", redirect.toString())
                exchange.sendResponseHeaders(302, -1)
            }
            else -> throw StripeError(404, "invalid_request_error", "resource_missing", "Unrecognized request URL")
        }
    }

    /** The intent in the shape of Stripe's payment_intent object. */
    private fun json(intent: PaymentIntent): Map<String, Any?> = mapOf(
        "id" to intent.id,
        "object" to "payment_intent",
        "amount" to intent.amount,
        "currency" to intent.currency,
        "capture_method" to "manual",
        "confirmation_method" to "automatic",
        "client_secret" to intent.clientSecret,
        "created" to intent.created,
        "description" to intent.description,
        "livemode" to false,
        "payment_method" to intent.paymentMethodId,
        "payment_method_types" to listOf("card"),
        "status" to intent.status,
        "last_payment_error" to intent.lastPaymentError,
        "next_action" to if (intent.status == "requires_action") {
            mapOf(
                "type" to "redirect_to_url",
                "redirect_to_url" to mapOf("url" to "$baseUrl/3ds/${intent.id}", "return_url" to intent.returnUrl),
            )
        } else {
            null
        },
    )

    /** A key pair and self-signed certificate for 127.0.0.1, made with the JDK's keytool. */
    private fun makeKeyStore(): KeyStore {
        val file = File.createTempFile("stripe-stand-in", ".p12").apply { delete() }
        try {
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.path, "-storepass", String(PASSWORD), "-keypass", String(PASSWORD),
            ).redirectErrorStream(true).start()
            val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
            check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { "keytool failed: $output" }
            return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD) } }
        } finally {
            file.delete()
        }
    }

    private fun token(length: Int) = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").take(length)

    private companion object {
        const val ALIAS = "stripe-stand-in"
        val PASSWORD = "stand-in".toCharArray()
    }
}
