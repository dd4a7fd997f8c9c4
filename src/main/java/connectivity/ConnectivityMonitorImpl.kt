/*
 * Answers whether the device can reach the internet now, from the capabilities of the system's
 * currently active network.
 */
package connectivity

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

/**
 * Asks the system's connectivity manager whether the active network reaches the internet.
 */
class ConnectivityMonitorImpl(
    private val application: Application,
) : ConnectivityMonitor {

    override fun isConnected(): Boolean {
        // Without a connectivity manager the device counts as offline.
        val manager = ContextCompat.getSystemService(application, ConnectivityManager::class.java) ?: return false
        // No active network gives no capabilities, so the answer is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
