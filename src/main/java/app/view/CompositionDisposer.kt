/*
 * Callable that, when invoked, removes the stored observer from the stored lifecycle.
 */
package app.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.f0_2

class CompositionDisposer(
    owner: Lifecycle,
    observer: CompositionLifecycleObserver,
) : () -> Unit {
    private val owner: Lifecycle = owner
    private val observer: f0_2 = observer

    override fun invoke() {
        owner.removeObserver(observer)
    }
}
