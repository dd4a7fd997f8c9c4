/*
 * Passes Android memory-trim callbacks to a weakly held TrimOwner and tracks connectivity while
 * that owner lives. Construction picks a connectivity monitor, records the initial connection
 * state and then registers for component callbacks. Trim levels are passed on to the owner's
 * trimmer. Once the owner has been garbage-collected, the next trim, configuration or connectivity
 * callback unregisters this object and shuts the monitor down, and this happens at most once.
 */
package app.lifecycle

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.appcompat.widget.q_2
import androidx.core.content.ContextCompat
import loader.TrimOwner
import network.ConnectivityManagerMonitor
import network.ConnectivityMonitor
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class MemoryTrimCallbacks(
    owner: TrimOwner,
    private val context: Context,
    monitorConnectivity: Boolean
) : ComponentCallbacks2, ConnectivityMonitor.Listener {
    /**
     * The reference is weak so that these callbacks, which the context holds, do not keep the
     * owner alive.
     */
    private val clientRef = WeakReference(owner)
    private val connectivityMonitor: ConnectivityMonitor
    /**
     * Volatile so that the value written in onConnectivityChanged is visible to other threads.
     */
    @Volatile
    private var connected: Boolean
    /**
     * Guards unregisterAndShutdown so its work runs once, even when several callbacks race.
     */
    private val shutdownFlag: AtomicBoolean

    init {
        connectivityMonitor = createConnectivityMonitor(context, monitorConnectivity)
        connected = connectivityMonitor.isConnected()
        shutdownFlag = AtomicBoolean(false)
        // Registration comes last, so component callbacks arrive only after the monitor and fields
        // are set.
        context.registerComponentCallbacks(this)
    }

    // Falls back to the no-op monitor when monitoring is off, the service is missing,
    // the permission is not granted or the real monitor cannot be created.
    private fun createConnectivityMonitor(context: Context, monitorConnectivity: Boolean): ConnectivityMonitor {
        if (!monitorConnectivity) {
            return q_2()
        }
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // Unless ACCESS_NETWORK_STATE is granted, the connectivity service is not used and q_2 is
        // returned.
        if (connectivityManager == null ||
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return q_2()
        }
        // If constructing ConnectivityManagerMonitor throws any Exception, q_2 is returned
        // instead.
        return try {
            ConnectivityManagerMonitor(connectivityManager, this)
        } catch (e: Exception) {
            q_2()
        }
    }

    override fun onConnectivityChanged(connected: Boolean) {
        if (clientRef.get() == null) {
            unregisterAndShutdown()
        } else {
            this.connected = connected
        }
    }

    fun unregisterAndShutdown() {
        // getAndSet lets only the first caller proceed; every later call returns at once.
        if (shutdownFlag.getAndSet(true)) {
            return
        }
        context.unregisterComponentCallbacks(this)
        connectivityMonitor.shutdown()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        if (clientRef.get() == null) {
            unregisterAndShutdown()
        }
    }

    override fun onLowMemory() {
        // Low memory is treated as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Suppress("ComplexMethod")
    override fun onTrimMemory(level: Int) {
        val owner = clientRef.get()
        if (owner == null) {
            unregisterAndShutdown()
        } else {
            // Nothing happens when the owner has no trimmer or the trimmer's value is null.
            owner.trimmer?.value?.onTrim(level)
        }
    }
}
