package app.ui2

import android.view.View
import android.view.ViewGroup
import y3.u_2
import y3.v0_2

class StatusBarOffsetListener(
    val targetView: View
) : u_2 {
    override fun a(view: View, insets: v0_2): v0_2 {
        val top = insets.f()

        // The view must already have margin layout params, or this cast throws ClassCastException.
        val layoutParams = targetView.layoutParams as ViewGroup.MarginLayoutParams

        // Left, right and bottom margins are reset to 0, not kept.
        layoutParams.setMargins(0, top, 0, 0)

        // Reassigning the params makes the new top margin take effect.
        targetView.layoutParams = layoutParams

        return insets.a.c()
    }
}
