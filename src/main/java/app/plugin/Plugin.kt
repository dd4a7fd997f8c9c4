/*
 * Declares a named plugin with initialize(Context) and onStop() hooks.
 */
package app.plugin

import android.content.Context

interface Plugin {
    val name: String

    fun initialize(context: Context)

    fun onStop()
}
