// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the signed-in passenger.
// Serves GET v1/me (also under v2/me), PUT v2/me (changes the fields the body carries), DELETE v1/me
// (deletes the account unless the passenger has active bookings), POST v2/me/devices (registers a
// device for push messages) and POST v1/emails/verify (sends a verification e-mail: recorded here),
// all from the one user record below. The stand-in serves one passenger, the one the sign-in
// stand-in signs in (its subject is the user's id).
package backend

import com.google.gson.JsonObject
import standin.respondJson
import java.util.concurrent.CopyOnWriteArrayList

class UserRoutes(
    /**
     * A passenger who has signed up already, with English as the language to reach them in (a new one, with no name
     * yet, is for onboarding).
     */
    initialUser: UserRecord = UserRecord(
        id = "passenger-1", givenName = "Aino", familyName = "Virtanen", email = "aino.virtanen@example.com",
        emailVerified = true, jallaLin = "en",
    ),
    /** Whether the passenger has bookings still running; an account with some can't be deleted. */
    private val hasActiveBookings: () -> Boolean = { false },
) : BackendRoutes {

    /** The user, answered in the shape of the app's User. */
    data class UserRecord(
        val id: String,
        val givenName: String? = null,
        val familyName: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val analyticsId: String? = null,
        val emailVerified: Boolean = false,
        val jallaLin: String? = null,
        val termsAndConditionsAccepted: String? = null,
    )

    /** A device registered for push messages. */
    data class Device(val installationId: String?, val deviceToken: String?)

    private data class ErrorBody(val code: String, val message: String)

    @Volatile
    private var user: UserRecord? = initialUser

    private val devices = CopyOnWriteArrayList<Device>()

    /** The languages verification e-mails were asked in, in order (null: the user's language). */
    private val verificationRequests = CopyOnWriteArrayList<String?>()

    /** The stored user, null once the account is deleted (for tests and the other route groups). */
    fun user(): UserRecord? = user

    /** Replaces the stored user (for tests). */
    fun putUser(record: UserRecord) {
        user = record
    }

    fun devices(): List<Device> = devices.toList()

    fun verificationRequests(): List<String?> = verificationRequests.toList()

    override fun serve(request: BackendRequest): Boolean {
        val exchange = request.exchange
        val path = request.path.trimEnd('/')
        when {
            request.method == "GET" && (path == "v1/me" || path == "v2/me") -> {
                val current = user
                if (current == null) {
                    exchange.respondJson(404, ErrorBody("USER_NOT_FOUND", "The account was deleted"))
                } else {
                    exchange.respondJson(200, current)
                }
            }
            request.method == "PUT" && path == "v2/me" -> {
                val current = user
                if (current == null) {
                    exchange.respondJson(404, ErrorBody("USER_NOT_FOUND", "The account was deleted"))
                } else {
                    val body = request.body
                    val email = body.text("email") ?: current.email
                    user = current.copy(
                        givenName = body.text("givenName") ?: current.givenName,
                        familyName = body.text("familyName") ?: current.familyName,
                        email = email,
                        phone = body.text("phone") ?: current.phone,
                        analyticsId = body.text("analyticsId") ?: current.analyticsId,
                        jallaLin = body.text("jallaLin") ?: request.query["lang"] ?: current.jallaLin,
                        termsAndConditionsAccepted = body.text("termsAndConditionsAccepted")
                            ?: current.termsAndConditionsAccepted,
                        // A new address has to be verified again.
                        emailVerified = current.emailVerified && email == current.email,
                    )
                    exchange.respondJson(200, emptyMap<String, String>())
                }
            }
            request.method == "DELETE" && path == "v1/me" -> {
                when {
                    user == null -> exchange.respondJson(404, ErrorBody("USER_NOT_FOUND", "The account was deleted"))
                    hasActiveBookings() -> exchange.respondJson(
                        409,
                        ErrorBody("PASSENGER_HAS_ACTIVE_BOOKINGS", "The passenger has active bookings"),
                    )
                    else -> {
                        user = null
                        devices.clear()
                        exchange.respondJson(200, emptyMap<String, String>())
                    }
                }
            }
            request.method == "POST" && path == "v2/me/devices" -> {
                val body = request.body
                val device = Device(body.text("installationId"), body.text("deviceToken"))
                if (device.installationId == null && device.deviceToken == null) {
                    exchange.respondJson(400, ErrorBody("BAD_REQUEST", "installationId or deviceToken is required"))
                } else {
                    // One registration per installation: a new token replaces the old one.
                    devices.removeAll { device.installationId != null && it.installationId == device.installationId }
                    devices += device
                    exchange.respondJson(200, emptyMap<String, String>())
                }
            }
            request.method == "POST" && path == "v1/emails/verify" -> {
                val current = user
                if (current?.email.isNullOrBlank()) {
                    exchange.respondJson(400, ErrorBody("EMAIL_MISSING", "The user has no e-mail address"))
                } else {
                    verificationRequests += request.body.text("lang")
                    exchange.respondJson(200, emptyMap<String, String>())
                }
            }
            else -> return false
        }
        return true
    }
}
