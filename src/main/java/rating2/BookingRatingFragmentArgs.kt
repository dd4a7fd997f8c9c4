/*
 * Reads the booking rating screen's navigation argument from a Bundle: an absent key throws, but a
 * key present with a null value gives a null bookingId.
 */
package rating2

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingRatingFragmentArgs(
    val bookingId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingRatingFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel its values.
            bundle.setClassLoader(BookingRatingFragmentArgs::class.java.classLoader)
            val bookingId = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return BookingRatingFragmentArgs(bookingId)
        }
    }
}
