/*
 * Contract for monitoring device power state from a Context and reading its latest snapshot.
 */
package system

import android.content.Context

interface SystemInfoProvider {
    fun startMonitoring(context: Context)
    fun getSystemInfo(): SystemInfo
}
