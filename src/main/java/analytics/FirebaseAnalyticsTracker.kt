/*
 * Sends analytics events to Firebase Analytics by turning each event into a bundle of fixed fields
 * plus its typed parameters, logged under the event name. Error tracking only sets the Firebase
 * user id from the given user.
 */
package analytics

import android.os.Bundle
import app.domain.user.DomainUser
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(
    private val analytics: FirebaseAnalytics
) : AnalyticsTracker {

    /**
     * The fixed fields are written first, so a parameter with the same key, such as screen_name,
     * replaces them.
     */
    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        val bundle = Bundle()
        bundle.putString("source", "frontend")
        bundle.putString("action_name", analyticsEvent.name)
        bundle.putString("screen_name", analyticsEvent.screenName)
        // A missing error code is sent as "0".
        bundle.putString("error_code", analyticsEvent.errorCode ?: "0")

        // Each value is copied by its runtime type. Null values and unmatched types such as Float,
        // List or Char are dropped without notice.
        analyticsEvent.params?.params?.forEach {
            when (it.value) {
                is Int -> {
                    bundle.putInt(it.key, it.value as Int)
                }

                is IntArray -> {
                    bundle.putIntArray(it.key, it.value as IntArray)
                }

                is Long -> {
                    bundle.putLong(it.key, it.value as Long)
                }

                is LongArray -> {
                    bundle.putLongArray(it.key, it.value as LongArray)
                }

                is Double -> {
                    bundle.putDouble(it.key, it.value as Double)
                }

                is DoubleArray -> {
                    bundle.putDoubleArray(it.key, it.value as DoubleArray)
                }

                is Boolean -> {
                    bundle.putBoolean(it.key, it.value as Boolean)
                }

                is BooleanArray -> {
                    bundle.putBooleanArray(it.key, it.value as BooleanArray)
                }

                is String -> {
                    bundle.putString(it.key, it.value as String?)
                }
            }
        }
        analytics.logEvent(analyticsEvent.name, bundle)
    }

    override fun trackError(user: DomainUser?) {
        // A null user passes null through, which clears the Firebase user id.
        analytics.setUserId(user?.analyticsId)
    }
}
