package app.googlepay

import app.payment.datasource.GooglePayConstants
import org.json.JSONArray
import org.json.JSONObject

/**
 * The allowedPaymentMethods array of a Google Pay request: one CARD method with the networks and
 * auth methods of [GooglePayConstants]. The readiness check passes nulls; a payment data request
 * asks for the billing address (with [billingAddressParameters]) and adds the provider's
 * [tokenizationSpecification]. Each null argument leaves its field out.
 */
fun buildAllowedPaymentMethods(
    billingAddressRequired: Boolean?,
    billingAddressParameters: JSONObject?,
    tokenizationSpecification: JSONObject?,
): JSONArray {
    val parameters = JSONObject()
        .put("allowedAuthMethods", GooglePayConstants.allowedAuthMethods)
        .put("allowedCardNetworks", GooglePayConstants.allowedCardNetworks)
    billingAddressRequired?.let { parameters.put("billingAddressRequired", it) }
    billingAddressParameters?.let { parameters.put("billingAddressParameters", it) }
    val cardMethod = JSONObject()
        .put("type", "CARD")
        .put("parameters", parameters)
    tokenizationSpecification?.let { cardMethod.put("tokenizationSpecification", it) }
    return JSONArray().put(cardMethod)
}
