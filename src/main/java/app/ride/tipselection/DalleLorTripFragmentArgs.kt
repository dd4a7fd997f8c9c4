/*
 * Reads the trip screen's navigation arguments back out of a Bundle; a missing bookingId key
 * yields null, the same as the default.
 */
package app.ride.tipselection

import android.os.Bundle
import androidx.navigation.NavArgs

data class DalleLorTripFragmentArgs(
    val bookingId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle) : DalleLorTripFragmentArgs {
      bundle.setClassLoader(DalleLorTripFragmentArgs::class.java.classLoader)
      return DalleLorTripFragmentArgs(
          bookingId = if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
      )
    }
  }
}
