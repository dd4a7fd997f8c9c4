/*
 * Represents a navigation action that passes pairing info and a pairing intent identifier to its
 * destination. The Bundle is rebuilt on each read, with the info entry written before the
 * identifier.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphPairingActionPairingCodeValidation(
  public val pairingInfo: DomainPairingInfo,
  public val pairingIntentId: String
) : NavDirections {
  public override val actionId: Int = R.id.nav_graph_pairing_action_pairing_code_validation

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The info class must be Parcelable or Serializable, in that order of preference, or the
      // getter throws before the identifier is written.
      if (Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
        result.putParcelable("pairingInfo", this.pairingInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
        result.putSerializable("pairingInfo", this.pairingInfo as Serializable)
      } else {
        throw UnsupportedOperationException(DomainPairingInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The identifier is a plain String, so it goes in directly with no interface check.
      result.putString("pairingIntentId", this.pairingIntentId)
      return result
    }
}
