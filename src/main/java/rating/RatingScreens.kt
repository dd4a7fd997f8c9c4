package rating

import android.app.Application
import app.config.AppVersionProvider
import app.storage.KeyValueStore
import config.AppInfo

/**
 * Pieces the rating screens' injectors build: the store-rating prompt's repository, which keys
 * "already asked" by the installed version name.
 */
object RatingScreens {

    /** The prompt repository over the app's preferences and the installed version. */
    @JvmStatic
    fun promptRepository(application: Application, keyValueStore: KeyValueStore): RatingPromptRepositoryImpl =
        RatingPromptRepositoryImpl(keyValueStore, AppVersionProvider(appInfo(application)))

    /** The installed version's parts ("major.minor.patch" of the version name, the version code as the build). */
    private fun appInfo(application: Application): AppInfo {
        @Suppress("DEPRECATION")
        val packageInfo = runCatching { application.packageManager.getPackageInfo(application.packageName, 0) }.getOrNull()
        val parts = packageInfo?.versionName.orEmpty().split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        @Suppress("DEPRECATION")
        val build = packageInfo?.versionCode ?: 0
        return AppInfo(parts.getOrElse(0) { 0 }, parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 }, 0, build)
    }
}
