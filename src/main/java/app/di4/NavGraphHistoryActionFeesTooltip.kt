/*
 * Represents a navigation action that passes booking pricing to its destination under the key
 * "pricing", with a new Bundle made on each read.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.booking.DomainBookingPricing
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphHistoryActionFeesTooltip(
  public val pricing: DomainBookingPricing
) : NavDirections {
  public override val actionId: Int = R.id.nav_graph_history_action_fees_tooltip

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Only the declared pricing class decides the branch. When it implements neither interface,
      // the UnsupportedOperationException comes from the arguments getter at navigation time.
      if (Parcelable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
        result.putParcelable("pricing", this.pricing as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
        result.putSerializable("pricing", this.pricing as Serializable)
      } else {
        throw UnsupportedOperationException(DomainBookingPricing::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
