/*
 * Copies the current value of alphaState into the layer's alpha each time the layer block runs.
 * The class is private, so only this file can use it.
 */
package app.elnovia

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class AlphaLayerLambda(private val alphaState: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alphaState.value
    }
}
