/*
 * Rebuilds the navigation arguments of the custom cancellation-reason sheet from a Bundle.
 * bookingId is read only when its key exists, and it stays null otherwise.
 */
package cancellationreasons

import android.os.Bundle

import androidx.navigation.NavArgs

data class WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(
  val bookingId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle):
        WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
      // Assigns this class's loader before reading, so the bundle's values are resolved with it.
      bundle.classLoader =
          WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader
      val __bookingId : String?
      if (bundle.containsKey("bookingId")) {
        __bookingId = bundle.getString("bookingId")
      } else {
        __bookingId = null
      }
      return WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(__bookingId)
    }
  }
}
