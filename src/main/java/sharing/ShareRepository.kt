package sharing

import app.livelocation.LiveLocationSharingPreference

/**
 * Keeps the passenger's live location sharing choice.
 */
interface ShareRepository {
    fun currentState(): LiveLocationSharingPreference

    fun save(preference: LiveLocationSharingPreference)
}
