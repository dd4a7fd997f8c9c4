/*
 * Navigation arguments for the custom cancellation reason sheet, holding one optional booking id
 * taken from a Bundle and compared by value.
 */
package app.presentation.cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

class DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(
    val bookingId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs {
            bundle.setClassLoader(DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader)
            // An absent bookingId key and a null-valued one both produce a null id, so readers of
            // bookingId must handle null.
            return DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(
                if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs) return false
        if (bookingId != other.bookingId) return false
        return true
    }

    override fun hashCode(): Int {
        // Null ids hash to 0, which keeps hashCode consistent with equals for two null ids.
        var result = bookingId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String =
        "DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(" +
            "bookingId=$bookingId" +
            ")"
}
