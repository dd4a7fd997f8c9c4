/*
 * Represents a navigation action that passes one payment card to its destination. Its action id
 * points at the booking offer payment methods action.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphZenvaVelPaymentMethodsActionCreditCardActions(
  public val card: DomainCard
) : NavDirections {
  public override val actionId: Int =
      R.id.nav_graph_booking_offer_payment_methods_action_credit_card_actions

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Selection follows the declared card class: Parcelable first, then Serializable, and
      // otherwise an exception when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
        result.putParcelable("card", this.card as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
        result.putSerializable("card", this.card as Serializable)
      } else {
        throw UnsupportedOperationException(DomainCard::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
