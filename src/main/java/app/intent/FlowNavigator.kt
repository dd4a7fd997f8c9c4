package app.intent

import android.os.Bundle

/**
 * Opens application screen flows.
 */
interface FlowNavigator {
    /**
     * Opens [flow] with optional [extras].
     *
     * @param flow Screen flow to launch.
     * @param extras Optional launch extras.
     */
    fun open(
        flow: Flow,
        extras: Bundle? = null,
    )
}
