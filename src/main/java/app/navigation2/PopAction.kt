package app.navigation2

import androidx.annotation.IdRes

/**
 * Closes the booking graph's destination [destinationId] when it is the one showing (a sheet or
 * dialog the user closed from inside); when the user already dismissed it, nothing more is popped.
 */
class PopAction(private val host: NavigationHost, @IdRes private val destinationId: Int) : Runnable {
    override fun run() {
        val navController = host.getNavController() ?: return
        if (navController.currentDestination?.id == destinationId) navController.popBackStack()
    }
}
