// Stand-in for Google Pay (play-services-wallet), which is not served here: the request and answer
// objects, each holding the JSON it was made from.
package com.google.android.gms.wallet

import android.content.Intent
import org.json.JSONObject

/** A readiness request, made from its JSON (apiVersion, allowedPaymentMethods, ...). */
class IsReadyToPayRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        /** Throws org.json.JSONException when [json] is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(JSONObject(json).toString())
    }
}

/** A payment data request, made from its JSON (transactionInfo, allowedPaymentMethods, ...). */
class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        /** Throws org.json.JSONException when [json] is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(JSONObject(json).toString())
    }
}

/** The payment data a wallet answers with (payment method data with its token, email, ...). */
class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        /** Throws org.json.JSONException when [json] is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): PaymentData = PaymentData(JSONObject(json).toString())

        /** Where a wallet sheet's result intent carries the payment data, as its JSON. */
        const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        /** The payment data in a wallet sheet's result; null when it holds none (a cancelled sheet). */
        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA_PAYMENT_DATA)?.let { fromJson(it) }
    }
}
