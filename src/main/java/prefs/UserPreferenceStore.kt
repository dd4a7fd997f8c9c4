/*
 * Gives each user a separate file, "<prefsName>.<id>", with the id taken from the identifier or
 * else from LOGGED_IN_USER_ID in another store; the name is null if neither exists.
 */
package prefs

import android.app.Application
import app.result.Result.ResultSuccess
import app.storage.KeyValueStore

class UserPreferenceStore(
    private val store: KeyValueStore,
    applicationId: String,
    application: Application
) : PreferenceStore(
    application = application,
    applicationId = applicationId
) {

    override fun getPrefsName(
        identifier: String?
    ): String? = identifier?.let { "$prefsName.$it" }
        ?: (store.getString("LOGGED_IN_USER_ID", null) as? ResultSuccess<String>)
        ?.let { loggedInUserId -> "$prefsName.${loggedInUserId.data}" }
}
