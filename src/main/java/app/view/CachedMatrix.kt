package app.view

import android.graphics.Matrix
import graphics.MatrixValues
import util.MatrixConversions

/**
 * Caches a [Matrix] until [invalidate] is called.
 */
class CachedMatrix<T>(private val calculation: (T, Matrix) -> Unit) {
    /**
     * Both dirty flags start true so the first call computes values.
     */
    private var matrixDirty = true
    private var cachedMatrix: Matrix? = null
    private var matrixValues: FloatArray? = null
    private var matrix: Matrix? = null

    private var inverseDirty = true
    private var inverseValues: FloatArray? = null
    private var inverseValid = true

    /**
     * Returns the inverse of the matrix values for [view], or null if they can't be inverted.
     */
    fun inverseTransform(view: T): FloatArray? {
        // The same array is returned on every call and is overwritten when recomputed.
        val inverseCache = inverseValues ?: MatrixValues.create().also { inverseValues = it }
        if (inverseDirty) {
            val matrix = computeMatrix(view)
            // A singular matrix makes invert fail; that outcome stays cached until invalidate, and
            // null is returned meanwhile.
            inverseValid = MatrixConversions.invert(matrix, inverseCache)
            inverseDirty = false
        }
        return if (inverseValid) inverseCache else null
    }

    /**
     * Provides the matrix values using [calculation]. They are cached until invalidate is called.
     */
    fun computeMatrix(view: T): FloatArray {
        val matrixCache = matrixValues ?: MatrixValues.create().also { matrixValues = it }
        if (matrixDirty) {
            // Two Matrix objects alternate: one holds the last copied values and the other is
            // scratch for the next calculation.
            val cachedMatrix = matrix ?: Matrix().also { matrix = it }
            calculation(view, cachedMatrix)
            val oldMatrix = this.cachedMatrix

            // Only copy the values to the FloatArray when the matrix differs from the previous one.
            if (oldMatrix == null || cachedMatrix != oldMatrix) {
                MatrixConversions.fill(cachedMatrix, matrixCache)
                // Swap roles: the previous matrix becomes the scratch, the new one is kept for the
                // next comparison.
                matrix = oldMatrix
                this.cachedMatrix = cachedMatrix
            }
            matrixDirty = false
        }
        return matrixCache
    }

    /**
     * Invalidates the cached values (but does not compute them). The next call to [computeMatrix]
     * or [inverseTransform] computes new ones.
     */
    fun invalidate() {
        matrixDirty = true
        inverseDirty = true
    }
}
