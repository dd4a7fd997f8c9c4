/*
 * Holds the required fleetId navigation argument and rebuilds it from a Bundle. It throws
 * IllegalArgumentException when the key is absent or maps to null.
 */
package selritec

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryEditPrebookingVehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryEditPrebookingVehicleListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // the bundle.
            bundle.setClassLoader(HistoryEditPrebookingVehicleListFragmentArgs::class.java.classLoader)
            val __fleetId : String?
            if (bundle.containsKey("fleetId")) {
                __fleetId = bundle.getString("fleetId")
                // A key that is present but holds a null value is rejected separately from a key
                // that is missing.
                if (__fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return HistoryEditPrebookingVehicleListFragmentArgs(fleetId = __fleetId)
        }
    }
}
