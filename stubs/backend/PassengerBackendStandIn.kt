// Stand-in for the passenger backend (the REST API the app reaches at https://api.passenger.example/),
// which can't be had here: a small HTTP server on 127.0.0.1 that answers, from its own in-memory state,
// the endpoints the compiled app code calls. Point the app at it with -Dpassenger.api.baseUrl=<baseUrl>.
// Served here: GET v1/public/configurations/app-version/support-check; the other endpoints are served by the
// route groups in this folder (one file each, listed in `routes`), each keeping its own state.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import standin.parseQuery
import standin.respondJson
import standin.startLocalServer
import stripe.StripeStandIn
import java.util.concurrent.ConcurrentHashMap

class PassengerBackendStandIn(
    private val port: Int = 0,
    /** Stripe's stand-in, when it runs: the payment intents of bookings whose card asks for 3-D Secure are made there. */
    private val stripe: StripeStandIn? = null,
) {

    /** One row of the version table, answered as the support-check body. */
    data class VersionSupport(
        val isUpdateRequired: Boolean = false,
        val isDeprecated: Boolean = false,
        val storeUrl: String? = null,
    )

    private data class VersionKey(val bookingChannelId: String, val platform: String, val appProductVersion: String)

    private data class ErrorBody(val code: String, val message: String)

    private val versions = ConcurrentHashMap<VersionKey, VersionSupport>()
    private var server: HttpServer? = null

    /** The passenger's payment methods (addCard). */
    val payments = PaymentRoutes(stripe)
    private val drivers = DriverStatesRoutes()
    /** The area the service covers (coverage and offers answer from it). */
    val serviceArea = ServiceArea()
    /** The passenger's coupons and the promo codes that may be redeemed (issueCode). */
    val coupons = CouponRoutes()
    private val offers = OfferRoutes(drivers, serviceArea, coupons)

    /** The booking UI settings (feature flags, the Fleet Engine project, ...). */
    val configuration = ConfigurationRoutes()

    /** The passenger's bookings; advanceRide plays the dispatch on the active one (the start command's `ride:` step). */
    val bookings = BookingRoutes(payments, offers, stripe, drivers,
        fleetEngineProjectId = { configuration.settings().googleFleetEngine?.projectId })

    /** Pairing with a taxi (the code its display shows: currentCode; the start command's `pair:` step). */
    val pairing = PairingRoutes(bookings, drivers)

    /** The custom fields business accounts ask for on their bookings (putField). */
    val businessAccountFields = BusinessAccountFieldsRoutes()

    /** Address search, recents and the passenger's favourite places (favourites, saveFavourite). */
    val addressSearch = AddressSearchRoutes(serviceArea)

    /** The passenger's user settings (the default tip). */
    val userSettings = UserSettingsRoutes()

    /** The route groups, asked in turn; the first that serves a request answers it. */
    val routes: List<BackendRoutes> = listOf(
        payments,
        GeocoderRoutes(),
        addressSearch,
        drivers,
        EtaRoutes(drivers),
        offers,
        configuration,
        PassengerMessageRoutes(),
        coupons,
        businessAccountFields,
        userSettings,
        pairing,
        *bookings.let { bookings -> arrayOf(bookings, UserRoutes(hasActiveBookings = { bookings.activeBookings().isNotEmpty() }), TipRoutes(bookings, payments), CancellationReasonRoutes(bookings), RatingRoutes(bookings), FleetEngineRoutes(bookings), HistoryRoutes(bookings)) },
    )

    init {
        // The version the app sends; supported until a caller says otherwise.
        markSupported(APP_VERSION)
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/"

    fun markSupported(
        appProductVersion: String,
        bookingChannelId: String = BOOKING_CHANNEL_ID,
        platform: String = PLATFORM,
    ) {
        versions[VersionKey(bookingChannelId, platform, appProductVersion)] = VersionSupport()
    }

    fun markDeprecated(
        appProductVersion: String,
        storeUrl: String,
        updateRequired: Boolean = false,
        bookingChannelId: String = BOOKING_CHANNEL_ID,
        platform: String = PLATFORM,
    ) {
        versions[VersionKey(bookingChannelId, platform, appProductVersion)] =
            VersionSupport(isUpdateRequired = updateRequired, isDeprecated = true, storeUrl = storeUrl)
    }

    fun start(): PassengerBackendStandIn {
        server = startLocalServer(port, ::handle)
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        when {
            exchange.requestMethod == "GET" && path == "v1/public/configurations/app-version/support-check" -> {
                val bookingChannelId = query["bookingChannelId"]
                val platform = query["platform"]
                val appProductVersion = query["appProductVersion"]
                if (bookingChannelId == null || platform == null || appProductVersion == null) {
                    exchange.respondJson(400, ErrorBody("BAD_REQUEST", "bookingChannelId, platform and appProductVersion are required"))
                } else {
                    // Versions not in the table are answered as supported.
                    exchange.respondJson(200, versions[VersionKey(bookingChannelId, platform, appProductVersion)] ?: VersionSupport())
                }
            }
            routes.any { it.serve(BackendRequest(exchange, path, query)) } -> Unit
            else -> exchange.respondJson(404, ErrorBody("NOT_FOUND", "${exchange.requestMethod} $path is not served by the stand-in"))
        }
    }



    companion object {
        /** What AppUpdateNetworkDataSource sends. */
        const val BOOKING_CHANNEL_ID = "YOUR_BOOKING_CHANNEL_ID"
        const val PLATFORM = "android"
        const val APP_VERSION = "4.7.5"

        /** Runs the stand-in as its own process: args[0] is the port (default 0 = any free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = PassengerBackendStandIn(args.firstOrNull()?.toInt() ?: 0).start()
            Runtime.getRuntime().addShutdownHook(Thread { standIn.stop() })
            println("Passenger backend stand-in listening at ${standIn.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
