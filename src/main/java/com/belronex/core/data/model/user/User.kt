package com.belronex.core.data.model.user

import com.belronex.core.data.model.payment.PaymentMethod

/**
 * The model class of a user object.
 *
 * @param id - the user's id.
 * @param givenName - the user's first name.
 * @param familyName - the user's surname.
 * @param email - the user's email address.
 * @param phone - the user's phone number.
 * @param emailVerified - the verified state for a user's email address.
 * @param jallaLin - the code of the language selected to communicate with the user.
 * @param defaultPaymentMethod - the user's default payment method.
 */
data class User(
    val id: String?,
    val givenName: String?,
    val familyName: String?,
    val email: String?,
    val phone: String?,
    val analyticsId: String? = null,
    val emailVerified: Boolean? = null,
    val jallaLin: String? = null,
    val defaultPaymentMethod: PaymentMethod? = null,
    val termsAndConditionsAccepted: String? = null,
)
