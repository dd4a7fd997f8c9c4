package about

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import fi.taksitampere.mobile.R

/** The app's version as the About screen shows it: version name and build number of the installed package. */
class AppVersionInfo(private val application: Application) {
    fun getAppVersion(): String {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        return application.getString(R.string.version_build_number_Format, info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info))
    }
}
