// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served here): the members the
// app calls. Each event and the user id set go to the log under the tag "FirebaseAnalytics" (nothing leaves the
// device), and the events logged are kept in order so a host can read what the app reported.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {
    /** One logged event: its name and its parameters as the bundle held them. */
    data class Event(val name: String, val params: Map<String, Any?>)

    /** The events logged since the app started, oldest first. */
    val events = CopyOnWriteArrayList<Event>()

    /** The user id events are tied to, or null. */
    @Volatile var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.associateWith { @Suppress("DEPRECATION") params.get(it) }.orEmpty()
        events += Event(name, values)
        Log.i(TAG, "event $name $values")
    }

    fun setUserId(id: String?) {
        userId = id
        Log.i(TAG, "user id $id")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        @Volatile private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
