/*
 * Navigation arguments carrying an optional booking id, rebuilt from a Bundle by fromBundle. A
 * missing bookingId key gives null rather than failing, so an empty bundle yields bookingId =
 * null.
 */
package app.booking.cancellationreason

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs(
        val bookingId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs {
            bundle.setClassLoader(PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader)
            val bookingId = if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
            return PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs(bookingId)
        }
    }
}
