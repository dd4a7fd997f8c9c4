// Stand-in for Google Pay (play-services-wallet), which is not served here. It answers as a device on which
// Google Pay is set up with one card (DeviceWallet): ready to pay with a card request whose networks include the
// card's, and a payment data request answered with payment data made from that request (the card's network and
// last digits, the billing address and email when asked, and a payment token made for the request's gateway).
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/** A payments client bound to an activity and wallet environment. */
class PaymentsClient internal constructor(
    val activity: Activity,
    val environment: Int,
) {
    /** Whether the user can pay with Google Pay here: true when the request allows a card of the device's network. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> =
        Tasks.forResult(DeviceWallet.cardMethodFor(JSONObject(request.toJson())) != null)

    /** The user's payment data for [request] (the sheet confirmed with the device's card); fails when no card fits. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        val json = JSONObject(request.toJson())
        val method = DeviceWallet.cardMethodFor(json)
            ?: return Tasks.forException(GooglePayUnavailableException())
        return Tasks.forResult(PaymentData.fromJson(DeviceWallet.paymentData(json, method, environment).toString()))
    }
}

/** Why a wallet call fails here: no card on the device fits the request. */
class GooglePayUnavailableException : Exception("No Google Pay card fits the request")

/** The device's Google Pay wallet: one card, its holder's billing address and account email. */
object DeviceWallet {
    var network = "VISA"
    var last4 = "4242"
    var expMonth = 12
    var expYear = 2030
    var email = "passenger@example.com"
    var billingAddress = JSONObject()
        .put("name", "Passenger").put("address1", "Hämeenkatu 1").put("locality", "Tampere")
        .put("postalCode", "33100").put("countryCode", "FI").put("phoneNumber", "+358401234567")

    /** The request's CARD payment method, when it allows the device card's network (and no network list means any). */
    fun cardMethodFor(request: JSONObject): JSONObject? {
        val methods = request.optJSONArray("allowedPaymentMethods") ?: return null
        return (0 until methods.length()).map { methods.getJSONObject(it) }.firstOrNull { m ->
            val networks = m.optJSONObject("parameters")?.optJSONArray("allowedCardNetworks")
            m.optString("type") == "CARD" && (networks == null || (0 until networks.length()).any { networks.getString(it) == network })
        }
    }

    /** Payment data answering [request] with the device card, tokenized as the request's [method] asks. */
    fun paymentData(request: JSONObject, method: JSONObject, environment: Int): JSONObject {
        val parameters = method.optJSONObject("parameters") ?: JSONObject()
        val info = JSONObject().put("cardNetwork", network).put("cardDetails", last4)
        if (parameters.optBoolean("billingAddressRequired")) info.put("billingAddress", billingAddress)
        val tokenization = method.optJSONObject("tokenizationSpecification")
        val data = JSONObject()
            .put("apiVersion", request.optInt("apiVersion", 2))
            .put("apiVersionMinor", request.optInt("apiVersionMinor", 0))
            .put("paymentMethodData", JSONObject()
                .put("type", "CARD")
                .put("description", "${network.lowercase().replaceFirstChar { it.uppercase() }} •••• $last4")
                .put("info", info)
                .put("tokenizationData", JSONObject()
                    .put("type", tokenization?.optString("type") ?: "PAYMENT_GATEWAY")
                    .put("token", token(tokenization?.optJSONObject("parameters"), request, environment))))
        if (request.optBoolean("emailRequired")) data.put("email", email)
        return data
    }

    /** The Stripe card tokens made here, by id, with their card (Stripe's stand-in makes payment methods from them). */
    val stripeTokens = java.util.concurrent.ConcurrentHashMap<String, JSONObject>()

    /**
     * A one-time token for the request: for the "stripe" gateway a Stripe card token (JSON, as Stripe's SDK reads it),
     * otherwise an opaque JSON naming the gateway, merchant and the transaction's amount.
     */
    private fun token(gateway: JSONObject?, request: JSONObject, environment: Int): String {
        val id = UUID.randomUUID().toString().replace("-", "").take(24)
        val transaction = request.optJSONObject("transactionInfo") ?: JSONObject()
        return if (gateway?.optString("gateway") == "stripe") JSONObject()
            .put("id", "tok_$id").put("object", "token").put("type", "card").put("used", false)
            .put("created", System.currentTimeMillis() / 1000)
            .put("livemode", environment == WalletConstants.ENVIRONMENT_PRODUCTION)
            .put("card", JSONObject()
                .put("id", "card_$id").put("object", "card").put("brand", brandName()).put("last4", last4)
                .put("exp_month", expMonth).put("exp_year", expYear).put("funding", "credit")
                .put("country", billingAddress.optString("countryCode")).put("tokenization_method", "android_pay"))
            .also { stripeTokens[it.getString("id")] = it.getJSONObject("card") }
            .toString()
        else JSONObject()
            .put("gateway", gateway?.optString("gateway")).put("gatewayMerchantId", gateway?.optString("gatewayMerchantId"))
            .put("network", network).put("last4", last4)
            .put("totalPrice", transaction.optString("totalPrice")).put("currencyCode", transaction.optString("currencyCode"))
            .put("nonce", id)
            .toString()
    }

    private fun brandName(): String = when (network) {
        "AMEX" -> "American Express"
        "MASTERCARD" -> "MasterCard"
        "DISCOVER" -> "Discover"
        "JCB" -> "JCB"
        else -> "Visa"
    }
}
