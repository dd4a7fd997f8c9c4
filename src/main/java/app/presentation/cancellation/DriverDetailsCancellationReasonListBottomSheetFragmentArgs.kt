/*
 * Navigation arguments for the cancellation reason list sheet, carrying one optional booking id
 * read from a Bundle and compared by value.
 */
package app.presentation.cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

class DriverDetailsCancellationReasonListBottomSheetFragmentArgs(
    val bookingId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DriverDetailsCancellationReasonListBottomSheetFragmentArgs {
            bundle.setClassLoader(DriverDetailsCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader)
            // A missing key gives a null bookingId rather than an error, and so does a key stored
            // with a null value.
            return DriverDetailsCancellationReasonListBottomSheetFragmentArgs(
                if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverDetailsCancellationReasonListBottomSheetFragmentArgs) return false
        if (bookingId != other.bookingId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        var result = bookingId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String =
        "DriverDetailsCancellationReasonListBottomSheetFragmentArgs(" +
            "bookingId=$bookingId" +
            ")"
}
