package assigningdriver

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the assigning-driver reason list sheet: the cancelled booking's id, under
 * "bookingId" (absent gives null, and the reason is then not sent).
 */
data class AssigningDriverCancellationReasonListFragmentArgs(
    val bookingId: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("bookingId", bookingId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssigningDriverCancellationReasonListFragmentArgs {
            bundle.classLoader = AssigningDriverCancellationReasonListFragmentArgs::class.java.classLoader
            return AssigningDriverCancellationReasonListFragmentArgs(
                if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
            )
        }
    }
}
