/*
 * Navigation arguments that carry one required fleet id, read from a bundle.
 */
package offers

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferVehicleListFragmentArgs(

    val fleetId: String

) : NavArgs {

    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferVehicleListFragmentArgs {

            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(OfferVehicleListFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("fleetId")) {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            // A missing key throws above. A key whose value is null fails the check below, which
            // also throws IllegalArgumentException but with a different message.
            val __fleetId: String? = bundle.getString("fleetId")
            requireNotNull(__fleetId) { "Argument \"fleetId\" is marked as non-null but was passed a null value." }

            return OfferVehicleListFragmentArgs(

                fleetId = __fleetId

            )

        }

    }

}
