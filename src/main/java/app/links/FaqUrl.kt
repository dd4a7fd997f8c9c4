/*
 * Builds the localized FAQ link from a string resource template and exposes it through the
 * AppVersion versionName property.
 */
package app.links

import android.app.Application
import android.content.Context
import app.settings.Settings
import app.version.AppVersion
import fi.taksitampere.mobile.R
import java.util.Locale

class FaqUrl(
    context: Application,
    private val settings: Settings) : AppVersion {

    private val context: Context = context

    /**
     * Recomputed on each read, so settings and default-locale changes apply without rebuilding the
     * object.
     */
    override val versionName: String
        get() {
            // Any environment other than exactly "dev" yields "com".
            val domain = if (settings.environment != "dev") "com" else "dev"

            return context.getString(
                R.string.faq_url,
                settings.brandName,
                domain,
                Locale.getDefault().language)
        }
}
