package com.belronex.core.domain.model.payment

import android.os.Parcelable
import app.payment.methods.AccountType
import app.payment.methods.PaymentMethod2
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.parcelize.Parcelize

/**
 * A saved or newly entered payment card. A saved card carries only its last four digits in
 * number; cvc, name and address are filled only while a new card is being added.
 */
@Parcelize
data class DomainCard(
    override val id: String,
    override val canUseForBooking: Boolean = true,
    val brand: Brand = Brand.UNKNOWN,
    val number: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val cvc: String? = null,
    val name: String? = null,
    val address: DomainAddress? = null,
    /** Whether the card is the user's own or billed to a business account. */
    val accountType: AccountType = AccountType.PERSONAL,
) : PaymentMethod2, Parcelable {

    enum class Brand {
        VISA,
        MASTERCARD,
        AMEX,
        DINERS_CLUB,
        DISCOVER,
        JCB,
        UNION_PAY,
        UNKNOWN,
    }
}
