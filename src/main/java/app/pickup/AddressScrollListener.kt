/*
 * Hides the soft keyboard whenever the scrolled view reports any scroll change.
 */
package app.pickup

import android.view.View
import app.core.hideKeyboard

internal class AddressScrollListener : View.OnScrollChangeListener {
    override fun onScrollChange(scrollView: View, relativeX: Int, relativeY: Int, oldX: Int, oldY: Int): Unit {
        scrollView.hideKeyboard()
    }
}
