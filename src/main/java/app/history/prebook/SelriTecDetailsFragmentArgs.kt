/*
 * Turns a navigation Bundle into SelriTecDetailsFragmentArgs, which holds one nullable bookingId.
 */
package app.history.prebook

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelriTecDetailsFragmentArgs(
    val bookingId: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelriTecDetailsFragmentArgs {
            // The class loader is set before any read, so values are unparcelled with this app's
            // classes.
            bundle.classLoader = SelriTecDetailsFragmentArgs::class.java.classLoader
            val key = "bookingId"
            // Only the key's presence is required. A missing key throws IllegalArgumentException,
            // while a key mapped to null yields bookingId = null.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            val bookingId = bundle.getString(key)
            return SelriTecDetailsFragmentArgs(bookingId)
        }
    }
}
