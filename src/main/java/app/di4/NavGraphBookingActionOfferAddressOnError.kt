/*
 * Represents an error-path navigation action that carries an optional focused address field, which
 * defaults to null.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.presentation.AddressFieldType
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphBookingActionOfferAddressOnError(
  public val focusedField: AddressFieldType? = null
) : NavDirections {
  public override val actionId: Int = R.id.nav_graph_booking_action_offer_address_on_error

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // For example, a call with no arguments stores "focusedField" mapped to null. The key is
      // dropped only if the type is neither Parcelable nor Serializable.
      if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
        result.putParcelable("focusedField", this.focusedField as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
        result.putSerializable("focusedField", this.focusedField as Serializable?)
      }
      return result
    }
}
