// Stands in for Google's Instant Apps library (com.google.android.instantapps:instantapps, which only Google's own
// Maven repository serves, not Maven Central): the one call the Stripe SDK's payment controller makes
// (InstantApps.isInstantApp), without which creating Stripe fails with NoClassDefFoundError.
package com.google.android.instantapps;

import android.content.Context;
import android.os.Build;

/** Tells whether the app runs as an instant app. */
public final class InstantApps {
    private InstantApps() {
    }

    /** The platform's answer (Android 8 and later); an installed app before that. */
    public static boolean isInstantApp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().isInstantApp();
        }
        return false;
    }
}
