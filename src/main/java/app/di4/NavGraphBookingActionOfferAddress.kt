/*
 * Represents a navigation action whose single argument, the focused address field, is optional and
 * defaults to null.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.presentation.AddressFieldType
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphBookingActionOfferAddress(
  public val focusedField: AddressFieldType? = null
) : NavDirections {
  public override val actionId: Int = R.id.nav_graph_booking_action_offer_address

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null focusedField is still written under its key. With no else branch, a type that
      // fitted neither interface would leave the key out rather than throw.
      if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
        result.putParcelable("focusedField", this.focusedField as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
        result.putSerializable("focusedField", this.focusedField as Serializable?)
      }
      return result
    }
}
