package sharing

import app.livelocation.LiveLocationSharingPreference
import app.result.Result
import prefs.PreferenceStore

private const val KEY_LIVE_LOCATION_SHARING = "LIVE_LOCATION_SHARING_PREFERENCE"

/**
 * Keeps the live location sharing choice in the app's preferences, by name; a missing or unknown
 * value reads as ALWAYS_ASK.
 */
class DefaultShareRepository(
    private val store: PreferenceStore,
) : ShareRepository {
    override fun currentState(): LiveLocationSharingPreference =
        when (val stored = store.getString(KEY_LIVE_LOCATION_SHARING, null)) {
            is Result.ResultSuccess -> LiveLocationSharingPreference.entries.firstOrNull { it.name == stored.data }
                ?: LiveLocationSharingPreference.ALWAYS_ASK
            else -> LiveLocationSharingPreference.ALWAYS_ASK
        }

    override fun save(preference: LiveLocationSharingPreference) {
        store.putString(KEY_LIVE_LOCATION_SHARING, preference.name, null)
    }
}
