/*
 * Reads the required fleetId navigation argument out of a Bundle into a typed args object.
 */
package app.booking.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPrebookingConfirmationVehicleListFragmentArgs(
  val fleetId: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPrebookingConfirmationVehicleListFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.setClassLoader(EditPrebookingConfirmationVehicleListFragmentArgs::class.java.classLoader)
      val fleetId: String?
      if (bundle.containsKey("fleetId")) {
        fleetId = bundle.getString("fleetId")
        if (fleetId == null) {
          throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
      }
      return EditPrebookingConfirmationVehicleListFragmentArgs(fleetId)
    }
  }
}
