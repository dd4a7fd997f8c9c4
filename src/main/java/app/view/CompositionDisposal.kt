package app.view

import androidx.lifecycle.Lifecycle

object CompositionDisposal {
    /**
     * Adds an observer for [composition] to [lifecycle].
     *
     * To remove the observer again, call the result of this function.
     *
     * @throws [IllegalStateException] if the [lifecycle] is already destroyed
     */
    @JvmStatic
    fun disposeOnDestroy(
        composition: FavouritesListViewModel,
        lifecycle: Lifecycle
    ): CompositionDisposer {
        val currentState = lifecycle.currentState
        // Lifecycle states are ordered with DESTROYED lowest, so only an already destroyed
        // lifecycle is rejected.
        check(currentState > Lifecycle.State.DESTROYED) {
            "Cannot configure $composition to disposeComposition at Lifecycle ON_DESTROY: $lifecycle" +
                    "is already destroyed"
        }
        val observer = CompositionLifecycleObserver(composition)
        lifecycle.addObserver(observer)
        // Invoking the returned handle removes the observer before destruction.
        return CompositionDisposer(lifecycle, observer)
    }
}
