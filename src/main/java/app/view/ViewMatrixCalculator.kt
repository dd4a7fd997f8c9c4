/*
 * Builds a view's transform into a float matrix. It recurses to the topmost View ancestor first,
 * then at each level appends that view's negated scroll, its position and any non-identity view
 * matrix. Views with a View parent contribute left/top; the topmost view uses its window location
 * instead. tempMatrix and location are scratch buffers reused across calls, so concurrent calls on
 * one instance would share them.
 */
package app.view

import android.view.View
import graphics.MatrixValues
import util.MatrixConversions

/** Calculates a matrix that transforms from a [View]'s local coordinates to window coordinates. */
class ViewMatrixCalculator(
    private val tempMatrix: FloatArray
) : MatrixTransformer {

    private val location = IntArray(2)

    /**
     * The output is reset first, because accumulateTransform only concatenates onto what it
     * receives.
     */
    override fun transform(target: View, targetFraction: FloatArray) {
        MatrixValues.reset(targetFraction)
        accumulateTransform(target, targetFraction)
    }

    fun accumulateTransform(target: View, targetFraction: FloatArray) {
        var tx: Float
        var ty: Float
        val parent = target.parent
        if (parent is View) {
            // Recursing before concatenating puts ancestor transforms first, so this view's steps
            // are applied after them.
            accumulateTransform(parent, targetFraction)
            // Scroll is negated: content scrolled by 10 px shifts by -10, then left/top places the
            // view inside its parent.
            tx = -target.scrollX.toFloat()
            ty = -target.scrollY.toFloat()
            MatrixValues.reset(tempMatrix)
            MatrixValues.translate(tempMatrix, tx, ty)
            MatrixMath.concat(targetFraction, tempMatrix)
            tx = target.left.toFloat()
            ty = target.top.toFloat()
            MatrixValues.reset(tempMatrix)
            MatrixValues.translate(tempMatrix, tx, ty)
            MatrixMath.concat(targetFraction, tempMatrix)
        } else {
            target.getLocationInWindow(location)
            tx = -target.scrollX.toFloat()
            ty = -target.scrollY.toFloat()
            MatrixValues.reset(tempMatrix)
            MatrixValues.translate(tempMatrix, tx, ty)
            MatrixMath.concat(targetFraction, tempMatrix)
            tx = location[0].toFloat()
            ty = location[1].toFloat()
            MatrixValues.reset(tempMatrix)
            MatrixValues.translate(tempMatrix, tx, ty)
            MatrixMath.concat(targetFraction, tempMatrix)
        }
        val matrix = target.matrix
        // Identity matrices are skipped, since concatenating them would not change the result.
        if (!matrix.isIdentity) {
            MatrixConversions.fill(matrix, tempMatrix)
            MatrixMath.concat(targetFraction, tempMatrix)
        }
    }
}
