/*
 * Holds the card networks and card authentication methods listed for Google Pay, as JSON arrays
 * built once.
 */
package app.payment.datasource

import org.json.JSONArray

object GooglePayConstants {

    val allowedCardNetworks = JSONArray()
        .put("AMEX")
        .put("DISCOVER")
        .put("JCB")
        .put("MASTERCARD")
        .put("VISA")

    val allowedAuthMethods = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")
}
