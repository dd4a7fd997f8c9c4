/*
 * Preference store whose file name ignores the identifier, so every identifier shares the one
 * "<applicationId>.prefs" file.
 */
package prefs

import android.app.Application

class FixedPreferenceStore(
    application: Application,
    applicationId: String
) : PreferenceStore(
    application = application,
    applicationId = applicationId
) {

    override fun getPrefsName(
        identifier: String?
    ): String = prefsName
}
