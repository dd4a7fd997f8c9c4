/*
 * Builds the localized terms and conditions link from a string resource template and exposes it
 * through AppVersion versionName.
 */
package app.links

import android.app.Application
import android.content.Context
import app.settings.Settings
import app.version.AppVersion
import fi.taksitampere.mobile.R
import java.util.Locale

class TermsUrl(
    context: Application,
    private val settings: Settings) : AppVersion {

    private val context: Context = context

    /**
     * Recomputed on each read, so settings and default-locale changes apply without rebuilding the
     * object.
     */
    override val versionName: String
        get() {
            val domain = if (settings.environment != "dev") "com" else "dev"

            // The template receives brand name, domain and language code in that order.
            return context.getString(
                R.string.terms_and_conditions_url,
                settings.brandName,
                domain,
                Locale.getDefault().language
            )
        }
}
