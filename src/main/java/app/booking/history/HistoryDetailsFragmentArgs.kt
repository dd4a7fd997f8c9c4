/*
 * Reads the bookingId navigation argument out of a Bundle into an immutable args object.
 */
package app.booking.history

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryDetailsFragmentArgs(
    val bookingId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(HistoryDetailsFragmentArgs::class.java.classLoader)
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
                if (__bookingId == null) {
                    throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailsFragmentArgs(__bookingId)
        }
    }
}
