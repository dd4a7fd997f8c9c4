/*
 * Navigation action to the credit card actions destination, carrying one card under the key
 * "card".
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R
import java.io.Serializable

internal data class CreditCardActionsAction(val card: DomainCard) : NavDirections {
    override val actionId = R.id.nav_graph_manage_payment_methods_action_credit_card_actions

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that is both Parcelable and Serializable is
            // stored with putParcelable. The check runs each time arguments is read.
            if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putParcelable("card", this.card as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putSerializable("card", this.card as Serializable)
            } else {
                // Reached only if DomainCard is neither type, and then on every read of arguments.
                throw UnsupportedOperationException(
                    DomainCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * Replaces the data-class text with the action's name; equals and hashCode still depend on
     * card alone.
     */
    override fun toString(): String =
        "NavGraphManagePaymentMethodsActionCreditCardActions(card=$card)"
}
