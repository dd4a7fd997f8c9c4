// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the user's payment methods.
// Serves GET v2/payment/methods/me (the methods of one payment provider), POST v1/payment/methods (a
// setup secret for a new card), POST v1/payment/methods/{id} (confirms a set-up card, which joins the
// list) and DELETE v1/payment/methods/{id}, all from the in-memory list below. A card may ask for 3-D Secure
// (requiresAuthorization): a booking paid with it then needs its payment authorized (BookingRoutes).
package backend

import standin.respondJson
import stripe.StripeStandIn
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** With [stripe], a new card's setup is made and checked at Stripe's stand-in, which also tells the card's details. */
class PaymentRoutes(private val stripe: StripeStandIn? = null) : BackendRoutes {

    /** A stored method, answered in the shape of the app's PaymentMethodV2. */
    data class PaymentMethodEntry(
        val id: String,
        val paymentMethodType: String,
        val canUseForBooking: Boolean = true,
        val name: String? = null,
        val card: Card? = null,
        val businessAccount: BusinessAccount? = null,
        @Transient val paymentProviderName: String? = null,
        /** The card's issuer asks the passenger to authorize each payment (3-D Secure). */
        @Transient val requiresAuthentication: Boolean = false,
    )

    data class Card(val brand: String?, val last4: String?, val expMonth: Int?, val expYear: Int?)

    data class BusinessAccount(val id: String, val name: String?)

    private data class SetupResponse(val secret: String)

    private data class ErrorBody(val code: String, val message: String)

    /** The user's methods, in the order they were added. */
    private val methods = CopyOnWriteArrayList<PaymentMethodEntry>()

    /** Setup secrets handed out and not yet used, with the provider each is for. */
    private val pendingSetups = java.util.concurrent.ConcurrentHashMap<String, String>()

    init {
        // The stand-in passenger starts with two stored cards (a test or a step may add others); the second one's
        // issuer asks for 3-D Secure, so a ride paid with it needs its payment authorized.
        addCard("stripe", "visa", "4242", 12, 2030)
        addCard("stripe", "visa", "3155", 12, 2030, requiresAuthentication = true)
    }

    /** All stored methods (for tests and the other route groups). */
    fun paymentMethods(): List<PaymentMethodEntry> = methods.toList()

    /** Stores a card of [paymentProviderName]; returns its id. */
    fun addCard(
        paymentProviderName: String,
        brand: String,
        last4: String,
        expMonth: Int,
        expYear: Int,
        id: String = "pm_" + UUID.randomUUID().toString().replace("-", "").take(24),
        canUseForBooking: Boolean = true,
        requiresAuthentication: Boolean = false,
    ): String {
        require(last4.length == 4 && last4.all { it.isDigit() }) { "last4 must be four digits" }
        require(expMonth in 1..12) { "expMonth must be 1-12" }
        methods.removeAll { it.id == id }
        methods += PaymentMethodEntry(
            id = id,
            paymentMethodType = "card",
            canUseForBooking = canUseForBooking,
            card = Card(brand, last4, expMonth, expYear),
            paymentProviderName = paymentProviderName,
            requiresAuthentication = requiresAuthentication,
        )
        return id
    }

    /**
     * The rule for payment authorization: a booking paid with a stored card whose issuer asks for
     * 3-D Secure needs the passenger to authorize its payment before it is confirmed.
     */
    fun requiresAuthorization(paymentMethodId: String?): Boolean =
        methods.any { it.id == paymentMethodId && it.requiresAuthentication }

    /** Stores a business invoicing method billing account [accountId]; it is listed for every provider. */
    fun addBusinessAccount(accountId: String, accountName: String, id: String = "ba_$accountId"): String {
        methods.removeAll { it.id == id }
        methods += PaymentMethodEntry(
            id = id,
            paymentMethodType = "businessDispatchInvoice",
            name = accountName,
            businessAccount = BusinessAccount(accountId, accountName),
        )
        return id
    }

    fun removePaymentMethod(id: String): Boolean = methods.removeAll { it.id == id }

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        val exchange = request.exchange
        when {
            request.method == "GET" && request.path == "v2/payment/methods/me" -> {
                val provider = request.query["paymentProviderName"]
                if (provider.isNullOrBlank()) {
                    exchange.respondJson(400, ErrorBody("BAD_REQUEST", "paymentProviderName is required"))
                } else {
                    // A provider's cards, and the methods that belong to no provider (business invoicing).
                    exchange.respondJson(200, methods.filter { it.paymentProviderName == null || it.paymentProviderName == provider })
                }
            }
            request.method == "POST" && request.path == "v1/payment/methods" -> {
                val provider = providerOf(request) ?: return badProvider(request)
                val secret = stripe?.createSetupIntent() ?: ("seti_" + UUID.randomUUID().toString().replace("-", "").take(24) + "_secret_" +
                    UUID.randomUUID().toString().replace("-", "").take(16))
                pendingSetups[secret] = provider
                exchange.respondJson(200, SetupResponse(secret))
            }
            s.size == 4 && s[0] == "v1" && s[1] == "payment" && s[2] == "methods" && request.method == "POST" -> {
                val provider = providerOf(request) ?: return badProvider(request)
                val id = s[3]
                // Confirming a method set up with the provider attaches it to the user: a card the list
                // lacks joins it, with the details Stripe's stand-in keeps (none without it).
                if (stripe != null && !stripe.isSetUp(id)) {
                    exchange.respondJson(409, ErrorBody("PAYMENT_METHOD_NOT_SET_UP", "Payment method $id is not set up"))
                    return true
                }
                val made = stripe?.cardPaymentMethod(id)
                if (methods.none { it.id == id }) {
                    methods += PaymentMethodEntry(
                        id = id,
                        paymentMethodType = "card",
                        card = Card(brand = made?.brand, last4 = made?.last4, expMonth = made?.expMonth, expYear = made?.expYear),
                        paymentProviderName = provider,
                    )
                }
                exchange.respondJson(200, emptyMap<String, String>())
            }
            s.size == 4 && s[0] == "v1" && s[1] == "payment" && s[2] == "methods" && request.method == "DELETE" -> {
                providerOf(request) ?: return badProvider(request)
                if (removePaymentMethod(s[3])) {
                    exchange.respondJson(200, emptyMap<String, String>())
                } else {
                    exchange.respondJson(404, ErrorBody("NOT_FOUND", "No payment method ${s[3]}"))
                }
            }
            else -> return false
        }
        return true
    }

    private fun providerOf(request: BackendRequest): String? =
        request.body.get("paymentProviderName")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }

    private fun badProvider(request: BackendRequest): Boolean {
        request.exchange.respondJson(400, ErrorBody("BAD_REQUEST", "paymentProviderName is required"))
        return true
    }
}
