package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * The nav controller of this activity's nav host [navHostId]; null while the activity has no such
 * host (another activity is current, or its view is not set yet).
 */
fun Activity.findNavigationController(navHostId: Int): NavController? =
    runCatching { Navigation.findNavController(this, navHostId) }.getOrNull()
