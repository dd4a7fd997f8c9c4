/*
 * Reads the platform SDK level by reflection once, when SdkVersion is initialized.
 */
package app.compat

import app.compat.base.PlatformCompat

internal class AndroidVersionCompat : PlatformCompat() {

    object SdkVersion {
        @JvmField
        val SDK_INT: Int? = runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
            .getOrNull()
            ?.takeIf { it > 0 }
    }
}
