/*
 * Navigation arguments for the custom reason sheet, restored from a Bundle. The class loader is
 * set before reading, and an absent bookingId key, as in an empty bundle, leaves bookingId null.
 */
package app.booking.cancellationreason

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(
        val bookingId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
            bundle.setClassLoader(PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader)
            val bookingId = if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
            return PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(bookingId)
        }
    }
}
