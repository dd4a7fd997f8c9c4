package connectivity

/**
 * Tells whether the device can reach the network now.
 */
interface ConnectivityMonitor {
    fun isConnected(): Boolean
}
