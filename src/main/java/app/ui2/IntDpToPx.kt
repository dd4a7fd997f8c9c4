package app.ui2

import android.content.res.Resources

/**
 * This many dp in px at the system density, unrounded (for drawing, where a fraction of a pixel
 * counts).
 */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
