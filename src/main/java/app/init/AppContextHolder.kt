/*
 * Wraps the Android Application in a single value with no other state.
 */
package app.init

import android.app.Application

class AppContextHolder(
    val application: Application,
)
