/*
 * Moves the target view below the top system window inset by making that inset its top margin and
 * zeroing the other margins, then consumes the system window insets.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class StatusBarOffsetListener(
    val targetView: View
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.systemWindowInsetTop

        // The cast throws if the layout params are not MarginLayoutParams.
        val layoutParams = targetView.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.setMargins(0, top, 0, 0)

        targetView.layoutParams = layoutParams

        return insets.consumeSystemWindowInsets()
    }
}
