/*
 * Represents a navigation action that passes one payment card to its destination, building the
 * argument Bundle again on every read.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphPairingPaymentMethodsActionCreditCardActions(
  public val card: DomainCard
) : NavDirections {
  public override val actionId: Int =
      R.id.nav_graph_pairing_payment_methods_action_credit_card_actions

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A card class that implements both interfaces is stored as Parcelable. One that implements
      // neither makes reading arguments throw UnsupportedOperationException.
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
