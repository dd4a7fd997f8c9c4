package app.dialog

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Forwards each lifecycle event to the latest callback held in the state.
class LifecycleStateObserver(
    private val state: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : LifecycleEventObserver {
    /**
     * Reads state.value on every event, so a callback swapped after registration still receives
     * events.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val currentState = state.value
        currentState(source, event)
    }
}
