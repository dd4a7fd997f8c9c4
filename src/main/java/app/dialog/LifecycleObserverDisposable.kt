package app.dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

// Detaches the observer from the lifecycle when the effect leaves composition.
class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    observer: LifecycleStateObserver
) : DisposableEffectResult {
    /**
     * Kept as the same instance that was added, so removeObserver can match and detach it.
     */
    private val observer: LifecycleEventObserver = observer

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
