package assigningdriver

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the assigning-driver custom reason sheet: the cancelled booking's id, under
 * "bookingId" (absent gives null, and the reason is then not sent).
 */
data class AssigningDriverCustomCancellationReasonFragmentArgs(
    val bookingId: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("bookingId", bookingId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssigningDriverCustomCancellationReasonFragmentArgs {
            bundle.classLoader = AssigningDriverCustomCancellationReasonFragmentArgs::class.java.classLoader
            return AssigningDriverCustomCancellationReasonFragmentArgs(
                if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
            )
        }
    }
}
