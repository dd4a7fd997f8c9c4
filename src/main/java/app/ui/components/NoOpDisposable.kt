/*
 * DisposableEffectResult whose dispose does nothing; each construction makes a new instance.
 */
package app.ui.components

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {

    override fun dispose() {}
}
