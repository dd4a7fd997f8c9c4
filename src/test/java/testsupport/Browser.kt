package testsupport

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import org.robolectric.Shadows.shadowOf

/** Installs the device's browser, which shows the sign-in page and the 3-D Secure page. */
fun installBrowser(app: Application) {
    val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
    shadowOf(app.packageManager).apply {
        installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        addActivityIfNotPresent(browser)
        addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
    // A plain browser: it offers no Custom Tabs service, so binding to one fails (as on a device without it).
    shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
}

/** Installs the device's phone app, which takes the dial intents of the calls to the driver and to support. */
fun installDialer(app: Application) {
    val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dialer")
    shadowOf(app.packageManager).apply {
        addActivityIfNotPresent(dialer)
        addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
    }
}
